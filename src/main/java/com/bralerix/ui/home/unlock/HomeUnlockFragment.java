/*
 * Shows an unlock page for five platform rows plus an "all" entry. Each row is either unlocked,
 * with an apply button, or locked behind a mask with an unlock button tied to a rewarded ad.
 * Tapping a locked row when RewardAdManager.canUnlock allows it sets that row's pending flag and
 * shows the ad; applyPendingUnlocks later stores an unlock for each flagged row and redraws, and
 * closing the ad clears every flag. The fragment becomes RewardAdManager's listener in
 * bindClickListeners and is removed in onDestroyView, while onResume refreshes UnlockStatus and
 * redraws all rows. Card and apply taps open DetailActivity with a per-row index.
 */
package com.bralerix.ui.home.unlock;

import app.core.analytics.Analytics;
import app.theme.core.ads.RewardAdManager;
import app.theme.core.ads.RewardedVideoListener;
import app.ui.binding.MoreKeyboardsPreviewFragmentBinding;
import app.theme.common.util.DeviceInfo;
import app.theme.event.EventParams;
import app.base.BaseBindingFragment;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.UnlockStatus;

/**
 * 主界面 -> 解锁更多键盘主题
 */
public final class HomeUnlockFragment extends BaseBindingFragment<MoreKeyboardsPreviewFragmentBinding> implements View.OnClickListener, RewardedVideoListener {
    /**
     * Set by an unlock tap that shows an ad, read by applyPendingUnlocks, and reset only by
     * onRewardedVideoAdClosed. Several can be true at once if more than one row is tapped before
     * the ad closes.
     */
    private boolean pendingTelegram;
    private boolean pendingWhatsapp;
    private boolean pendingInstagram;
    private boolean pendingFacebook;
    private boolean pendingTiktok;

    /**
     * 刷新各社交软件解锁按钮（已解锁 / 加载中 / 待解锁）
     *
     * @see #updateWhatsappVisibility()
     * @see #updateTelegramVisibility()
     * @see #updateInstagramVisibility()
     * @see #updateFacebookVisibility()
     * @see #updateTiktokVisibility()
     */
    private void updateAllVisibility() {
        updateWhatsappVisibility();
        updateTelegramVisibility();
        updateInstagramVisibility();
        updateFacebookVisibility();
        updateTiktokVisibility();
    }

