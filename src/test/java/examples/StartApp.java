/*
 * Walks the app from the launcher splash, through the next screen, into home and its more apps
 * page, with a ThemesServer listening on 8089, and prints each screen's class name along the way.
 * It asserts nothing; it only reports what it reaches.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bralerix.ui.entry.splash.SplashActivity;
import com.ikeyboard.theme.couple.kiss.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.server.ThemesServer;

/**
 * Example, not part of the test run: starts the app at the manifest's launcher and prints each
 * screen it reaches. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        ThemesServer server = ThemesServer.start(8089);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create through resume; show() only prints the name and passes the activity
        // on.
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        android.widget.TextView percent = screen.findViewById(R.id.progressTV);
        System.out.println("  splash at " + percent.getText());
        // 8 s is longer than the 7 s splash timeout in StartTest, so the splash has started its
        // next screen by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        screen = show(next(screen));
        // continueTV is the guide's button that leads to home.
        screen.findViewById(R.id.continueTV).performClick();
        screen = show(next(screen));
        screen.findViewById(R.id.moreAppsIV).performClick();
        // About 2 s of idling and sleeping for the featured list to arrive from the server.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.featuredThemesRV);
        System.out.println("more apps page: " + list.getChildCount() + " featured themes");
        server.stop();
    }

    /**
     * Builds whatever activity the previous one started, by the class name in its intent. It
     * throws if nothing was started.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }
}
