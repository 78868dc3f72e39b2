/*
 * Runs the keyboard-entry detail screen: a pager with one page per title from a string array, a
 * bottom action that either applies the keyboard or starts a rewarded-ad unlock, and a native ad.
 * While the screen lives, it takes over the rewarded-ad manager's listener and restores the
 * previous one on destroy. Unlock state comes from UnlockStatus and is reread on every resume. The
 * page being unlocked is held from the moment its ad is shown until the reward is applied or the
 * ad closes.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.ui.home.preview.KeyboardPreviewFragment;
import com.ikeyboard.theme.couple.kiss.R;

import app.theme.common.ad.AdManager;
import app.theme.common.ad.AdManager2;
import app.theme.core.ads.RewardAdManager;
import app.theme.core.ads.RewardedVideoListener;
import app.ui.binding.DetailActivityBinding;
import app.ui.binding.DetailItemBinding;

/**
 * The keyboard entries one page each (wa 0, tt 1, fb 2, ins 3, tg 4, all 5): apply on an unlocked
 * page, unlock with a rewarded ad on a locked one.
 */
public class DetailActivity extends FragmentActivity implements RewardedVideoListener {

    /**
     * Opens the screen from a fragment at the given page, passed under the "index" extra.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public static void open(Fragment fragment, int index) {
            Intent intent = new Intent(fragment.requireContext(), DetailActivity.class);
            intent.putExtra("index", index);
            fragment.startActivity(intent);
        }
    }

    private DetailActivityBinding binding;
    private String[] titles;
    /**
     * The page waiting for its reward; -1 means none.
     */
    private int pendingIndex = -1;
    private RewardedVideoListener previousListener;
    /**
     * True when unlock was tapped before an ad had loaded; it keeps the loading bar up until
     * onRewardedVideoAdLoaded.
     */
    private boolean waitingForAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titles = getResources().getStringArray(R.array.detail_titles);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the titles array, so pages and titles always match in
                // number.
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated straight into the container, and its root is returned, which
                // isViewFromObject matches by identity.
                DetailItemBinding page = DetailItemBinding.inflate(getLayoutInflater(), container, true);
                page.titleTV.setText(titles[position]);
                // Every page shows the same screenshot; only the title differs.
                page.previewIV.setImageResource(R.drawable.keyboard_preview_screenshot);
                return page.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // ViewPager clamps an out-of-range index to a valid page. The listener is added after this
        // call, so the first page triggers no updateCta; onResume covers that.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCta();
            }
        });
        binding.backIV.setOnClickListener(v -> finish());
        binding.rippleTV.setOnClickListener(v -> KeyboardPreviewFragment.applyKeyboard(this, "detail_apply"));
        binding.unlockLayout.setOnClickListener(v -> unlockCurrentPage());
        // Kept while the screen lives, as showing an ad pauses it; the previous listener gets it back.
        previousListener = RewardAdManager.instance.getListener();
        RewardAdManager.instance.setListener(this);
        // Shows whatever native ad the second manager holds, then asks it to load another.
        AdManager.getInstance().showAd(AdManager2.getInstance().getAd(), binding.adContainer);
        AdManager2.getInstance().reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads stored unlocks before the buttons are updated.
        UnlockStatus.refreshUnlockStatus(this);
        updateCta();
    }

    @Override
    protected void onDestroy() {
        // Hands the listener back, so the manager stops calling this finished activity.
        RewardAdManager.instance.setListener(previousListener);
        super.onDestroy();
    }

    private void unlockCurrentPage() {
        RewardAdManager adManager = RewardAdManager.instance;
        // Computed before the branch, so a tap with no ad loaded shows the loading bar whichever
        // path runs.
        waitingForAd = !adManager.isAdLoaded();
        if (adManager.canUnlock(this)) {
            // The page is recorded only on the show path. A later reward unlocks the page that was
            // on screen at tap time, even if the user has swiped away.
            pendingIndex = binding.viewPager.getCurrentItem();
            adManager.showRewardedAd(this);
        } else {
            adManager.prepareUnlock(this);
        }
        updateCta();
    }

    /**
     * An unlocked page shows apply; a locked one the unlock layout, with the loading bar while
     * its ad is on the way.
     */
    private void updateCta() {
        // Indexes past the stored entries, such as the all page at 5, always count as unlocked.
        boolean unlocked = UnlockStatus.isUnlocked(this, binding.viewPager.getCurrentItem());
        binding.ctaLayout.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        binding.unlockLayout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        binding.loadingIV.setVisibility(waitingForAd ? View.VISIBLE : View.GONE);
        binding.unlockIV.setVisibility(waitingForAd ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUnlockChanged() {
        RewardedVideoListener.Registry.subscribe(this);
        updateCta();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad has arrived, so the loading bar gives way to the unlock icon.
        waitingForAd = false;
        RewardedVideoListener.Registry.onRewardedVideoAdLoaded(this);
        updateCta();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Once the ad closes, applyPendingUnlocks finds no page to unlock until the next ad is
        // shown.
        pendingIndex = -1;
    }

    @Override
    public void applyPendingUnlocks() {
        RewardedVideoListener.Registry.unsubscribe(this);
        // Only a page recorded at show time is unlocked. pendingIndex is not reset here; only a
        // close or a new show changes it.
        if (pendingIndex >= 0) {
            UnlockStatus.applyUnlock(this, pendingIndex);
        }
        updateCta();
    }
}
