/*
 * Handles one interstitial from start to end: initializeInterstitialAd starts the SDK and keeps
 * the unit id, callInterstitialAds requests an ad with that id, and showInterstitialAds plays
 * whatever ad the last load left. A listener must be set before loading or showing, because every
 * outcome calls it with no null check.
 */
package bradabex.learnswedish.inurduenglish.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import bradabex.learnswedish.inurduenglish.Listner.InterAdListener;

/**
 * Loads and shows one interstitial at a time and reports its events to an InterAdListener.
 * mInterstitialAd is null while no ad is held.
 */
public class AdmobAds {

    public InterstitialAd mInterstitialAd;
    private final Activity mActivity;
    private String mAdUnitId;
    /**
     * Set only through setInterstitialAdListener; the constructor leaves it null.
     */
    private InterAdListener mListener;

    public AdmobAds(Activity activity) {
        mActivity = activity;
    }

    public void initializeInterstitialAd(Activity activity, String adUnitId) {
        // The completion callback does nothing, and nothing here waits for it.
        MobileAds.initialize(activity, initializationStatus -> {});
        mAdUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterAdListener listener) {
        mListener = listener;
    }

    public void callInterstitialAds(boolean isSplash) {
        // When its result arrives, each load replaces any ad held from an earlier one. The unit id
        // is whatever initializeInterstitialAd stored, or null if it was never called.
        InterstitialAd.load(mActivity, mAdUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mListener.adLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        mListener.AdFailed();
                    }
                });
    }

    /**
     * Shows the held ad and reports adClosed once it closes. With no ad held, adClosed is
     * reported at once.
     */
    public void showInterstitialAds(boolean isSplash) {
        if (mInterstitialAd == null) {
            mListener.adClosed();
            return;
        }
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is cleared before adClosed, so a second show with no new load reports
                // adClosed at once instead of playing the same ad again.
                mInterstitialAd = null;
                mListener.adClosed();
            }
        });
        mInterstitialAd.show(mActivity);
    }
}
