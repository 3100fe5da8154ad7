// Stand-in for the ads SDK, which the project does not hold: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loading marks it loaded at once, and showing it closes it at once. */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is dropped, so loadAd works without one, unlike the SDK.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loads synchronously, calling onAdLoaded before returning.
        loaded = true;
        if (adListener != null) adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens nothing: clears loaded and calls onAdClosed at once, even if nothing was loaded,
     * whereas the SDK reports closing only when the user dismisses the ad.
     */
    public void show() {
        loaded = false;
        if (adListener != null) adListener.onAdClosed();
    }
}
