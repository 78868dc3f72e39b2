/*
 * Opens the more-apps page on home against the local themes server and taps a theme in two lists.
 * Each time it checks the install dialog, its fragment arguments, the store link its button opens
 * and the install_pop analytics. tap waits for a row, clicks it and returns the newest dialog.
 * installPopLogs reduces the log to action and target pairs so that the order of events can be
 * compared.
 */
package app.install.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralerix.ui.home.HomeActivity;
import com.bralerix.ui.home.theme.MoreAppsFragmentTest;
import com.ikeyboard.theme.couple.kiss.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import themes.server.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeInstallHelperTest {
    /**
     * A test must assign this before it ends, because stopServer calls stop on it.
     */
    private ThemesServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static Dialog tap(HomeActivity home, int listId, int index) throws Exception {
        RecyclerView list = home.findViewById(listId);
        // Rows arrive from the server asynchronously, so this waits until the row at index exists.
        MoreAppsFragmentTest.waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** "action target" of each install_pop event from the more apps page. */
    private static List<String> installPopLogs() {
        // Lines from sources other than more_apps are dropped. The regex keeps the word after
        // install_pop and the dotted name after target=, so "install_pop show ...
        // target=com.theme.sample.blue ..." becomes "show com.theme.sample.blue".
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("install_pop") && m.contains("source=more_apps"))
                .map(m -> m.replaceAll("install_pop (\\w+) .*target=([\\w.]+).*", "$1 $2"))
                .collect(Collectors.toList());
    }

    @Test
    public void tappedThemeOpensInstallDialogThatOpensItsStorePage() throws Exception {
        server = MoreAppsFragmentTest.startServer();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.moreAppsIV).performClick();

        Dialog dialog = tap(home, R.id.customizedMoreRV, 0);
        assertEquals("Blue Sky", text(dialog, R.id.nameTV));
        assertEquals(home.getString(R.string.install_theme_desc), text(dialog, R.id.descTV));
        // The dialog lives in a platform fragment tagged install, so its arguments can be read
        // directly. Both URLs point at the local server's preview image.
        Bundle args = home.getFragmentManager().findFragmentByTag("install").getArguments();
        assertEquals("http://localhost:8089/images/theme_preview.png", args.getString("promotion_url"));
        assertEquals("http://localhost:8089/images/theme_preview.png", args.getString("icon_url"));
        dialog.findViewById(R.id.ctaIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri store = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("com.theme.sample.blue", store.getQueryParameter("id"));
        assertEquals("utm_source=theme_recommend&utm_medium=more&utm_content=" + home.getPackageName(),
                store.getQueryParameter("referrer"));
        // Tapping install also closes the dialog, which is why the log ends with close.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show com.theme.sample.blue", "button_click com.theme.sample.blue",
                "close com.theme.sample.blue"), installPopLogs());

        // Second list, second row. The first dialog's three events stay in the log ahead of these.
        dialog = tap(home, R.id.featuredThemesRV, 1);
        assertEquals("Pink Candy", text(dialog, R.id.nameTV));
        dialog.findViewById(R.id.closeIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Entries 0 to 2 belong to the first dialog, so subList(3, 5) holds this dialog's show and
        // close. Closing it starts no store activity.
        assertEquals(List.of("show com.theme.sample.candy", "close com.theme.sample.candy"),
                installPopLogs().subList(3, 5));
    }
}
