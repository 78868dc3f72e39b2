/*
 * Shows a smaller install promotion dialog for a theme app whose name, description, screenshot URL
 * and icon URL the caller supplies. The launcher stores these, with an optional source and
 * referrer suffix, in the arguments. onViewReady reads package and source for analytics, loads
 * both images by URL with placeholders, and sets the install button to open a store link whose
 * referrer is built from the suffix. Show, install click and close are logged as install_pop
 * events tagged with target and source.
 */
package app.install.promo;

import app.core.analytics.Analytics;
import app.core.store.StoreLauncher;
import app.theme.common.ad.AdManager;
import app.theme.common.ad.AdManager2;
import app.ui.binding.InstallDialogFragmentSmallBinding;
import app.theme.common.util.DeviceInfo;
import app.theme.event.EventParams.EventParamsMap;
import app.base.BindingFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.couple.kiss.R;

import kotlin.text.StringsKt;

public final class ThemePromoDialog extends BindingFragment<InstallDialogFragmentSmallBinding> {

    public static final ThemePromoLauncher launcher = new ThemePromoLauncher();
    private String packageName;
    private String source;

    public static final class ThemePromoLauncher {

        /**
         * Every parameter except packageName, name and desc is optional; a null skips its key, so
         * the dialog later reads null for it.
         */
        public final void showDialog(FragmentManager fragmentManager,
                                     String packageName,
                                     String name,
                                     String desc,
                                     String promotionUrl,
                                     String iconUrl,
                                     String source,
                                     String referSuffix) {
            Bundle b = new Bundle();
            b.putString("packageName", packageName);
            b.putString("name", name);
            b.putString("desc", desc);
            if (promotionUrl != null) {
                b.putString("promotion_url", promotionUrl);
            }
            if (iconUrl != null) {
                b.putString("icon_url", iconUrl);
            }
            if (source != null) {
                b.putString("source", source);
            }
            if (referSuffix != null) {
                b.putString("refer_suffix", referSuffix);
            }
            ThemePromoDialog dialog = new ThemePromoDialog();
            dialog.setArguments(b);
            dialog.showFragment(fragmentManager, "install");
        }

        /**
         * Static bridge that the click handler uses to reach the private builder through the
         * shared launcher.
         */
        public static final String getStoreUrl(ThemePromoLauncher launcher,
                                               Context context,
                                               String packageName,
                                               String referSuffix) {
            return launcher.buildStoreUrl(context, packageName, referSuffix);
        }

        private String buildStoreUrl(Context context,
                                     String packageName,
                                     String referSuffix) {
            // A suffix of "home" gives utm_source%3Dtheme_recommend_home. A null suffix, or a blank
            // one, gives just theme_recommend.
            String refer = (referSuffix == null || StringsKt.isBlank(referSuffix))
                    ? "theme_recommend"
                    : ("theme_recommend_" + referSuffix);
            String pkgName = context.getPackageName();
            // With package a.b and no suffix, the result is the details link for id=a.b with
            // referrer=utm_source%3Dtheme_recommend%26utm_medium%3Dmore%26utm_content%3D followed
            // by this app's package. %3D and %26 are the encoded = and &, so the store sees a
            // single referrer value.
            return "https://play.google.com/store/apps/details?id=" +
                    packageName +
                    "&referrer=utm_source%3D" +
                    refer +
                    "%26" +
                    "utm_medium%3Dmore" +
                    "%26utm_content%3D" +
                    pkgName;
        }

        private ThemePromoLauncher() {
        }
    }

    private void bindContent(Bundle args) {
        getBinding().nameTV.setText(args.getString("name"));
        getBinding().descTV.setText(args.getString("desc"));
        // promotion_url and icon_url may be absent, in which case they are read as null.
        String promotionUrl = args.getString("promotion_url");
        Glide.with(this)
                .load(promotionUrl)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(getBinding().promotionIV);
        String iconUrl = args.getString("icon_url");
        Glide.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.ic_theme_placeholder)
                .into(getBinding().iconIV);
        String packageName = args.getString("packageName");
        // When packageName is null or blank, the install button gets no click listener
        // and does nothing.
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return;
        }
        // The suffix is read from the arguments when the button is clicked; a missing one gives
        // the plain theme_recommend source.
        getBinding().ctaIV.setOnClickListener(v -> {
            Context context = requireContext();
            StoreLauncher.open(context,
                    ThemePromoLauncher.getStoreUrl(launcher,
                            context,
                            packageName,
                            args.getString("refer_suffix")));
            // Dismisses, then logs the click; onDestroyView still logs a close event afterwards.
            dismissAllowingStateLoss();
            logInstallClick();
        });
    }

    /**
     * Adds target and source to DeviceInfo's parameters only when readArguments has set them.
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
     * Shows AdManager2's current ad in adLayout, then asks it to reload.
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
        // No dismiss callback exists in this class; closing only dismisses, and the back key is
        // not handled here.
        getBinding().closeIV.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected void onViewReady() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // readArguments runs before binding so the analytics fields are set; without arguments
        // nothing is bound and no ad is shown.
        readArguments(args);
        bindContent(args);
        loadAd();
    }

    @Override
    protected InstallDialogFragmentSmallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogFragmentSmallBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logged on every view destruction, including after an install click.
        logClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so coming back to the dialog logs show again.
        logShow();
    }
}
