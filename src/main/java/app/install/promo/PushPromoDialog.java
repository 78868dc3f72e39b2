/*
 * Shows the install promotion dialog for an app described by a push message. The launcher stores
 * the raw push data string and an optional source in the arguments. onViewReady reads the source,
 * parses the push data, fills the name, screenshot and icon from it, and sets the install button
 * to hand the push content to SmartCrossLauncher with a chosen referrer. Show, install click and
 * close are logged as install_pop events, and a click also logs a separate push click event.
 */
package app.install.promo;

import app.core.analytics.Analytics;
import app.common.InstallChecker;
import app.theme.common.ad.AdManager;
import app.theme.common.ad.AdManager2;
import app.ui.binding.InstallDialogFragmentLargeBinding;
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
import com.bralerix.ui.push.PushActivity;
import com.smartcross.app.SmartCrossLauncher;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import kotlin.text.StringsKt;

public final class PushPromoDialog extends BindingFragment<InstallDialogFragmentLargeBinding> {

    public static final PushPromoLauncher launcher = new PushPromoLauncher();
    /**
     * Set only when the push data parses; otherwise it stays null and events carry no target.
     */
    private String packageName;
    private String source;

    public static final class PushPromoLauncher {

        private PushPromoLauncher() {
        }

        /**
         * pushData is put even when null; a null channel leaves source unset.
         */
        public final void show(FragmentManager fragmentManager, String pushData, String channel) {
            Bundle b = new Bundle();
            b.putString("data", pushData);
            if (channel != null) {
                b.putString("source", channel);
            }
            PushPromoDialog dialog = new PushPromoDialog();
            dialog.setArguments(b);
            dialog.showFragment(fragmentManager, "push");
        }
    }

    /**
     * When parsing returns null, nothing is bound and the install button gets no click listener.
     */
    private void readPushData(Bundle args) {
        String data = args.getString("data");
        PushMsgContentSmartCrossList pushData = PushActivity.Companion.parsePushData(data);
        if (pushData != null) {
            packageName = pushData.getPkgname();
            bindPushContent(pushData);
        }
    }

    private void bindPushContent(PushMsgContentSmartCrossList pushData) {
        getBinding().nameTV.setText(pushData.getApp_name());
        getBinding().descTV.setText(getString(R.string.splash_install_theme_description_push));
        Glide.with(this)
                .load(pushData.getImpression_screenshot_url())
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(getBinding().promotionIV);
        Glide.with(this)
                .load(pushData.getIcon())
                .into(getBinding().iconIV);
        getBinding().ctaIV.setOnClickListener(v -> {
            // When InstallChecker reports the keyboard as not installed, the fixed
            // keyboard_not_install_push is used whatever the push says. Otherwise the push's own
            // referrer is used, or CrossPush when it is null or blank.
            String referrer;
            if (!InstallChecker.isInstalled(getContext())) {
                referrer = "keyboard_not_install_push";
            } else {
                referrer = pushData.getReferrer();
                // fall back to the default referrer when the push has none
                if (referrer == null || StringsKt.isBlank(referrer)) {
                    referrer = "CrossPush";
                } else {
                    referrer = pushData.getReferrer();
                }
            }
            SmartCrossLauncher.launch(v.getContext().getApplicationContext(),
                    pushData,
                    referrer);
            // This push click event is typed tech and carries the push id, title and scenario, not
            // the device parameters from createAnalyticsParams.
            EventParamsMap params = new EventParamsMap();
            params.put("push_id", String.valueOf(pushData.getSmart_cross_id()));
            params.put("app", pushData.getTitle());
            params.put("scenario", "keyboard_install");
            Analytics.logEventWithType(v.getContext().getApplicationContext(),
                    "push",
                    "click",
                    "tech",
                    params);
            // After the push event the dialog is dismissed and the install_pop button_click event
            // is logged as well, so one tap records two events.
            dismissAllowingStateLoss();
            logInstallClick();
        });
    }

    /**
     * Adds target and source to DeviceInfo's parameters only when each is non-null.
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

    private void readSource(Bundle args) {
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
        // Closing only dismisses; unlike InstallPromoDialog, no dismiss callback runs and the back
        // key is not handled here.
        getBinding().closeIV.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected void onViewReady() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // readSource runs first, so the source is set whether or not the push data parses.
        readSource(args);
        readPushData(args);
        loadAd();
    }

    @Override
    protected InstallDialogFragmentLargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogFragmentLargeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logged on every view destruction, including after the install button has dismissed the
        // dialog.
        logClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so returning to the dialog logs show again.
        logShow();
    }
}
