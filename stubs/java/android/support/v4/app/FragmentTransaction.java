// Stand-in for the support library FragmentTransaction, written for this project (not the real
// library). It wraps a framework transaction and passes each fragment's framework host to it.
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class FragmentTransaction {
    private final android.app.FragmentTransaction tx;

    FragmentTransaction(android.app.FragmentTransaction tx) {
        this.tx = tx;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        tx.add(fragment.host, tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        tx.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        tx.add(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        tx.attach(fragment.host);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        tx.detach(fragment.host);
        return this;
    }

    public int commit() {
        return tx.commit();
    }

    public int commitAllowingStateLoss() {
        return tx.commitAllowingStateLoss();
    }

    // Used by FragmentPagerAdapter.
    void commitNowAllowingStateLoss() {
        tx.commitNowAllowingStateLoss();
    }
}
