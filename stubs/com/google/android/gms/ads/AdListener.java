/* Stand-in for the ads SDK's listener, which is not served. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a shown interstitial closes; the stand-in never shows one. */
    public void onAdClosed() {
    }
}
