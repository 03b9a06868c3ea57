// Stand-in for the publisher's SDK (not served by any registry): its tracking entry point. Each
// event is written as one log line, so that a reader sees what would be sent.
package com.q1.sdk;

import android.util.Log;

import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.open.SDKOpenAdApi;

public class SDKAdApi {
    private static final String TAG = "SDKAdApi";
    private static final SDKAdApi INSTANCE = new SDKAdApi();

    private String mPushToken;

    public static SDKAdApi getInstance() {
        return INSTANCE;
    }

    public void track(BaseParams params) {
        Log.d(TAG, "track " + params.platform() + " " + params.describe()
                + " revenue=" + params.payRevenue + " currency=" + params.payCurrency
                + " super=" + BaseParams.json(SDKOpenAdApi.getSuperProperties(params.platform())));
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
        Log.d(TAG, "setPushToken " + mPushToken);
    }
}
