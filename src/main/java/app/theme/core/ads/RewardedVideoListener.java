package app.theme.core.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A screen that unlocks rows with rewarded ads.
 */
public interface RewardedVideoListener {
    /**
     * The stored unlocks changed elsewhere.
     */
    void onUnlockChanged();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();

    /**
     * The ad rewarded: store the rows that were waiting for it.
     */
    void applyPendingUnlocks();

    /**
     * The listeners to tell when an unlock is applied, held weakly.
     */
    final class Registry {
        /**
         * Held weakly: a screen that is never unsubscribed drops out once it is garbage collected.
         */
        private static final Set<RewardedVideoListener> subscribers =
                Collections.newSetFromMap(new WeakHashMap<>());

        private Registry() {
        }

        public static void subscribe(RewardedVideoListener listener) {
            subscribers.add(listener);
        }

        public static void unsubscribe(RewardedVideoListener listener) {
            subscribers.remove(listener);
        }

        /**
         * A listener that heard of a loaded ad waits for the unlock it may lead to.
         */
        public static void onRewardedVideoAdLoaded(RewardedVideoListener listener) {
            // Subscribing twice is harmless, because the set holds each listener once.
            subscribe(listener);
        }

        /**
         * Tells every subscriber but the one that applied the unlock.
         */
        static void notifyUnlockChanged(RewardedVideoListener source) {
            // Copied first, so a listener that subscribes or unsubscribes inside onUnlockChanged
            // does not break the loop. A null source tells every subscriber.
            for (RewardedVideoListener listener : new ArrayList<>(subscribers)) {
                if (listener != source) {
                    listener.onUnlockChanged();
                }
            }
        }
    }
}
