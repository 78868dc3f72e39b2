/*
 * Checks the rate dialog that pressing back on HomeActivity shows when a keyboard package is
 * installed. Five stars open the store page, fewer stars switch to a mail feedback step, and the
 * close icon or the back key dismisses it. Each test installs the package before building the
 * activity; back presses back and idles for one second, and rate picks a star and confirms.
 */
package app.rate;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    /**
     * The package is installed before the activity is built, so it is present from startup.
     */
    @Before
    public void keyboardInstalled() {
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "com.keyboard.classic";
        shadowOf(app.getPackageManager()).installPackage(keyboard);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Dialog back() {
        home.onBackPressed();
        // Runs one second of the looper's clock so that delayed dialog work completes.
        idleMainLooper(1, SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog rate(int star) {
        Dialog d = back();
        // The tests use only 5 and 3; any value other than 5 picks the third star.
        d.findViewById(star == 5 ? R.id.rating_star5 : R.id.rating_star3).performClick();
        d.findViewById(R.id.btn_ok).performClick();
        idleMainLooper(1, SECONDS);
        return d;
    }

    private static boolean logged(String line) {
        // Exact match, so the braced parameter part must be identical.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals(line));
    }

    @Test
    public void fiveStarsOpenStorePageAndRateShowsOnce() {
        // Five stars close the dialog and start the store URI that MarketUtil builds for this app.
        assertFalse(rate(5).isShowing());
        assertEquals(MarketUtil.uriFor(app), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(logged("theme_rate_dialog star_btn_click {star=5}"));
        // A second back does not show the rate dialog again; the newest dialog has a themeList
        // instead.
        assertNotNull(back().findViewById(R.id.themeList));
    }

    @Test
    public void fewerStarsAskForFeedbackByMail() {
        Dialog d = rate(3);
        // After three stars the star row is hidden and the same ok button becomes the feedback
        // action.
        assertEquals(View.GONE, d.findViewById(R.id.rating_star_layout).getVisibility());
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
        assertEquals("mailto", shadowOf(app).getNextStartedActivity().getData().getScheme());
        assertTrue(logged("theme_rate_dialog feedback_btn_click {star=3}"));
    }

    @Test
    public void noMailAppToasts() {
        // With activity checking on, an intent that nothing resolves throws on start, and the
        // dialog reports that with a toast.
        shadowOf(app).checkActivities(true);
        rate(3).findViewById(R.id.btn_ok).performClick();
        assertEquals("There is no email client in your app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeIconCloses() {
        Dialog d = back();
        d.findViewById(R.id.ic_delete).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void backCloses() {
        Dialog d = back();
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both down and up are sent, so the back press completes as it would on a device.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleMainLooper();
        assertFalse(d.isShowing());
        // Back logs its own close event as well as a cancel event.
        assertTrue(logged("theme_rate_dialog close_back_click {back_dialog=rate}"));
        assertTrue(logged("theme_rate_dialog canceled"));
    }
}
