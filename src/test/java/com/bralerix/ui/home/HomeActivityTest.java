/*
 * Robolectric tests of the home screen, whose icons swap pages inside the same activity. Each page
 * is recognised by a view only it holds: applyV for the preview, applyAllTV for the unlock page,
 * featuredThemesRV for more apps. The tests also cover the wallpaper icon, which writes
 * wallpaper.jpg and sets both the lock and the system wallpaper. They also cover the back key: it
 * first shows a rating dialog, then a second dialog whose continue button starts a new home that
 * opens on the more apps page. The home() helper is package-visible so other tests can reuse it.
 */
package com.bralerix.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.keyboard.common.config.constants.KeyboardConstants;
import com.bralerix.ui.home.preview.KeyboardPreviewFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static Activity home(Intent intent) {
        Activity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // setup() runs create through resume. The extra idle runs work those steps posted to the
        // main looper, so the first page is in place before any lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void iconsSwitchPages() {
        Activity a = home(null);
        assertNotNull(a.findViewById(R.id.applyV));
        a.findViewById(R.id.keyboardMoreIV).performClick();
        assertNotNull(a.findViewById(R.id.applyAllTV));
        // applyV must be gone, not just hidden, once another page is shown.
        assertNull(a.findViewById(R.id.applyV));
        a.findViewById(R.id.moreAppsIV).performClick();
        assertNotNull(a.findViewById(R.id.featuredThemesRV));
        a.findViewById(R.id.keyboardPreviewIV).performClick();
        assertNotNull(a.findViewById(R.id.applyV));
    }

    @Test
    public void wallpaperIconSetsKeyboardBackgroundOnBothScreens() {
        Activity a = home(null);
        a.findViewById(R.id.wallpaperIV).performClick();
        assertTrue(new File(a.getExternalFilesDir(null), "wallpaper.jpg").isFile());
        Bitmap expected = BitmapFactory.decodeResource(a.getResources(), R.drawable.keyboard_background);
        WallpaperManager manager = WallpaperManager.getInstance(a);
        for (int which : new int[]{WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM}) {
            Bitmap set = shadowOf(manager).getBitmap(which);
            // Only the width and the top-left pixel are compared, with a tolerance of 12 on the
            // summed RGB difference. For example, (200,100,50) against (203,98,55) gives 3+2+5 =
            // 10 and passes.
            int e = expected.getPixel(0, 0), p = set.getPixel(0, 0);
            assertEquals(expected.getWidth(), set.getWidth());
            assertTrue(Math.abs(Color.red(e) - Color.red(p)) + Math.abs(Color.green(e) - Color.green(p))
                    + Math.abs(Color.blue(e) - Color.blue(p)) < 12);
        }
    }

    @Test
    public void backAsksRatingOnceThenOffersRedeemWhoseContinueOpensMoreApps() {
        // The back flow is run with the emoji keyboard package installed.
        KeyboardPreviewFragmentTest.install(KeyboardConstants.EMOJI_KEYBOARD_PACKAGE);
        Activity a = home(null);
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press is expected to show the rating dialog, found by its star layout.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating_star_layout));
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back press shows another dialog; its continueTV is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.continueTV).performClick();
        // The started intent is read from the application's shadow, and a new HomeActivity is
        // built from it. That home is expected to open on more apps, with no preview page.
        Activity b = home(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(b.findViewById(R.id.featuredThemesRV));
        assertNull(b.findViewById(R.id.applyV));
    }
}
