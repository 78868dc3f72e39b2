/*
 * Home page fragment that inflates its binding and names its ad container for the base class. It
 * wires apply to a shared routine, which DetailActivity also calls with its own source tag.
 */
package com.bralerix.ui.home.preview;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bralerix.plugin.manager.KeyboardPackageHelper;

import app.base.BaseBindingFragment;
import app.common.InstallChecker;
import app.install.promo.InstallPromoDialog;
import app.ui.binding.KeyboardPreviewFragmentBinding;

/**
 * The main page: the theme on a keyboard, and apply.
 */
public final class KeyboardPreviewFragment extends BaseBindingFragment<KeyboardPreviewFragmentBinding> {

    /**
     * Starts the target keyboard when it is installed; otherwise asks to install it.
     */
    public static void applyKeyboard(FragmentActivity activity, String source) {
        if (InstallChecker.isInstalled(activity)) {
            String packageName = KeyboardPackageHelper.getTargetKeyboardPackage(activity);
            // A null launch intent, as for a package that is not installed, means nothing starts
            // and no dialog shows.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else {
            // The source tag records where the request came from, such as home_apply or
            // detail_apply.
            InstallPromoDialog.launcher.show(activity, activity.getSupportFragmentManager(), source);
        }
    }

    @Override
    protected KeyboardPreviewFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container; the fragment's returned view is added by the framework.
        return KeyboardPreviewFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    protected void bindClickListeners() {
        getBinding().applyView.setOnClickListener(v -> applyKeyboard(requireActivity(), "home_apply"));
    }
}
