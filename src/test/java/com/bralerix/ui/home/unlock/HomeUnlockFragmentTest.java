/*
 * Tests of the unlock page, reached through keyboardMoreIV. Each target row (wa, tt, fb, ins, tg,
 * all) has a lock layout, mask, unlock icon, loading icon and apply text. A tap on a locked row
 * requests a rewarded ad; the loading icon shows while it plays, and the reward swaps the lock for
 * the apply text of that row only. A tap while an ad is still on its way is logged but unlocks
 * nothing. Closing the ad before the reward leaves the row locked. An unlock stays in force for a
 * newly built home. Cards and apply texts open DetailActivity with an "index" extra. Analytics are
 * read from log lines tagged "Analytics".
 */
package com.bralerix.ui.home.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.theme.core.ads.RewardAdManager;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.couple.kiss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeUnlockFragmentTest {

    static Activity openPage() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.keyboardMoreIV).performClick();
        // The idle completes the page switch before any view of the page is looked up.
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Matches by substring, so a target of "t" would also match a line holding "target=tt".
     */
    static boolean logged(String action, String target) {
        return ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.contains(action) && l.msg.contains("target=" + target));
    }

    /**
     * Consumes the next started intent and expects DetailActivity. It returns -1 if the "index"
     * extra is missing.
     */
    static int openedIndex(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("index", -1);
    }

    @Test
    public void oneTapOnLockedRowUnlocksItThroughRewardedAd() {
        Activity home = openPage();
        assertTrue(shown(home, R.id.unlockWALayout) && shown(home, R.id.waMaskView) && shown(home, R.id.waUnlockIV));
        assertTrue(!shown(home, R.id.applyWATV) && !shown(home, R.id.waLoadingIV));
        tap(home, R.id.unlockWALayout);
        // Running just one queued task stops the flow while the ad is showing, before the reward;
        // the idle() after it delivers the rest.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the ad arrives and is being shown
        assertTrue(shown(home, R.id.waLoadingIV) && !shown(home, R.id.applyWATV));
        idle();
        assertTrue(shown(home, R.id.applyWATV));
        assertTrue(!shown(home, R.id.unlockWALayout) && !shown(home, R.id.waMaskView));
        // Unlocking wa leaves tg locked, so each row unlocks on its own.
        assertTrue(shown(home, R.id.unlockTGLayout) && shown(home, R.id.tgUnlockIV));
        assertTrue(logged("unlock_click", "wa"));
    }

    @Test
    public void cardsAndApplyTextsOpenDetailAtTheirIndex() {
        Activity home = openPage();
        // Card i is expected to open index i: wa 0, tt 1, fb 2, ins 3, tg 4, all 5.
        int[] cards = {R.id.waCardView, R.id.ttCardView, R.id.fbCardView, R.id.insCardView, R.id.tgCardView,
                R.id.allCardView};
        for (int i = 0; i < cards.length; i++) {
            tap(home, cards[i]);
            assertEquals(i, openedIndex(home));
        }
        tap(home, R.id.applyAllTV);
        // applyAllTV opens index 5, the same as allCardView.
        assertEquals(5, openedIndex(home));
        assertTrue(logged("apply_click", "all"));
    }

    @Test
    public void tapWhileAdIsOnItsWayDoesNotUnlockThatRow() {
        Activity home = openPage();
        tap(home, R.id.unlockWALayout);
        // The second tap comes before any idle, while the wa ad is still pending. Its click is
        // logged, but only wa is expected to unlock.
        tap(home, R.id.unlockTGLayout);
        assertTrue(logged("unlock_click", "tg"));
        idle();
        assertTrue(shown(home, R.id.applyWATV));
        assertTrue(shown(home, R.id.unlockTGLayout) && !shown(home, R.id.applyTGTV));
    }

    @Test
    public void adClosedBeforeRewardLeavesRowLockedAndNextTapUnlocks() {
        Activity home = openPage();
        tap(home, R.id.unlockFbLayout);
        shadowOf(Looper.getMainLooper()).runOneTask(); // the ad arrives and is shown
        // The closed callback is called directly after the ad is shown and before any reward is
        // delivered.
        RewardAdManager.instance.onRewardedVideoAdClosed(); // the user closes it early
        idle();
        assertTrue(shown(home, R.id.unlockFbLayout) && !shown(home, R.id.applyFbTV));
        // With no ad pending any more, a new tap goes through the full flow and unlocks the row.
        tap(home, R.id.unlockFbLayout);
        idle();
        assertTrue(shown(home, R.id.applyFbTV));
    }

    @Test
    public void unlockIsKeptForANewPage() {
        Activity first = openPage();
        tap(first, R.id.unlockTTLayout);
        idle();
        // A second HomeActivity is built, so the tt unlock must be kept outside the first
        // activity. wa, never unlocked, stays locked.
        Activity home = openPage();
        assertTrue(shown(home, R.id.applyTTTV) && !shown(home, R.id.unlockTTLayout));
        assertTrue(shown(home, R.id.unlockWALayout));
        tap(home, R.id.applyTTTV);
        // applyTTTV opens index 1, as ttCardView does.
        assertEquals(1, openedIndex(home));
        assertTrue(logged("apply_click", "tt"));
    }
}
