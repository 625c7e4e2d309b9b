// Stand-in for the Google Mobile Ads SDK's entry point: initialising does nothing, no ad
// service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
