/*
 * Shows three fixed guide images in an auto-scrolling pager with a dot indicator. The pager turns
 * every three seconds and wraps to the first page until continue or close opens home and finishes
 * this screen.
 */
package com.bralerix.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import app.ui.binding.GuideActivityBinding;
import app.ui.binding.GuideItemBinding;

/**
 * Guide pages that turn by themselves; continue or close leads home.
 */
public class GuideActivity extends Activity {
    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};
    /**
     * Milliseconds between page turns.
     */
    private static final long PAGE_INTERVAL = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideActivityBinding binding = GuideActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each page's inflated root is matched by identity in isViewFromObject and removed in
        // destroyItem.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GuideItemBinding page = GuideItemBinding.inflate(getLayoutInflater(), container, true);
                page.guideIV.setImageResource(PAGES[position]);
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
        // Bound after the adapter is set, because the indicator reads the current item at once and
        // the page count when it draws.
        binding.indicator.setViewPager(binding.viewPager);
        // The pager stops its own scrolling when it is detached, so finishing needs no explicit
        // stop.
        binding.viewPager.startAutoScroll(PAGE_INTERVAL);
        binding.continueTV.setOnClickListener(v -> openHome());
        binding.closeIV.setOnClickListener(v -> openHome());
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the guide off the back stack, so back from home does not return here.
        finish();
    }
}
