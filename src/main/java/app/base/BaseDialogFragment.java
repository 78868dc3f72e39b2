package app.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Adds this dialog under the tag. State loss is allowed, so it also works while the host is
     * stopping.
     */
    public void showFragment(FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * Another name for showFragment, adding the dialog the same way.
     */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        showFragment(fragmentManager, tag);
    }
}
