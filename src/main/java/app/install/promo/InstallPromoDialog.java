/*
 * Shows a dialog that offers to install a keyboard app: either the package that
 * KeyboardPackageHelper picks, or one the caller gives. The nested launcher puts the texts, image
 * resource ids, target package and channel into the fragment arguments and shows the fragment.
 * onViewReady reads them back, fills the layout, sets the install button to open a store details
 * link, and shows an ad. A single static DismissCallback, shared by every instance, is told when
 * the user closes the dialog with the close icon or the back key. Show, install click and close
 * are each logged as install_pop events tagged with target and source.
 */
package app.install.promo;

import app.core.analytics.Analytics;
import app.core.store.StoreLauncher;
import app.keyboard.common.config.constants.KeyboardConstants;
import app.theme.common.ad.AdManager;
import app.theme.common.ad.AdManager2;
import app.ui.binding.InstallDialogFragmentLargeBinding;
import app.theme.common.util.DeviceInfo;
import app.theme.event.EventParams.EventParamsMap;
import app.base.BindingFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.plugin.manager.KeyboardPackageHelper;

import java.net.URLEncoder;

import kotlin.text.StringsKt;

public final class InstallPromoDialog extends BindingFragment<InstallDialogFragmentLargeBinding> {

    /**
     * Runs when the user closes the dialog with the close icon or the back key; opening the store
     * does not call it.
     */
    public interface DismissCallback {
        void onClose();
    }

    public static final InstallPromoLauncher launcher = new InstallPromoLauncher();
    /**
     * Static, so one listener serves every instance and stays set until replaced; setting a new
     * one overwrites the previous one.
     */
    private static DismissCallback dismissListener;
    /**
     * Set by readArguments and used only to tag analytics events; bindContent reads its own copy
     * of the package from the arguments.
     */
    private String packageName;
    private String source;

    public static final void setDismissListener(DismissCallback listener) {
        dismissListener = listener;
    }

    public static final class InstallPromoLauncher {

        private InstallPromoLauncher() {
        }

        public final void setDismissListener(DismissCallback listener) {
            InstallPromoDialog.setDismissListener(listener);
        }

        /**
         * Picks the name and icon from the target package: the emoji keyboard constant gets its
         * own string and icon, and any other value, null included, gets the default pair. The
         * description and preview screenshot are fixed resources.
         */
        public final void show(Context context, FragmentManager fragmentManager, String channel) {
            String packageName = KeyboardPackageHelper.getTargetKeyboardPackage(context.getApplicationContext());
            String name;
            int nameId, iconId;
            if (TextUtils.equals(KeyboardConstants.EMOJI_KEYBOARD_PACKAGE, packageName)) {
                nameId = R.string.emoji_keyboard;
                iconId = R.drawable.ic_emoji_pro;
            } else {
                nameId = R.string.kika_keyboard;
                iconId = R.drawable.ic_kika_keyboard;
            }
            name = context.getString(nameId);
            String desc = context.getString(R.string.install_keyboard_desc);
            showDialog(fragmentManager, packageName, name, desc,
                    R.drawable.keyboard_preview_screenshot,
                    iconId,
                    channel);
        }

        /**
         * resId, iconResId and channel are optional, and a null skips its key, so the dialog later
         * reads 0 for a missing int and null for a missing source. packageName, name and desc are
         * always put, even when null.
         */
        public final void showDialog(FragmentManager fragmentManager,
                                     String packageName,
                                     String name,
                                     String desc,
                                     Integer resId,
                                     Integer iconResId,
                                     String channel) {
            Bundle b = new Bundle();
            b.putString("packageName", packageName);
            b.putString("name", name);
            b.putString("desc", desc);
            if (resId != null) {
                b.putInt("promotion_id", resId);
            }
            if (iconResId != null) {
                b.putInt("icon_id", iconResId);
            }
            if (channel != null) {
                b.putString("source", channel);
            }
            InstallPromoDialog dialog = new InstallPromoDialog();
            dialog.setArguments(b);
            dialog.showFragment(fragmentManager, "install");
        }

        /**
         * Static bridge that lets the fragment's click handler reach the private URL builder
         * through the shared launcher instance.
         */
        public static final String getStoreUrl(InstallPromoLauncher launcher, Context context, String packageName) {
            return launcher.buildStoreUrl(context, packageName);
        }

