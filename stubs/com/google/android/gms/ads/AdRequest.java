// Stand-in for the ads SDK, which the project does not hold: it shows no ads.
package com.google.android.gms.ads;

/** An ad request: it carries nothing, since no ad server is asked. */
public class AdRequest {

    /**
     * This builder has no setters; the SDK's builder also takes keywords, test devices and extras
     * before build.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
