/*
 * Static pass-throughs from game code to the Q1 SDK's Adjust features: restarting Adjust, managing
 * Adjust super properties, passing the push token, reading attribution and tracking events.
 * trackEvent converts an AdjustEvent into BaseParams.AdjustParams before handing it to SDKAdApi.
 */
package com.q1.Adjust;

import com.q1.sdk.SDKAdApi;
import com.q1.sdk.SDKApi;
import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.common.constants.PlatformConstants;
import com.q1.sdk.open.SDKOpenAdApi;
import com.q1.support.Q1SDKWrapper;

import java.util.HashMap;
import java.util.Map;

public class AdjustProxy {
    private static final String TAG = "AdjustProxy";
    public static void RestartAdjust(AdjustConfigData data) {
        SDKOpenAdApi.registerSuperProperties(PlatformConstants.Adjust, Q1SDKWrapper.GetAdjustMap());
        SDKOpenAdApi.restartAdjust(data);
    }


    //通知推送token
    public static void setPushToken(String pushToken) {
        SDKAdApi.getInstance().setPushToken(pushToken);
    }

    public static void ReadOaid() {
    }


    public static AdjustAttribution GetAdjustAttribution() {
        return SDKApi.getInstance().getAdjustAttribution();
    }

    public static void RegisterSuperProperties(String key,String value) {
        // Each call wraps the single key/value pair in a fresh map that holds only that pair.
        Map<String, String> param = new HashMap<>();
        param.put(key, value);
        SDKOpenAdApi.registerSuperProperties(PlatformConstants.Adjust, param);
    }

    public static void ClearSuperProperties() {
        SDKOpenAdApi.clearSuperProperties(PlatformConstants.Adjust);
    }

    public static void trackEvent(AdjustEvent adjustEvent) {
        // Any exception is caught and printed, including a NullPointerException from a null
        // adjustEvent. The caller gets no failure signal and the event is simply not tracked.
        try {
            BaseParams.AdjustParams params = new BaseParams.AdjustParams();
            params.eventToken = adjustEvent.eventToken;
            params.orderId = adjustEvent.orderId;
            params.payRevenue = adjustEvent.payRevenue;
            params.payCurrency = adjustEvent.payCurrency;
            params.callBackParams = adjustEvent.callBackParams;
            params.partnerParams = adjustEvent.partnerParams;
            params.callBackId = adjustEvent.callBackId;

            SDKAdApi.getInstance().track(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
