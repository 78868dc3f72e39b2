/*
 * Checks under Robolectric that backing out of the home screen opens a dialog of featured themes
 * loaded from a local themes server. Tapping the first theme opens an install dialog whose button
 * starts an activity with a redeem referrer. The server starts before the activity and stops in
 * finally, so it is released even when an assertion fails.
 */
package app.framework.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralerix.ui.home.HomeActivity;
import com.bralerix.ui.home.theme.MoreAppsFragmentTest;
import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import themes.server.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeRepositoryTest {

    @Test
    public void redeemDialogShowsTheFeaturedThemes() throws Exception {
        ThemesServer server = MoreAppsFragmentTest.startServer();
        try {
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            // The dialog under test is expected to appear after back is pressed on home.
            home.onBackPressed();
            // Polls until a dialog exists and its loading view is GONE, meaning the list has been
            // filled from the server.
            MoreAppsFragmentTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.loadingView).getVisibility() == View.GONE);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.themeList);
            assertEquals(6, list.getChildCount()); // the five featured themes and an ad
            list.getChildAt(0).performClick();
            // Runs the work the click posted, so the install dialog is showing before it is
            // fetched.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog install = ShadowDialog.getLatestDialog();
            assertEquals("Deep Ocean", ((TextView) install.findViewById(R.id.nameTV)).getText().toString());
            install.findViewById(R.id.ctaIV).performClick();
            Uri store = shadowOf(home).getNextStartedActivity().getData();
            // Only the referrer's prefix up to the first & is fixed; the rest is not checked.
            assertTrue(store.getQueryParameter("referrer").startsWith("utm_source=theme_recommend_redeem&"));
        } finally {
            server.stop();
        }
    }
}
