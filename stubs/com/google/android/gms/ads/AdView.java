// Stand-in for the ads SDK, which the project does not hold: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner's place: with no ad server to answer, a loaded banner shows plain light grey. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here loading only paints the view light grey at once, which MainActivityTest checks; the
     * SDK's loadAd fetches a banner in the background and requires the ad size and unit id to be
     * set first.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
