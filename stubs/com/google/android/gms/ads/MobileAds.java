// Stand-in for Google Mobile Ads' MobileAds: the SDK init; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context) {
        Log.i("Ads", "Mobile Ads initialized for " + context.getPackageName() + "; ads will not fill");
    }
}
