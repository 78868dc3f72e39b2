// Stand-in for the support library FragmentActivity, written for this project (not the real
// library). Support fragments live in the framework fragment manager of this activity.
package android.support.v4.app;

import android.app.Activity;

@SuppressWarnings("deprecation")
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // Each call returns a new wrapper of the framework manager.
        return FragmentManager.wrap(getFragmentManager());
    }
}
