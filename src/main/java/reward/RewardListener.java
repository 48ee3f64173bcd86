package reward;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.wallpaper.ui.DeferredAction;

/**
 * Once the reward is earned, the download runs when the rewarded ad closes (DeferredAction 1).
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final Object owner;
    public final RewardedAd ad;

    public RewardListener(Object owner, RewardedAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The callback is set only once the reward is earned, so closing the ad early downloads
        // nothing.
        ad.setFullScreenContentCallback(new DeferredAction(1, this));
    }
}
