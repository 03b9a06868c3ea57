// Stand-in for the publisher's SDK (not served by any registry): the application's lifecycle
// calls, logged as they reach it.
package com.q1.sdk.business.open;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

public class SDKOpenApi {
    private static final String TAG = "SDKOpenApi";

    public static void onAppConfigurationChanged(Application app, Configuration newConfig) {
        Log.d(TAG, "onAppConfigurationChanged " + newConfig);
    }

    public static void onTerminate(Application app) {
        Log.d(TAG, "onTerminate " + app.getClass().getName());
    }
}
