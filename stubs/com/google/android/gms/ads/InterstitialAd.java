/*
 * Stand-in for the ads SDK's interstitial, which is not served. There is no ad network here, so
 * no ad is ever loaded: a() answers false and showing does nothing.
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
    public boolean a() {
        return false;
    }

    public void show() {
    }

    /** The same as show(), in the other form the code calls. */
    public void b() {
        show();
    }

    public void setAdListener(AdListener listener) {
    }
}
