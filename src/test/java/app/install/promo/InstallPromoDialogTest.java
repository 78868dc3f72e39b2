/*
 * Drives the install prompt that the home screen's apply button opens. It checks what the prompt
 * shows, where its install button leads, which analytics lines it logs and when the launcher's
 * dismiss listener runs. Each test first registers a listener that counts into closed, then calls
 * applyOnHome for the dialog. The main looper is idled after each click so that posted work
 * finishes before the assertions.
 */
package app.install.promo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.ui.home.HomeActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallPromoDialogTest {
    /**
     * Times the dismiss listener has run. JUnit makes a new instance per test, so it starts at 0
     * each time.
     */
    int closed;

    /**
     * Builds and starts a new HomeActivity, idles through its startup work, taps apply and returns
     * the newest dialog as the prompt.
     */
    Dialog applyOnHome() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.applyV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void promptShowsEmojiKeyboardAndAdThenInstallOpensStore() throws Exception {
        InstallPromoDialog.launcher.setDismissListener(() -> closed++);
        Dialog d = applyOnHome();
        assertEquals("Emoji Keyboard", ((TextView) d.findViewById(R.id.nameTV)).getText().toString());
        ImageView icon = d.findViewById(R.id.iconIV);
        // The icon loads asynchronously, so this waits up to 200 rounds of idle plus a 20 ms
        // sleep, about 4 seconds of sleeping, for a drawable to arrive.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The cast needs the current drawable to be a GlideBitmapDrawable; any other drawable
        // throws here.
        Bitmap shown = ((GlideBitmapDrawable) icon.getDrawable().getCurrent()).getBitmap();
        // The top-left pixel must be this ARGB value with full alpha, which ties the shown icon to
        // the image the test expects.
        assertEquals(0xFFFFC107, shown.getPixel(0, 0));
        ViewGroup ad = d.findViewById(R.id.adLayout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        d.findViewById(R.id.ctaIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The referrer is a single URL-encoded parameter: %3D decodes to =, %26 to & and + to a
        // space. Decoded, it has an empty utm_term and ends with utm_content set to this app's
        // package followed by &.
        assertEquals("https://play.google.com/store/apps/details?id=com.keyboard.emoji&referrer=utm_source%3Demojitheme"
                + "%26utm_medium%3DKiss+Keyboard+Theme%26utm_campaign%3Dtheme%26utm_term%3D"
                + "%26utm_content%3Dcom.ikeyboard.theme.couple.kiss%26", store.getDataString());
        assertFalse(d.isShowing());
        // Installing hides the dialog without running the dismiss listener, so closed stays 0.
        assertEquals(0, closed);
        StringBuilder logs = new StringBuilder();
        // Keeps the second word of each install_pop line, after checking that each line names the
        // emoji keyboard target and the home_apply source.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith("install_pop")) {
                assertTrue(item.msg, item.msg.contains("target=com.keyboard.emoji") && item.msg.contains("source=home_apply"));
                logs.append(item.msg.split(" ")[1]).append(' ');
            }
        }
        // The order is fixed as show, button_click, close, and each word carries a trailing space
        // from the append.
        assertEquals("show button_click close ", logs.toString());
    }

    @Test
    public void closeAndBackCallDismissListener() {
        InstallPromoDialog.launcher.setDismissListener(() -> closed++);
        Dialog d = applyOnHome();
        // The close icon must dismiss the dialog and run the listener exactly once.
        d.findViewById(R.id.closeIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals(1, closed);
        // A new HomeActivity supplies a fresh dialog for the back-key path, and closed keeps
        // counting from 1.
        d = applyOnHome();
        // Only ACTION_DOWN is sent, and that alone is expected to close the prompt.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals(2, closed);
        // Neither close path may start an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
