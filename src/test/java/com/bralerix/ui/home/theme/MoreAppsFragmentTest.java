/*
 * Tests of the more apps page against a local ThemesServer. The lists are filled from network
 * responses delivered on the main looper, so waitFor alternates idling that looper with real
 * sleeps until the lists fill. A full load is expected to show 4 customized themes, the first
 * named "Blue Sky", and 5 featured themes. A load that fails with no server shows empty lists.
 * Switching pages away and back after the server starts loads them again. Once loaded, the lists
 * are kept when the page is reopened while the server is down.
 */
package com.bralerix.ui.home.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import themes.server.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    private ThemesServer server;

    @After
    public void stopServer() {
        // server is null when a test never started one or has already stopped it, so it is never
        // stopped twice.
        if (server != null) server.stop();
    }

    /** Starts the themes server on the port of the app's setting; waits while another run holds it. */
    public static ThemesServer startServer() throws Exception {
        // Retries every 100 ms while the port is bound; the 302nd failure is rethrown, after about
        // 30 s of waiting.
        for (int i = 0; ; i++) {
            try {
                return ThemesServer.start(8089);
            } catch (BindException e) {
                if (i > 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** Idles the main looper, where Retrofit delivers, until done or about five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of idle plus 20 ms sleep, about 5 s. It returns quietly on timeout
        // and leaves the failure to the caller's assertions.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static RecyclerView list(HomeActivity home, int id) {
        return home.findViewById(id);
    }

    private static HomeActivity openMoreApps() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.moreAppsIV).performClick();
        return home;
    }

    @Test
    public void moreAppsPageShowsBothThemeLists() throws Exception {
        server = startServer();
        HomeActivity home = openMoreApps();
        waitFor(() -> list(home, R.id.customizedMoreRV).getChildCount() > 0
                && list(home, R.id.featuredThemesRV).getChildCount() > 0);
        RecyclerView customized = list(home, R.id.customizedMoreRV);
        assertEquals(4, customized.getChildCount());
        assertEquals("Blue Sky", ((TextView) customized.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        assertEquals(5, list(home, R.id.featuredThemesRV).getChildCount());
    }

    @Test
    public void failedLoadIsRetriedAndLoadedListIsKept() throws Exception {
        HomeActivity home = openMoreApps();
        // A condition that is never true spends the full wait, so the failed requests have time to
        // finish before the empty lists are checked.
        waitFor(() -> false);
        assertEquals(0, list(home, R.id.customizedMoreRV).getChildCount());
        assertEquals(0, list(home, R.id.featuredThemesRV).getChildCount());

        server = startServer();
        // Switching to the preview and back reopens the page, which is expected to request the
        // lists again now that the server is up.
        home.findViewById(R.id.keyboardPreviewIV).performClick();
        home.findViewById(R.id.moreAppsIV).performClick();
        waitFor(() -> list(home, R.id.featuredThemesRV).getChildCount() > 0
                && list(home, R.id.customizedMoreRV).getChildCount() > 0);
        assertEquals(5, list(home, R.id.featuredThemesRV).getChildCount());

        // The field is cleared after stopping, so the @After method does not stop it again.
        server.stop();
        server = null;
        home.findViewById(R.id.keyboardPreviewIV).performClick();
        home.findViewById(R.id.moreAppsIV).performClick();
        // No wait here: the lists are checked at once, so the page is expected to keep what it
        // already loaded instead of refetching.
        assertEquals(4, list(home, R.id.customizedMoreRV).getChildCount());
        assertEquals(5, list(home, R.id.featuredThemesRV).getChildCount());
    }
}
