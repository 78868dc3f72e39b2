/*
 * Robolectric tests of the launcher's splash screen. Each test resolves the MAIN/LAUNCHER activity
 * from the package manager and launches it with an optional "data" extra. It then drives the
 * paused main looper in small time steps and checks four things: the progress text, the loading
 * frame, the analytics log, and which activity is started next. The expected timings are: the
 * guide opens 1 s after an ad loads; offline waits 3 s; a preloaded ad waits 1 s; an unanswered ad
 * times out at 7 s and opens the push screen; pausing the splash ends it for good.
 */
package com.bralerix.ui.entry.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.core.ads.AdManagerHolder;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;
import com.ikeyboard.theme.couple.kiss.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the same intent a home launcher sends and resolves the activity class from the
     * manifest rather than naming it. The lifecycle is split after start() so the ad listener can
     * be cleared after create and start have set things up but before postCreate, resume and
     * visible run.
     */
    private ActivityController<? extends Activity> launch(String data, boolean adNeverComes) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).putExtra("data", data);
        ShadowChoreographer.setPaused(true); // frames keep the test's clock, or the endless spin runs it on
        // get(0) throws if nothing resolves for the launcher intent; when several match, the first
        // is used.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        ActivityController<? extends Activity> splash =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).create().start();
        if (adNeverComes) AdManagerHolder.getInstance().setListener(null); // asked for, the ad is not heard
        return splash.postCreate(null).resume().visible();
    }

    /**
     * Example: idle(25) idles 10, 10 and then 5 ms; idle(1) idles a single 1 ms step.
     */
    private static void idle(long ms) { // in ticks of 10 ms, so tasks that post themselves again keep pace
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reports the resource id the ImageView's current drawable was created from, so the animation
     * is checked by which loadingN drawable is set.
     */
    private static int frame(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.loadingIV)).getDrawable()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so after this check a later call
     * returns null unless a new start happens.
     */
    private static void assertOpened(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherShowsSplashThenGuideOneSecondAfterTheAdLoads() throws Exception {
        Activity splash = launch(null, false).get();
        // 700 ms in, the test expects 10% and the second loading frame, with nothing started yet.
        idle(700);
        assertEquals("10%", text(splash, R.id.progressTV));
        assertEquals(R.drawable.loading2, frame(splash));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("splash_normal show")));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 700 + 300 = 1000 ms. With null data, the guide is expected to open at this point.
        idle(300);
        assertOpened(splash, GuideActivity.class);
        // 8 s passes the 7 s timeout; a second start from a timer that kept running would show up
        // here.
        idle(8000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineCountsToHundredAndMovesOnAtThreeSeconds() throws Exception {
        // With no active network the app is expected to treat itself as offline and show the
        // out_of_network toast at launch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = launch(null, false).get();
        assertEquals(app.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        int stageOne = 0, stageTwo = 0, openedAt = 0;
        // 100 steps of 30 ms cover 3000 ms. For each stage, the loop records the progress shown
        // when its status text first appears, and the step at which an activity was first started.
        for (int step = 1; step <= 100; step++) {
            idle(30);
            String status = text(splash, R.id.statusTV);
            int progress = Integer.parseInt(text(splash, R.id.progressTV).replace("%", ""));
            if (stageOne == 0 && status.equals(app.getString(R.string.check_progress_2))) stageOne = progress;
            if (stageTwo == 0 && status.equals(app.getString(R.string.check_progress_3))) stageTwo = progress;
            if (openedAt == 0 && shadowOf(splash).getNextStartedActivity() != null) openedAt = step;
        }
        // The second status is expected to begin between 20% and 54%, the third between 55% and
        // 79%.
        assertTrue(stageOne + " " + stageTwo, stageOne >= 20 && stageOne < 55 && stageTwo >= 55 && stageTwo < 80);
        // openedAt 100 means the start happened in the last window, between 2970 and 3000 ms.
        assertEquals(100, openedAt);
        assertEquals(R.drawable.loading1, frame(splash)); // five turns wrapped round
        // A further second lets the progress settle at 100%.
        idle(1000);
        assertEquals("100%", text(splash, R.id.progressTV));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void readyAdMovesOnAfterOneSecondAndBlankDataOpensGuide() throws Exception {
        // Loading the ad and idling 1 ms before launch makes the ad ready when the splash starts.
        // The data " " is blank, and the guide is expected as if no data were given.
        AdManagerHolder.getInstance().loadAd();
        idle(1);
        Activity splash = launch(" ", false).get();
        // At 999 ms the text is still the progress_start string on the first frame, so no counting
        // is expected with a ready ad.
        idle(999);
        assertEquals(app.getString(R.string.progress_start), text(splash, R.id.progressTV));
        assertEquals(R.drawable.loading1, frame(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertOpened(splash, GuideActivity.class);
    }

    @Test
    public void onlineTimeoutOfSevenSecondsOpensPushWithData() throws Exception {
        // Passing true clears the listener, so the splash never hears of the ad. The non-blank
        // JSON data is expected to route to the push screen, carrying the same data string.
        Activity splash = launch("{\"pkgname\":\"a.b\"}", true).get();
        idle(6999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Intent push = shadowOf(splash).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("{\"pkgname\":\"a.b\"}", push.getStringExtra("data"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashFinishesItAndNothingOpensLater() throws Exception {
        ActivityController<? extends Activity> splash = launch(null, false);
        // Pausing alone is expected to finish the splash.
        splash.pause();
        assertTrue(splash.get().isFinishing());
        splash.stop().destroy();
        // After destroy, 8 s of idling must start nothing, so any pending delayed start is
        // expected to be cancelled.
        idle(8000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