    /**
     * Each row has three states. Unlocked hides the unlock layout and mask and shows the apply
     * text. Locked shows the unlock layout and mask, hides the apply text, and lets
     * RewardAdManager.instance.isAdLoaded() pick between the unlock icon and the loading bar,
     * showing the loading bar when it returns true. The other four update methods repeat this with
     * their own views and UnlockStatus check.
     */
    private void updateWhatsappVisibility() {
        if (UnlockStatus.isWhatsappUnlocked(requireContext())) {
            getBinding().unlockWaLayout.setVisibility(View.GONE);
            getBinding().applyWaText.setVisibility(View.VISIBLE);
            getBinding().waMaskView.setVisibility(View.GONE);
        } else {

            getBinding().unlockWaLayout.setVisibility(View.VISIBLE);
            if (RewardAdManager.instance.isAdLoaded()) {
                getBinding().waUnlockIcon.setVisibility(View.GONE);
                getBinding().waLoadingBar.setVisibility(View.VISIBLE);
            } else {
                getBinding().waUnlockIcon.setVisibility(View.VISIBLE);
                getBinding().waLoadingBar.setVisibility(View.GONE);
            }
            getBinding().applyWaText.setVisibility(View.GONE);
            getBinding().waMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void updateTelegramVisibility() {
        if (UnlockStatus.isTelegramUnlocked(requireContext())) {
            getBinding().unlockTgLayout.setVisibility(View.GONE);
            getBinding().applyTgText.setVisibility(View.VISIBLE);
            getBinding().tgMaskView.setVisibility(View.GONE);
        } else {

            getBinding().unlockTgLayout.setVisibility(View.VISIBLE);
            if (RewardAdManager.instance.isAdLoaded()) {
                getBinding().tgUnlockIcon.setVisibility(View.GONE);
                getBinding().tgLoadingBar.setVisibility(View.VISIBLE);
            } else {
                getBinding().tgUnlockIcon.setVisibility(View.VISIBLE);
                getBinding().tgLoadingBar.setVisibility(View.GONE);
            }
            getBinding().applyTgText.setVisibility(View.GONE);
            getBinding().tgMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void updateInstagramVisibility() {
        if (UnlockStatus.isInstagramUnlocked(requireContext())) {
            getBinding().unlockInsLayout.setVisibility(View.GONE);
            getBinding().applyInsText.setVisibility(View.VISIBLE);
            getBinding().insMaskView.setVisibility(View.GONE);
        } else {

            getBinding().unlockInsLayout.setVisibility(View.VISIBLE);
            if (RewardAdManager.instance.isAdLoaded()) {
                getBinding().insUnlockIcon.setVisibility(View.GONE);
                getBinding().insLoadingBar.setVisibility(View.VISIBLE);
            } else {
                getBinding().insUnlockIcon.setVisibility(View.VISIBLE);
                getBinding().insLoadingBar.setVisibility(View.GONE);
            }
            getBinding().applyInsText.setVisibility(View.GONE);
            getBinding().insMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void updateFacebookVisibility() {
        if (UnlockStatus.isFacebookUnlocked(requireContext())) {
            getBinding().unlockFbLayout.setVisibility(View.GONE);
            getBinding().applyFbText.setVisibility(View.VISIBLE);
            getBinding().fbMaskView.setVisibility(View.GONE);
        } else {

            getBinding().unlockFbLayout.setVisibility(View.VISIBLE);
            if (RewardAdManager.instance.isAdLoaded()) {
                getBinding().fbUnlockIcon.setVisibility(View.GONE);
                getBinding().fbLoadingBar.setVisibility(View.VISIBLE);
            } else {
                getBinding().fbUnlockIcon.setVisibility(View.VISIBLE);
                getBinding().fbLoadingBar.setVisibility(View.GONE);
            }
            getBinding().applyFbText.setVisibility(View.GONE);
            getBinding().fbMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void updateTiktokVisibility() {
        if (UnlockStatus.isTiktokUnlocked(requireContext())) {
            getBinding().unlockTtLayout.setVisibility(View.GONE);
            getBinding().applyTtText.setVisibility(View.VISIBLE);
            getBinding().ttMaskView.setVisibility(View.GONE);
        } else {

            getBinding().unlockTtLayout.setVisibility(View.VISIBLE);
            if (RewardAdManager.instance.isAdLoaded()) {
                getBinding().ttUnlockIcon.setVisibility(View.GONE);
                getBinding().ttLoadingBar.setVisibility(View.VISIBLE);
            } else {
                getBinding().ttUnlockIcon.setVisibility(View.VISIBLE);
                getBinding().ttLoadingBar.setVisibility(View.GONE);
            }
            getBinding().applyTtText.setVisibility(View.GONE);
            getBinding().ttMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see RewardedVideoListener#onUnlockChanged()
     * @see RewardedVideoListener#applyPendingUnlocks()
     * @see RewardedVideoListener
     */
    @Override
    public void onUnlockChanged() {
        // Subscribes with the registry before the isAdded check, so the subscription is made even
        // when the fragment is detached. The redraw is skipped in that case because requireContext
        // would throw.
        RewardedVideoListener.Registry.subscribe(this);
        if (!isAdded()) return;
        updateAllVisibility();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Forwards the load event to the registry first. On redraw, unlocked rows stay as they are
        // and only locked rows switch between icon and loading bar.
        RewardedVideoListener.Registry.onRewardedVideoAdLoaded(this);
        if (!isAdded()) return;
        updateAllVisibility();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Clears every pending flag and nothing else: no unlock is stored and no row is redrawn
        // here. In this class, UnlockStatus apply calls appear only in applyPendingUnlocks.
        pendingWhatsapp = false;
        pendingTelegram   = false;
        pendingInstagram   = false;
        pendingFacebook = false;
        pendingTiktok = false;
    }

    /**
     * 应用各平台待处理的解锁状态并刷新各应用解锁按钮
     * 注意在各解锁状态设置完毕后需要调用 updateAllVisibility() 刷新主页解锁按钮。
     */
    @Override
    public void applyPendingUnlocks() {
        // Unsubscribes before the isAdded check, so the registry drops this fragment even when the
        // callback arrives after detach.
        RewardedVideoListener.Registry.unsubscribe(this);
        // 确保安全，如果当前Fragment不是"已经添加"，忽略广告回调
        if (!isAdded()) return;

        // Each flagged row is stored on its own; with pendingWhatsapp and pendingTiktok both true,
        // both unlocks are written and then all five rows are redrawn. The flags are not reset
        // here.
        if (pendingWhatsapp) UnlockStatus.applyWhatsappUnlock(requireContext());
        if (pendingTelegram) UnlockStatus.applyTelegramUnlock(requireContext());
        if (pendingInstagram) UnlockStatus.applyInstagramUnlock(requireContext());
        if (pendingFacebook) UnlockStatus.applyFacebookUnlock(requireContext());
        if (pendingTiktok) UnlockStatus.applyTiktokUnlock(requireContext());
        updateAllVisibility();
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @NonNull
    @Override
    protected MoreKeyboardsPreviewFragmentBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return MoreKeyboardsPreviewFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void bindClickListeners() {
        // Card views, apply texts and unlock layouts all route to onClick. The "all" entry has a
        // card and an apply text but no unlock layout and no pending flag.
        getBinding().waCardView.setOnClickListener(this);
        getBinding().tgCardView.setOnClickListener(this);
        getBinding().insCardView.setOnClickListener(this);
        getBinding().fbCardView.setOnClickListener(this);
        getBinding().ttCardView.setOnClickListener(this);
        getBinding().allCardView.setOnClickListener(this);

        getBinding().applyWaText.setOnClickListener(this);
        getBinding().applyTgText.setOnClickListener(this);
        getBinding().applyInsText.setOnClickListener(this);
        getBinding().applyFbText.setOnClickListener(this);
        getBinding().applyTtText.setOnClickListener(this);
        getBinding().applyAllText.setOnClickListener(this);

        getBinding().unlockWaLayout.setOnClickListener(this);
        getBinding().unlockTgLayout.setOnClickListener(this);
        getBinding().unlockInsLayout.setOnClickListener(this);
        getBinding().unlockFbLayout.setOnClickListener(this);
        getBinding().unlockTtLayout.setOnClickListener(this);

        // Makes this fragment the target of RewardAdManager's callbacks. onDestroyView sets the
        // listener back to null before the view is torn down.
        RewardAdManager.instance.setListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Filled fresh from DeviceInfo.commonParams in each logging case before "target" is added.
        EventParams.EventParamsMap params;
        int id = v.getId();
        // DetailActivity indexes: wa 0, tt 1, fb 2, ins 3, tg 4, all 5. A row's card and its apply
        // button open the same index.
        switch (id) {
            case R.id.waCardView:
                 DetailActivity.Launcher.open(this, 0);
                break;
            case R.id.tgCardView:
                DetailActivity.Launcher.open(this, 4);
                break;
            case R.id.insCardView:
                DetailActivity.Launcher.open(this, 3);
                break;
            case R.id.fbCardView:
                DetailActivity.Launcher.open(this, 2);
                break;
            case R.id.ttCardView:
                DetailActivity.Launcher.open(this, 1);
                break;
            case R.id.allCardView:
                DetailActivity.Launcher.open(this, 5);
                break;

            case R.id.applyWATV:
                DetailActivity.Launcher.open(this, 0);
                // Apply taps open the detail screen first, then log "apply_click" with the common
                // device parameters plus a "target" naming the row, here "wa". The cases below
                // differ only in index and target.
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "wa");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;
            case R.id.applyTGTV:
                DetailActivity.Launcher.open(this, 4);
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "tg");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;
            case R.id.applyInsTV:
                DetailActivity.Launcher.open(this, 3);
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "ins");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;
            case R.id.applyFbTV:
                DetailActivity.Launcher.open(this, 2);
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "fb");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;
            case R.id.applyTTTV:
                DetailActivity.Launcher.open(this, 1);
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "tt");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;
            case R.id.applyAllTV:
                DetailActivity.Launcher.open(this, 5);
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "all");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "apply_click", params);
                break;

            case R.id.unlockWALayout:
            {
                // When canUnlock returns true, the row is marked pending and a rewarded ad is
                // shown. Otherwise prepareUnlock is called and only this row is refreshed.
                // "unlock_click" is logged on either branch.
                RewardAdManager adManager = RewardAdManager.instance;
                if (adManager.canUnlock(requireContext())) {
                    pendingWhatsapp = true;
                    adManager.showRewardedAd(requireActivity());
                } else {
                    adManager.prepareUnlock(requireContext());
                    updateWhatsappVisibility();
                }
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "wa");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "unlock_click", params);
                break;
            }

            case R.id.unlockTGLayout:
            {
                // Same flow as the wa row. With canUnlock true, pendingTelegram is set and the ad
                // shown, to be stored later by applyPendingUnlocks; otherwise prepareUnlock runs
                // and only the tg row is redrawn. Either way "unlock_click" is logged with target
                // "tg".
                RewardAdManager adManager = RewardAdManager.instance;
                if (adManager.canUnlock(requireContext())) {
                    pendingTelegram = true;
                    adManager.showRewardedAd(requireActivity());
                } else {
                    adManager.prepareUnlock(requireContext());
                    updateTelegramVisibility();
                }
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "tg");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "unlock_click", params);
                break;
            }

            case R.id.unlockInsLayout:
            {
                // Same flow for ins: pendingInstagram plus the ad when canUnlock allows it,
                // otherwise prepareUnlock and a redraw of the ins row only.
                RewardAdManager adManager = RewardAdManager.instance;
                if (adManager.canUnlock(requireContext())) {
                    pendingInstagram = true;
                    adManager.showRewardedAd(requireActivity());
                } else {
                    adManager.prepareUnlock(requireContext());
                    updateInstagramVisibility();
                }
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "ins");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "unlock_click", params);
                break;
            }

