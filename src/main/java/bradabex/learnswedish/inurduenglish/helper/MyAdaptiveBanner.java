package bradabex.learnswedish.inurduenglish.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import bradabex.learnswedish.inurduenglish.R;

/**
 * Loads one adaptive banner into the given container, sized to the container's width once it has
 * been laid out.
 */
public class MyAdaptiveBanner {
     private AdView adView;
     FrameLayout adContainerView;
     Activity mContext;
    public MyAdaptiveBanner(Activity mContext, FrameLayout mFrameLayout){
        this.mContext =mContext;
        adContainerView = mFrameLayout;
        // The empty callback means loading does not wait for initialization to finish.
        MobileAds.initialize(mContext, initializationStatus -> {});
               // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(this::loadBanner);
    }

    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(mContext);
        adView.setAdUnitId(mContext.getString(R.string.admob_banner_id));

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        // Any earlier views in the container are removed first, so it only ever holds this banner.
        adContainerView.addView(adView);

        // Start loading the ad in the background.
        AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is in pixels and stays 0 until the first layout pass.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive sizes take dp, so e.g. 1080 px at density 2.625 gives 411 dp (truncated).
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }
    }
