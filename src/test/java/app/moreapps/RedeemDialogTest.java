/*
 * Tests the redeem dialog, which lists themes from a local server in a grid, sometimes with an ad
 * row, and the continue and back paths that leave it. open shows the dialog either by pressing
 * back on a HomeActivity or directly on a bare FragmentActivity. loaded waits for the theme list
 * to become visible, then binds the dialog's root through the generated binding. stop closes any
 * server a test started, and host keeps the last activity so started intents and finishing can be
 * checked on it.
 */
package app.moreapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.theme.common.ad.AdManager2;
import app.ui.binding.DialogRedeemBinding;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import themes.server.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemDialogTest {
    private ThemesServer themes;
    /**
     * Plain JDK server bound to the same port, used to answer with a two-theme payload.
     */
    private HttpServer two;
    private FragmentActivity host;

    @After
    public void stop() {
        // Either server may be absent, depending on which test ran.
        if (themes != null) themes.stop();
        if (two != null) two.stop(0);
    }

    static void idle() {
        // Advances the looper clock by 50 ms, so delayed work due in that window runs, not only
        // work already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // HomeActivity's pages load an ad; a bare host has none
    private Dialog open(boolean home) {
        host = home ? Robolectric.buildActivity(HomeActivity.class).setup().get()
                : Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // On home the dialog comes from pressing back. On the bare host it is added under the
        // fragment tag redeem.
        if (home) host.onBackPressed();
        else new RedeemDialog().showDialog(host.getSupportFragmentManager(), "redeem");
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private DialogRedeemBinding loaded(boolean home) throws Exception {
        Dialog d = open(home);
        // Polls up to 200 times, each round 50 ms of looper time plus 20 ms of real sleep, until
        // the theme list is visible.
        for (int i = 0; i < 200 && d.findViewById(R.id.themeList).getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(20);
        }
        // The dialog's content frame holds the inflated redeem layout as its first child, which is
        // the view the binding expects.
        return DialogRedeemBinding.bind(((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0));
    }

    static boolean logged(String line) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith(line));
    }

    @Test
    public void themesFillGridWithAdRowAndCardOpensInstall() throws Exception {
        themes = ThemesServer.start(8089);
        DialogRedeemBinding b = loaded(true);
        assertEquals(View.GONE, b.loadingView.getVisibility());
        // Six children: five server themes plus an ad row at position 2 that spans the full grid
        // width.
        assertEquals(6, b.themeList.getChildCount());
        assertEquals("Test ad", ((TextView) b.themeList.getChildAt(2).findViewById(R.id.titleTV)).getText());
        assertEquals(b.themeList.getWidth(), b.themeList.getChildAt(2).getWidth());
        assertTrue(b.ctaArea.getHeight() >= host.getResources().getDimensionPixelSize(R.dimen.redeem_cta_height));
        assertTrue(logged("redeem_pop show"));
        Dialog redeem = ShadowDialog.getLatestDialog();
        // Tapping a card closes the redeem dialog and opens the install dialog for that theme.
        b.themeList.getChildAt(0).performClick();
        idle();
        assertFalse(redeem.isShowing());
        assertEquals("Deep Ocean", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nameTV)).getText());
        assertTrue(logged("redeem_pop card_click"));
    }

    @Test
    public void noAdOrTwoThemesGiveThemesOnly() throws Exception {
        themes = ThemesServer.start(8089);
        DialogRedeemBinding b = loaded(false);
        // The bare host has no ad, so only the five themes appear, and equal widths at positions 0
        // and 2 show that no row spans the grid.
        assertEquals(5, b.themeList.getChildCount());
        assertEquals(b.themeList.getChildAt(0).getWidth(), b.themeList.getChildAt(2).getWidth());
        // Frees port 8089 for the second server. Nulling the field keeps stop from stopping it
        // again.
        themes.stop();
        themes = null;
        two = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        two.createContext("/", ex -> {
            // Only two themes, so even on home no ad row is added, and getAd still returns an ad
            // afterwards.
            byte[] body = "{\"data\":{\"themes\":[{\"name\":\"A\"},{\"name\":\"B\"}]}}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response once the fixed-length body is written.
            ex.close();
        });
        two.start();
        assertEquals(2, loaded(true).themeList.getChildCount());
        assertNotNull(AdManager2.getInstance().getAd());
    }

    @Test
    public void continueOpensMoreAppsAndFinishesOtherHost() {
        // From a home host, continue starts HomeActivity with to_more_apps and leaves the host
        // running.
        open(true).findViewById(R.id.continueTV).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("to_more_apps", false));
        assertFalse(host.isFinishing());
        // open replaces host, so this checks the bare host, which continue must finish.
        open(false).findViewById(R.id.continueTV).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void backAsksToExitWhereNoClosesAndOkLeaves() {
        Dialog redeem = open(true);
        // Back on the redeem dialog replaces it with the exit dialog.
        redeem.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(redeem.isShowing());
        Dialog exit = ShadowDialog.getLatestDialog();
        // No dismisses only the exit dialog and leaves the host running.
        exit.findViewById(R.id.noTV).performClick();
        idle();
        assertFalse(exit.isShowing());
        // The exit dialog is shown again directly to test ok, which finishes the host.
        new ExitDialog().showDialog(host.getSupportFragmentManager(), "exit");
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.okTV).performClick();
        assertTrue(host.isFinishing());
    }
}
