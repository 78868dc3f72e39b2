/*
 * Runs the splash screen. It shows the background and icon and spins the loading image. One
 * main-thread Handler steps a fake progress bar, cycles the loading frames and posts the move to
 * the next screen. Offline, the steps and timeout are short (30 ms, 3000 ms). Online, they are
 * longer (70 ms, 7000 ms) and an ad load is requested; a finished load, or an ad already ready,
 * replaces the wait with a one-second delayed navigation. navigateNext picks the guide or the push
 * screen from the launching Intent's "data" extra and finishes the activity, and pausing also
 * finishes it.
 */
package com.bralerix.ui.entry.splash;

import app.core.analytics.Analytics;
import app.common.InstallChecker;
import app.theme.common.ad.AdManager;
import app.theme.core.ads.AdManagerHolder;
import app.theme.core.databinding.SplashBinding;
import app.base.BaseBindingFragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;

public final class SplashFragment extends BaseBindingFragment<SplashBinding> {
    private static final Companion companion = new Companion(null);

    public SplashFragment() {
        // The three tasks are built once and kept in final fields so that removeCallbacks matches
        // the exact instances posted earlier, since Handler compares runnables by identity.
        rotateRunnable = () -> rotateFrameTask(SplashFragment.this);
        progressRunnable = () -> stepProgressTask(SplashFragment.this);
        navigateRunnable = () -> navigateNextTask(SplashFragment.this);
    }