        private String buildStoreUrl(Context context, String packageName) {
            String name = context.getString(R.string.app_name);
            String pkgName = context.getPackageName();
            try {
                // UTF-8 form encoding turns characters such as space, & or = into +, %26 or %3D,
                // so an app name like "My Theme" becomes My+Theme and cannot split the referrer it
                // is placed into.
                name = URLEncoder.encode(name, "UTF-8");
            } catch (Exception ignored) {
                // keep the raw app name if it cannot be encoded
            }
            // The referrer value is itself percent-encoded (%3D for =, %26 for &). The store gets
            // one referrer holding utm_source, utm_medium with the encoded app name, utm_campaign,
            // an empty utm_term and utm_content with this app's own package, followed by a
            // trailing %26.
            return "https://play.google.com/store/apps/details?id=" +
                    packageName +
                    "&referrer=utm_source%3D" +
                    "emojitheme" +
                    "%26" +
                    "utm_medium%3D" +
                    name +
                    "%26" +
                    "utm_campaign%3D" +
                    "theme" +
                    "%26" +
                    "utm_term" +
                    "%3D" +
                    "%26utm_content%3D" + pkgName + "%26";
        }
    }

    private void bindContent(Bundle args) {
        getBinding().nameTV.setText(args.getString("name"));
        getBinding().descTV.setText(args.getString("desc"));
        // getInt yields 0 when showDialog was called with a null resId; the same holds for icon_id
        // below.
        int resId = args.getInt("promotion_id");
        Glide.with(this)
                .load(resId)
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(getBinding().promotionIV);
        int iconId = args.getInt("icon_id");
        Glide.with(this)
                .load(iconId)
                .into(getBinding().iconIV);
        String packageName = args.getString("packageName");
        // When packageName is null or blank, the install button gets no click listener
        // and does nothing.
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return;
        }
        // Opens the store link, dismisses, then logs the click; the dismiss callback is not run on
        // this path.
        getBinding().ctaIV.setOnClickListener(v -> {
            Context context = requireContext();
            StoreLauncher.open(context,
                    InstallPromoLauncher.getStoreUrl(launcher, context, packageName));
            dismissAllowingStateLoss();
            logInstallClick();
        });
    }

    /**
     * Starts from DeviceInfo's device parameters and adds target and source only when
     * readArguments has set them, so an event logged before that carries device data only.
     */
    private EventParamsMap createAnalyticsParams() {
        Context context = requireContext();
        EventParamsMap params = DeviceInfo.buildEventParams(context);
        if (packageName != null) {
            params.put("target", packageName);
        }
        if (source != null) {
            params.put("source", source);
        }
        return params;
    }

    private void readArguments(Bundle args) {
        packageName = args.getString("packageName", null);
        source = args.getString("source", null);
    }

    /**
     * Shows the ad AdManager2 currently holds in adLayout, then asks AdManager2 to reload.
     */
    private void loadAd() {
        AdManager.getInstance().showAd(AdManager2.getInstance().getAd(), getBinding().adLayout);
        AdManager2.getInstance().reload();
    }

    private void logClose() {
        Analytics.logEvent(getContext(),
                "install_pop",
                "close",
                createAnalyticsParams());
    }

    private void logInstallClick() {
        Analytics.logEvent(getContext(),
                "install_pop",
                "button_click",
                createAnalyticsParams());
    }

    private void logShow() {
        Analytics.logEvent(getContext(),
                "install_pop",
                "show",
                createAnalyticsParams());
    }

    @Override
    protected void initViews() {
        // Tells the shared listener before dismissing; the back-key handler in onCreateDialog
        // repeats the same two steps.
        getBinding().closeIV.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onClose();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void onViewReady() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // readArguments must run before any event is logged for target and source to appear.
        // Without arguments nothing is bound, the install button gets no listener, and no ad is
        // shown.
        readArguments(args);
        bindContent(args);
        loadAd();
    }

    @Override
    protected InstallDialogFragmentLargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogFragmentLargeBinding.inflate(inflater, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);
        // the back key behaves like the close button
        result.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the back key, so the default dialog cancel does not also
            // run; other keys return false and keep their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dismissListener != null) {
                    dismissListener.onClose();
                }
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logged on every view destruction, so a dismissal after an install click also records a
        // close event.
        logClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so coming back to the dialog from another screen logs show again.
        logShow();
    }
}
