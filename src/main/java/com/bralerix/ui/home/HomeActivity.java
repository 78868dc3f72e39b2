/*
 * Hosts the home screen: a three-page fragment pager switched by top-bar icons, a wallpaper
 * button, and back handling that opens dialogs instead of closing. The to_more_apps extra is
 * honoured both at creation and when a new intent reaches a running instance.
 */
package com.bralerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralerix.ui.home.preview.KeyboardPreviewFragment;
import com.bralerix.ui.home.theme.MoreAppsFragment;
import com.bralerix.ui.home.unlock.HomeUnlockFragment;

import java.io.File;

import app.moreapps.RedeemDialog;
import app.rate.RateDialog;
import app.ui.binding.HomeActivityBinding;
import app.wallpaper.WallpaperUtilKt;

/**
 * Three pages: the keyboard preview, more keyboards and more apps. "to_more_apps" opens the last.
 */
public class HomeActivity extends FragmentActivity {
    public static final int PAGE_PREVIEW = 0;
    public static final int PAGE_MORE_KEYBOARDS = 1;
    public static final int PAGE_MORE_APPS = 2;

    private HomeActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 and 1 gets the more-apps fragment; getCount keeps
                // positions within 0 to 2.
                switch (position) {
                    case PAGE_PREVIEW:
                        return new KeyboardPreviewFragment();
                    case PAGE_MORE_KEYBOARDS:
                        return new HomeUnlockFragment();
                    default:
                        return new MoreAppsFragment();
                }
            }

            @Override
            public int getCount() {
                // Must stay in step with the page constants and the switch above.
                return 3;
            }
        });
        binding.keyboardPreviewIV.setOnClickListener(v -> binding.viewPager.setCurrentItem(PAGE_PREVIEW));
        binding.keyboardMoreIV.setOnClickListener(v -> binding.viewPager.setCurrentItem(PAGE_MORE_KEYBOARDS));
        binding.moreAppsIV.setOnClickListener(v -> binding.viewPager.setCurrentItem(PAGE_MORE_APPS));
        binding.wallpaperIV.setOnClickListener(v -> applyDefaultWallpaper());
        openRequestedPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openRequestedPage(intent);
    }

    private void openRequestedPage(Intent intent) {
        // Without the extra, the pager keeps its current page, so a plain new intent does not move
        // it.
        if (intent.getBooleanExtra("to_more_apps", false)) {
            binding.viewPager.setCurrentItem(PAGE_MORE_APPS);
        }
    }

    private void applyDefaultWallpaper() {
        File wallpaper = WallpaperUtilKt.saveDefaultWallpaper(this);
        // A null file means nothing was saved, so no wallpaper is applied.
        if (wallpaper != null) {
            WallpaperUtilKt.applyWallpaper(this, wallpaper);
        }
    }

    /**
     * Back asks for a rating once; after that it offers the redeem dialog, whose back asks to exit.
     */
    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes the activity by itself; what happens next
        // is left to the dialogs.
        if (RateDialog.canShowRateDialog(this)) {
            new RateDialog(this).tryShow(this, null);
        } else {
            new RedeemDialog().showDialog(getSupportFragmentManager(), "redeem");
        }
    }
}
