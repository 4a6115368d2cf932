// Stand-in for the Google Mobile Ads SDK (see MobileAds): a banner's size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * A full-width banner, 50dp high.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
