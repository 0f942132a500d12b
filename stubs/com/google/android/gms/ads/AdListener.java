// Stand-in for Google Mobile Ads' listener (not the real SDK): no ad is served, so the stand-ins never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
