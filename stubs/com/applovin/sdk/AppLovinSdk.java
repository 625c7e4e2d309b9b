// Stand-in for the AppLovin ads SDK's entry point: initialising does nothing, no ad service is
// reached.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
