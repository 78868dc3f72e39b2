/*
 * Shows the push-driven promo dialog from a JSON payload in a bare FragmentActivity. It checks the
 * dialog's content, the referrer its install button sends and its analytics, first with no
 * keyboard installed and an ad loaded, then with the keyboard package present. show builds and
 * displays the payload, install taps the button and returns the referrer, and logged and text read
 * the results back.
 */
package app.install.promo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;
import app.theme.common.ad.AdManager2;
import com.ikeyboard.theme.couple.kiss.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushPromoDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The payload names package p.app, display name Pushed, smart_cross_id 7 and the given
     * referrer. ch is passed as the source, and the source=ch log check depends on it.
     */
    private Dialog show(String referrer) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PushPromoDialog.launcher.show(host.getSupportFragmentManager(),
                "{\"pkgname\":\"p.app\",\"app_name\":\"Pushed\",\"smart_cross_id\":7,\"referrer\":\"" + referrer + "\"}", "ch");
        idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Asserts the dialog closed on the tap, then reads the referrer of the activity just started.
     * It throws if no activity was started.
     */
    private String install(Dialog d) {
        d.findViewById(R.id.ctaIV).performClick();
        assertFalse(d.isShowing());
        return shadowOf(app).getNextStartedActivity().getData().getQueryParameter("referrer");
    }

    /**
     * True if any Analytics line starts with event and contains param anywhere in it.
     */
    private static boolean logged(String event, String param) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(event) && l.msg.contains(param));
    }

    private static CharSequence text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText();
    }

    @Test
    public void showsPushWithAdAndInstallsWithoutKeyboard() {
        // Reloading before show gives the dialog an ad to bind, and the idle runs the load's
        // posted work.
        AdManager2.getInstance().reload();
        idleMainLooper();
        Dialog d = show("r1");
        assertEquals("Pushed", text(d, R.id.nameTV));
        assertEquals("Test ad", text(d, R.id.titleTV));
        assertEquals("Open", text(d, R.id.ctaTV));
        assertNotNull(d.findViewById(R.id.adLayout).<ImageView>findViewById(R.id.iconIV).getDrawable());
        // Without the keyboard installed, the pushed referrer r1 is ignored and this fixed value
        // is sent instead.
        assertEquals("keyboard_not_install_push", install(d));
        assertTrue(logged("push click type=tech", "push_id=7"));
        assertTrue(logged("install_pop button_click", "source=ch"));
        idleMainLooper();
        // After the install, a native ad is held while getAd returns null.
        assertNotNull(AdManager2.getInstance().getNativeAd());
        assertNull(AdManager2.getInstance().getAd());
    }

    @Test
    public void keyboardUsesPushReferrerOrCrossPush() {
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "com.keyboard.emoji";
        shadowOf(app.getPackageManager()).installPackage(keyboard);
        Dialog d = show("r1");
        // With the keyboard installed, the ad area is hidden.
        assertEquals(android.view.View.GONE, d.findViewById(R.id.adLayout).getVisibility());
        assertEquals("r1", install(d));
        // A referrer of a single space counts as blank and falls back to CrossPush.
        assertEquals("CrossPush", install(show(" ")));
    }
}