            case R.id.unlockFbLayout:
            {
                // Same flow for fb: pendingFacebook plus the ad when canUnlock allows it,
                // otherwise prepareUnlock and a redraw of the fb row only.
                RewardAdManager adManager = RewardAdManager.instance;
                if (adManager.canUnlock(requireContext())) {
                    pendingFacebook = true;
                    adManager.showRewardedAd(requireActivity());
                } else {
                    adManager.prepareUnlock(requireContext());
                    updateFacebookVisibility();
                }
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "fb");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "unlock_click", params);
                break;
            }

            case R.id.unlockTTLayout:
            {
                // Same flow for tt: pendingTiktok plus the ad when canUnlock allows it, otherwise
                // prepareUnlock and a redraw of the tt row only.
                RewardAdManager adManager = RewardAdManager.instance;
                if (adManager.canUnlock(requireContext())) {
                    pendingTiktok = true;
                    adManager.showRewardedAd(requireActivity());
                } else {
                    adManager.prepareUnlock(requireContext());
                    updateTiktokVisibility();
                }
                params = DeviceInfo.commonParams(requireContext());
                params.put("target", "tt");
                Analytics.logEventWithParams(getContext(), "more_keyboard_page", "unlock_click", params);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the redraw so the isXUnlocked checks in the update methods read the
        // refreshed status.
        UnlockStatus.refreshUnlockStatus(requireContext());
        // 重新进入主页时，刷新各社交软件解锁按钮（已解锁 / 加载中 / 待解锁）
        updateAllVisibility();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so the manager no longer holds this fragment as its
        // listener once the view and binding are torn down.
        RewardAdManager.instance.setListener(null);
        super.onDestroyView();
    }
}
