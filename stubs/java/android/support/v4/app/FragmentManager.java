// Stand-in for the support library FragmentManager, written for this project (not the real
// library). It wraps a framework FragmentManager; wrappers of the same framework manager are
// equal and have the same hash code, so they work as map keys.
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class FragmentManager {
    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    static FragmentManager wrap(android.app.FragmentManager fm) {
        return fm == null ? null : new FragmentManager(fm);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    // Returns the support fragment added with this tag, or null.
    public Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(fm.findFragmentByTag(tag));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FragmentManager && ((FragmentManager) other).fm == fm;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(fm);
    }
}
