// Stand-in for the ads SDK, which the project does not hold: it shows no ads.
package com.google.android.gms.ads;

/** Told of an ad's events; each does nothing until overridden. */
public abstract class AdListener {

    /**
     * Only these two callbacks exist here; the SDK's listener also has ones such as
     * onAdFailedToLoad and onAdOpened.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
