/*
 * A two-button exit confirmation built on BindingFragment; both taps dismiss it first.
 */
package app.moreapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.BindingFragment;
import app.ui.binding.ExitAppDialogFragmentBinding;

/**
 * Asks before leaving: ok leaves the app, no closes the dialog.
 */
public final class ExitDialog extends BindingFragment<ExitAppDialogFragmentBinding> {

    @Override
    protected void initViews() {
        getBinding().okTV.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // finishAffinity closes this activity and the activities below it in its task that
            // share its affinity.
            requireActivity().finishAffinity();
        });
        getBinding().noTV.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected ExitAppDialogFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the binding's root is not added to container here.
        return ExitAppDialogFragmentBinding.inflate(inflater, container, false);
    }
}
