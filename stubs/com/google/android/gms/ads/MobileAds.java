// Stand-in for the Google Mobile Ads SDK: an ad service, not rebuilt. Nothing is initialized and
// no ad is ever loaded or shown. Only the members that the app calls are here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
