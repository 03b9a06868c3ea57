/*
 * Application subclass that ties the SDK into the app lifecycle. Each override calls super first,
 * then hands the app (and, where given, the new configuration) to the SDK.
 */
package com.q1.ext;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.q1.sdk.SDKApi;
import com.q1.sdk.business.open.SDKOpenApi;
import com.q1.sdk.startup.Q1AppInitializer;

public class Q1Application extends MultiDexApplication {
    int channelType = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Q1AppInitializer.getInstance(this).discoverAndInitialize();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls attachBaseContext before onCreate, so the SDK sees the app before
        // initializers run.
        SDKApi.getInstance().onAppAttachBaseContext(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKOpenApi.onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SDKOpenApi.onTerminate(this);
    }
}