    @Override
    protected void onInitView() {
        Glide.with(this).load(R.drawable.splash_bg).into(getBinding().backgroundImage);
        getBinding().iconImage.setImageResource(R.drawable.ic_icon);
        startRotation();
        if (!InstallChecker.isNetworkAvailable(requireContext().getApplicationContext())) {
            progressDelay = 30;
            timeoutDelay = 3000;
            Toast.makeText(requireContext().getApplicationContext(), R.string.out_of_network, Toast.LENGTH_SHORT).show();
        } else {
            progressDelay = 70;
            timeoutDelay = 7000;
            // When an ad is already ready, only the one-second navigation is posted and the method
            // returns. Frame cycling, progress stepping and the timeout are never scheduled, so
            // the Y-axis spin started above is all that moves.
            if (AdManagerHolder.getInstance().isAdReady()) {
                scheduleNavigation();
                return;
            } else {
                // onPause sets this listener back to null. Until then, a finished load posts the
                // one-second navigation, which also removes the pending timeout task.
                AdManagerHolder.getInstance().setListener(new AdManager.AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        SplashFragment.onAdReady(SplashFragment.this);
                    }
                });
                AdManagerHolder.getInstance().loadAd();
            }
        }

        // 定时替换 loading 图片
        scheduleRotation();

        // 定时变化进度
        scheduleProgress();

        // 定时超时进入下一步
        scheduleTimeout();
    }

    @Override
    protected SplashBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return SplashBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        stopAnimations();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManagerHolder.getInstance().setListener(null);
        // Leaving the splash for the background ends the activity rather than resuming it later;
        // navigateNext's own finish call covers the normal path.
        requireActivity().finish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent(getContext(),"splash_normal", "show");
    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final int[] loadingFrames = {
            R.drawable.loading1,
            R.drawable.loading2,
            R.drawable.loading3,
            R.drawable.loading4,
            R.drawable.loading5
    };
    private int frameIndex;

    private ValueAnimator rotateAnimator;

    /**
     * Chosen once when the class loads, so all instances in the process share them. Stage one
     * falls in 20..54 and stage two in 55..79, so stage one is always reached first; for example,
     * 37 and 62 switch the status text at 37% and 62%.
     */
    private static final int progressStageOne = Random.Default.nextInt(35) + 20;
    private static final int progressStageTwo = Random.Default.nextInt(25) + 55;

    // 进度相关
    private int progress = 0;

    // 控制时间
    private long progressDelay;
    private long timeoutDelay;

    /**
     * All delayed work goes through this main-thread handler, which lets stopAnimations drop every
     * pending task with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable rotateRunnable;
    private final Runnable progressRunnable;
    private final Runnable navigateRunnable;

    private static final void rotateFrameTask(SplashFragment fragment) {
        fragment.rotateFrame();
    }

    private final void rotateFrame() {
        // Wraps modulo the five frames: starting from 0, the first tick shows loading2 and the
        // fifth tick returns to loading1.
        frameIndex = (frameIndex + 1) % loadingFrames.length;
        getBinding().loadingImage.setImageResource(loadingFrames[frameIndex]);

        // 下一次
        scheduleRotation();
    }

    private final void stopAnimations() {
        // A null token removes every posted runnable, including the one-second navigation lambda,
        // which has no field of its own.
        handler.removeCallbacksAndMessages(null);
        rotateAnimator.cancel();
        getBinding().loadingImage.clearAnimation();
    }

    private final void scheduleRotation() {
        handler.removeCallbacks(rotateRunnable);
        // Each frame stays for 600 ms. rotateFrame re-posts itself, so removing first keeps only
        // one chain alive.
        handler.postDelayed(rotateRunnable, 300 * 2);
    }

    private final void scheduleProgress() {
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, progressDelay);
    }

    private static final void stepProgressTask(SplashFragment fragment) {
        fragment.incrementProgress();
    }

    private final void scheduleTimeout() {
        handler.removeCallbacks(navigateRunnable);
        handler.postDelayed(navigateRunnable, timeoutDelay);
    }

    public static final void onAdReady(SplashFragment fragment) {
        fragment.scheduleNavigation();
    }

    private final void scheduleNavigation() {
        // Dropping the timeout task means only the delayed lambda posted below will navigate on
        // this path.
        handler.removeCallbacks(navigateRunnable);
        handler.postDelayed(() -> navigateDelayedTask(SplashFragment.this),
                1000);
    }

    private static final void navigateDelayedTask(SplashFragment fragment) {
        // The delayed callback can run after the view is gone; the isAdded check keeps
        // requireActivity from throwing on a detached fragment.
        if (!fragment.isAdded()) return;
        fragment.stopAnimations();
        fragment.navigateNext();
    }

    private final void startRotation() {
        // Spins around the vertical axis once every 1200 ms until cancelled. onInitView calls this
        // first, so rotateAnimator is set before any path reaches stopAnimations.
        rotateAnimator = ObjectAnimator.ofFloat(getBinding().loadingImage, "rotationY", 0f, 360f).setDuration(1200);

        // 单独开一个自转
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    @SuppressLint("SetTextI18n")
    private final void incrementProgress() {
        // Stops re-posting at 100, which ends the progress chain. At 70 ms per step the bar
        // reaches 100 after about 7000 ms, matching the online timeout; at 30 ms it takes about
        // 3000 ms, matching the offline one.
        if (progress >= 100) return;

        progress++;
        getBinding().progressBar.setProgress(progress);
        getBinding().progressText.setText(progress + "%");

        if (progress == progressStageOne) {
            getBinding().statusText.setText(R.string.check_progress_2);
        } else if (progress == progressStageTwo) {
            getBinding().statusText.setText(R.string.check_progress_3);
        }

        scheduleProgress();
    }

    private final void navigateNext() {
        final Activity activity = requireActivity();
        // A null Intent, a missing extra or a blank string all lead to GuideActivity; any other
        // value is handed to PushActivity.
        String data = activity.getIntent() == null ? null : activity.getIntent().getStringExtra("data");
        if (data == null || StringsKt.isBlank(data)) {
            startActivity(new Intent(getContext(), GuideActivity.class));
        } else {
            PushActivity.Launcher.launch(activity, data);
        }

        // 关闭当前页面
        activity.finish();

    }

    private static final void navigateNextTask(SplashFragment fragment) {
        fragment.navigateNext();
    }
}
