// Stand-in for the publisher's SDK (not served by any registry): its entry point, with only the
// members the project calls, plus deliverPush, which plays the push server's part.
package com.q1.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.push.server.data.RemoteMessage;
import com.q1.sdk.push.server.ext.FirebaseExt;
import com.q1.sdk.report.utils.ReportSpUtils;

import java.util.UUID;

public class SDKApi {
    private static final String TAG = "SDKApi";
    private static final SDKApi INSTANCE = new SDKApi();

    private Application mApp;
    private FirebaseExt.FirebaseListener mPushListener;
    private final AdjustAttribution mAttribution = new AdjustAttribution();

    public static SDKApi getInstance() {
        return INSTANCE;
    }

    public void onAppAttachBaseContext(Application app) {
        mApp = app;
        Log.d(TAG, "onAppAttachBaseContext " + app.getClass().getName());
    }

    public void onAppCreate(Application app) {
        mApp = app;
        ReportSpUtils.decideFirstRun(prefs());
        Log.d(TAG, "onAppCreate firstRun=" + ReportSpUtils.isFirstRun());
    }

    public Application getApplication() {
        return mApp;
    }

    public SharedPreferences prefs() {
        return mApp.getSharedPreferences("q1_sdk", Context.MODE_PRIVATE);
    }

    /**
     * A value made once per install and kept in the SDK's preferences.
     */
    public String installValue(String key) {
        String value = prefs().getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(key, value).apply();
        }
        return value;
    }

    public void setPushListener(FirebaseExt.FirebaseListener listener) {
        mPushListener = listener;
        listener.onComplete(getFirebaseToken());
    }

    public String getFirebaseToken() {
        return installValue("push_token");
    }

    public AdjustAttribution getAdjustAttribution() {
        return mAttribution;
    }

    /**
     * The push server's part: delivers a message to the registered listener.
     */
    public void deliverPush(String title, String body) {
        if (mPushListener != null) {
            mPushListener.onMessageReceived(new RemoteMessage(title, body));
        }
    }
}
