// Stand-in for the support library ViewPager, written for this project (not the real library).
// It shows only its current page: changing page destroys the old page's object through the
// adapter and instantiates the new one. A horizontal swipe moves one page. No scroll animation.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library ViewPager, which keeps neighbouring pages instantiated and animates
 * scrolling, this stub keeps only the current page alive, ignores smoothScroll and never calls
 * onPageScrolled or onPageScrollStateChanged.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private Object shownObject;
    private int shownPosition = -1;
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Shows the adapter's page at the current item, clamped to its count (page 0 at first).
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            showPage(-1);
            adapter.setPager(null);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.setPager(this);
            dataSetChanged();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            currentItem = Math.max(0, item);
            return;
        }
        if (adapter.getCount() <= 0) {
            return;
        }
        int position = clamp(item);
        if (position == currentItem && shownPosition == position) {
            return;
        }
        boolean changed = position != currentItem;
        currentItem = position;
        showPage(position);
        if (changed) {
            dispatchPageSelected(position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    // Called by PagerAdapter.notifyDataSetChanged: rebuilds the current page.
    void dataSetChanged() {
        // The library asks the adapter's getItemPosition for each page on a data change, while
        // this stub always destroys and re-instantiates the current page.
        int position = clamp(currentItem);
        boolean changed = position != currentItem;
        currentItem = position;
        boolean empty = adapter.getCount() <= 0;
        showPage(empty ? -1 : position);
        if (changed && !empty) {
            dispatchPageSelected(position);
        }
    }

    private int clamp(int item) {
        return Math.max(0, Math.min(item, adapter.getCount() - 1));
    }

    // Destroys the shown page, if any, then instantiates the page at position (-1 for none).
    private void showPage(int position) {
        adapter.startUpdate(this);
        if (shownObject != null) {
            Object old = shownObject;
            shownObject = null;
            adapter.destroyItem(this, shownPosition, old);
        }
        shownPosition = -1;
        if (position >= 0) {
            shownObject = adapter.instantiateItem(this, position);
            shownPosition = position;
        }
        adapter.finishUpdate(this);
    }

    private void dispatchPageSelected(int position) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return adapter != null;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (adapter != null && Math.abs(dx) > touchSlop) {
                    // A release past the touch slop moves exactly one page; the library also
                    // weighs fling velocity and distance.
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
