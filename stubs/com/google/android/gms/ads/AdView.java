// Stand-in for the Google Mobile Ads SDK (see MobileAds): a banner view that stays empty, taking
// no room beyond what its container reserves.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing: no ad service is reached.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
