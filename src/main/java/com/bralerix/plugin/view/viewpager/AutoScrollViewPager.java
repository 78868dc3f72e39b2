/*
 * Auto-advances pages on the view's own message queue. startAutoScroll posts a task that moves one
 * page forward and then reposts itself. stopAutoScroll, or detaching the view, clears the flag and
 * removes the queued task.
 */
package com.bralerix.plugin.view.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A ViewPager that, once started, moves to the next page every interval, wrapping to 0. */
public class AutoScrollViewPager extends ViewPager {

    private long intervalMillis;
    /**
     * The task checks this flag, so a run that starts after a stop does nothing and does not
     * repost itself.
     */
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) {
                // Example: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. An empty or missing
                // adapter skips the move but keeps the loop alive.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, intervalMillis);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Removing any queued task first keeps repeated starts from running two loops at once.
        removeCallbacks(scrollTask);
        running = true;
        postDelayed(scrollTask, intervalMillis);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching, so no queued task outlives the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
