/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever loads, and no
 * load callback is ever called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
