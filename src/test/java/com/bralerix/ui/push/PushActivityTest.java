/*
 * Tests the push screen. PushActivity.Companion.parsePushData turns the "data" JSON into a
 * PushMsgContentSmartCrossList, or null for input it rejects. The screen shows the app name and
 * description on two lines and loads the icon and screenshot from a local ThemesServer. Continue
 * starts HomeActivity plus a VIEW intent for the pushed app's store page, carrying id and referrer
 * query parameters, then finishes. Close starts HomeActivity and finishes.
 */
package com.bralerix.ui.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.ui.home.HomeActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ikeyboard.theme.couple.kiss.R;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.server.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The image URL is built from the themes_server_url resource, so the port the server must
     * listen on comes from that resource.
     */
    private final String image = app.getString(R.string.themes_server_url) + "images/theme_preview.png";
    private final String push = "{\"pkgname\":\"a.b\",\"app_name\":\"Ab\",\"description\":\"Nice keys\",\"icon\":\""
            + image + "\",\"impression_screenshot_url\":\"" + image + "\",\"referrer\":\"spring push\"}";

    @Test
    public void parsePushDataGivesTheModelOrNullForBlankAndBrokenJson() {
        PushMsgContentSmartCrossList model = PushActivity.Companion.parsePushData(push);
        assertEquals("a.b", model.getPkgname());
        assertEquals(image, model.getImpression_screenshot_url());
        // Covers null, blank, truncated JSON, text that is not JSON, a JSON array, and an object
        // holding only smart_cross_id; each must give null rather than throw.
        for (String bad : new String[] {null, " ", "{\"pkgname\":", "no json", "[1]", "{\"smart_cross_id\":\"x\"}"}) {
            assertNull(bad, PushActivity.Companion.parsePushData(bad));
        }
    }

    /**
     * Layer 1 of the TransitionDrawable is the incoming image; a GlideBitmapDrawable there means a
     * decoded bitmap arrived, not just the placeholder.
     */
    private static boolean loaded(ImageView view) { // the image faded in over the placeholder
        return view.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) view.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable;
    }

    @Test
    public void showsThePushedAppContinueOpensItsStorePageAndHomeCloseGoesHome() throws Exception {
        // The server is started on the port taken from the image URL, so both images resolve to
        // it.
        ThemesServer server = ThemesServer.start(Uri.parse(image).getPort());
        try {
            Intent open = new Intent(app, PushActivity.class).putExtra("data", push);
            PushActivity screen = Robolectric.buildActivity(PushActivity.class, open).setup().get();
            assertEquals("Ab\nNice keys", ((TextView) screen.findViewById(R.id.description)).getText().toString());
            ImageView icon = screen.findViewById(R.id.iconIV), shot = screen.findViewById(R.id.screenshotIV);
            // Up to 200 rounds of idle and a 20 ms sleep, about 4 s, for both images to load.
            for (int i = 0; i < 200 && !(loaded(icon) && loaded(shot)); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(loaded(icon) && loaded(shot));
            screen.findViewById(R.id.continueTV).performClick();
            assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // The store intent is read from the application's shadow, while the HomeActivity start
            // is read from the activity's shadow.
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // id is expected to carry pkgname and referrer the push's referrer field.
            assertEquals("a.b", store.getData().getQueryParameter("id"));
            assertEquals("spring push", store.getData().getQueryParameter("referrer"));
            assertTrue(screen.isFinishing());
            // A second instance from the same intent checks the close path, since the first is
            // already finishing.
            PushActivity again = Robolectric.buildActivity(PushActivity.class, open).setup().get();
            again.findViewById(R.id.closeIV).performClick();
            assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        } finally {
            server.stop();
        }
    }
}
