/*
 * Tests the apply button on the keyboard preview page. While the classic keyboard package is
 * missing, apply shows an install prompt dialog (holding ctaIV) and starts nothing. Once the
 * package is installed, the next apply starts that package's launcher activity and shows no new
 * dialog. The install() helper is also used by HomeActivityTest.
 */
package com.bralerix.ui.home.preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.keyboard.common.config.constants.KeyboardConstants;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreviewFragmentTest {

    /** Installs the package with a launcher activity. */
    public static void install(String pkg) {
        // The PackageInfo makes the package count as installed in the shadow package manager.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The ResolveInfo answers a MAIN/LAUNCHER intent scoped to the package, so a launch lookup
        // resolves to the activity pkg + ".Main".
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void applyPromptsInstallUntilKeyboardIsInstalledThenStartsIt() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.findViewById(R.id.applyV).performClick();
        // The idle runs the click's posted work so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.ctaIV));
        assertNull(shadowOf(a).getNextStartedActivity());
        install(KeyboardConstants.CLASSIC_KEYBOARD_PACKAGE);
        a.findViewById(R.id.applyV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        // Only the package name is checked. The class would be the ".Main" name registered by
        // install().
        assertEquals(KeyboardConstants.CLASSIC_KEYBOARD_PACKAGE, started.getComponent().getPackageName());
        // The same dialog object means the second click opened no new prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
