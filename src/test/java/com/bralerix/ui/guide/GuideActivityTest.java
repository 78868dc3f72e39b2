/*
 * Checks that the guide pager turns a page every 3 s through three pages and wraps back to the
 * first, with the circle indicator following. Clicking either the continue text or the close icon
 * is expected to start HomeActivity and finish the guide.
 */
package com.bralerix.ui.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.bralerix.plugin.view.viewpager.AutoScrollViewPager;
import com.bralerix.plugin.view.viewpager.indicator.CirclePageIndicator;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void pagesTurnWithTheIndicatorAndContinueOrCloseLeadHome() {
        // Four checks over three pages: i % 3 gives 0, 1, 2, 0, so the fourth expected drawable is
        // page one again after the wrap.
        int[] pages = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.guide_page1};
        for (int button : new int[] {R.id.continueTV, R.id.closeIV}) {
            // A fresh activity for each button, since the click finishes the one before.
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            AutoScrollViewPager pager = guide.findViewById(R.id.viewPager);
            CirclePageIndicator indicator = guide.findViewById(R.id.indicator);
            for (int i = 0; i < pages.length; i++) {
                assertEquals(i % 3, pager.getCurrentItem());
                assertEquals(i % 3, indicator.getCurrentPage());
                ImageView page = pager.findViewById(R.id.guideIV);
                assertEquals(pages[i], shadowOf(page.getDrawable()).getCreatedFromResId());
                // One 3000 ms idle is expected to advance the pager by exactly one page.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            }
            guide.findViewById(button).performClick();
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
