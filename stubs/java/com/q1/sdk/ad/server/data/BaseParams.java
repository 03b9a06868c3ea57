// Stand-in for the publisher's SDK (not served by any registry): the event params. A plain
// BaseParams is the SDK's own report; the nested classes go to Facebook, Firebase and Adjust.
package com.q1.sdk.ad.server.data;

import com.q1.sdk.common.constants.PlatformConstants;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class BaseParams {
    public String eventName;
    public Map<String, Object> params;
    public double payRevenue;
    public String payCurrency;

    public String platform() {
        return "report";
    }

    public String describe() {
        return "name=" + eventName + " params=" + json(params);
    }

    /**
     * A map as the JSON that is sent, keys sorted: text values are quoted, numbers are not.
     */
    public static String json(Map<String, ?> map) {
        return map == null ? "null" : new JSONObject(new TreeMap<>(map)).toString();
    }

    public static class FacebookParams extends BaseParams {
        @Override
        public String platform() {
            return "facebook";
        }
    }

    public static class FirebaseParams extends BaseParams {
        @Override
        public String platform() {
            return "firebase";
        }
    }

    public static class AdjustParams extends BaseParams {
        public String eventToken;
        public String orderId;
        public String callBackId;
        public Map<String, String> callBackParams;
        public Map<String, String> partnerParams;

        @Override
        public String platform() {
            return PlatformConstants.Adjust;
        }

        @Override
        public String describe() {
            return "name=" + eventToken + " orderId=" + orderId + " callBackId=" + callBackId
                    + " callBackParams=" + json(callBackParams) + " partnerParams=" + json(partnerParams);
        }
    }
}
