/*
 * Follows a locked theme from the home screen into DetailActivity, unlocks it through the ad, and
 * checks that home shows it unlocked after returning. A second test opens an unlocked page
 * directly and applies it. The first test keeps both activity controllers so it can pause home,
 * run detail through its lifecycle and resume home, idling the main looper wherever the code posts
 * work.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(FragmentActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void lockedPageUnlocksWithTheAdAndHomeRowFollows() {
        ActivityController<HomeActivity> homeCtl = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeCtl.get();
        // Opens the keyboard list. Tapping the card then starts DetailActivity, and home is paused
        // as it would be on a real switch.
        home.findViewById(R.id.keyboardMoreIV).performClick();
        idle();
        home.findViewById(R.id.insCardView).performClick();
        homeCtl.pause();
        // The started intent is reused to build DetailActivity, so its extras select the page.
        ActivityController<DetailActivity> ctl = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        DetailActivity detail = ctl.get();
        View page = detail.findViewById(R.id.viewPager);
        TextView title = page.findViewById(R.id.titleTV);
        // The ins card opens the page whose title is entry 3 of detail_titles.
        assertEquals(detail.getResources().getStringArray(R.array.detail_titles)[3], title.getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.previewIV)).getDrawable());
        assertTrue(shown(detail, R.id.unlockLayout) && !shown(detail, R.id.ctaLayout));
        detail.findViewById(R.id.unlockLayout).performClick();
        // Between the tap and the idle, the loading indicator replaces the unlock icon; the idle
        // lets the ad finish and the page unlock.
        assertTrue(shown(detail, R.id.loadingIV) && !shown(detail, R.id.unlockIV));
        idle();
        assertTrue(shown(detail, R.id.ctaLayout) && !shown(detail, R.id.unlockLayout));
        detail.findViewById(R.id.backIV).performClick();
        assertTrue(detail.isFinishing());
        ctl.pause().stop().destroy();
        // Resuming home refreshes its row, so apply shows and unlock hides.
        homeCtl.resume();
        idle();
        assertTrue(shown(home, R.id.applyInsTV) && !shown(home, R.id.unlockInsLayout));
        // The TG row unlocks directly from home.
        home.findViewById(R.id.unlockTGLayout).performClick();
        idle();
        assertTrue(shown(home, R.id.applyTGTV));
    }

    @Test
    public void applyOnUnlockedPageIsTheHomeApply() {
        // Index 5 opens a page that starts unlocked.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new android.content.Intent().putExtra("index", 5)).setup().get();
        assertTrue(shown(detail, R.id.ctaLayout) && !shown(detail, R.id.unlockLayout));
        detail.findViewById(R.id.rippleTV).performClick();
        idle();
        // Apply here adds the same install fragment, tagged install, that apply on home adds.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("install"));
    }
}
