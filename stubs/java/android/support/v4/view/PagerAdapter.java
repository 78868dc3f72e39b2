// Stand-in for the support library PagerAdapter, written for this project (not the real
// library). The ViewPager calls startUpdate, then destroyItem/instantiateItem, then finishUpdate.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private ViewPager pager;

    void setPager(ViewPager pager) {
        this.pager = pager;
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    // Adapters that return views must add them with container.addView themselves.
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    // Makes the pager rebuild its current page (clamped to the new count).
    public void notifyDataSetChanged() {
        // This always rebuilds the current page; the support ViewPager first asks getItemPosition.
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
