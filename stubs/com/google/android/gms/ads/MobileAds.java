// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds, Play services):
// initialising only logs; no ad network is used.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    static final String TAG = "Ads";

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "MobileAds.initialize " + applicationCode);
    }
}
