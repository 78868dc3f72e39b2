// Stand-in for the support library FragmentPagerAdapter, written for this project (not the real
// library). Pages are fragments added to the ViewPager's id, so the pager must have an id and be
// in the activity's view tree. A page left is detached, not destroyed, and re-attached later.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private FragmentTransaction pending;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int id = container.getId();
        if (id == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " needs a view id");
        }
        // The position goes into the tag as it is; the support library uses getItemId(position),
        // which subclasses can override.
        String tag = "android:switcher:" + id + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(id, fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending != null) {
            FragmentTransaction tx = pending;
            pending = null;
            tx.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (pending == null) {
            pending = manager.beginTransaction();
        }
        return pending;
    }
}
