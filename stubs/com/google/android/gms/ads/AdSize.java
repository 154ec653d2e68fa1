/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever loads, and no
 * load callback is ever called.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
