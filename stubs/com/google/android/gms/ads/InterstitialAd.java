/*
 * Stand-in for the ads SDK's interstitial, which is not served. There is no ad network here, so
 * no ad is ever loaded: isLoaded() answers false and showing does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Ignored here; the SDK keeps it for ad events.
     */
    public void setAdListener(AdListener listener) {
    }
}
