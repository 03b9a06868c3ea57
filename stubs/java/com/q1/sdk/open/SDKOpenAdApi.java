// Stand-in for the publisher's SDK (not served by any registry): super properties, kept per
// platform and sent with each later event of that platform, and the Adjust restart.
package com.q1.sdk.open;

import android.util.Log;

import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.common.constants.PlatformConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SDKOpenAdApi {
    private static final String TAG = "SDKOpenAdApi";
    private static final Map<String, Map<String, String>> sSuperProperties = new HashMap<>();

    public static void registerSuperProperties(String platform, Map<String, String> properties) {
        getSuperProperties(platform).putAll(properties);
        Log.d(TAG, "registerSuperProperties " + platform + " " + getSuperProperties(platform));
    }

    public static void clearSuperProperties(String platform) {
        sSuperProperties.remove(platform);
        Log.d(TAG, "clearSuperProperties " + platform);
    }

    public static void restartAdjust(AdjustConfigData data) {
        Log.d(TAG, "restartAdjust super=" + getSuperProperties(PlatformConstants.Adjust));
    }

    public static Map<String, String> getSuperProperties(String platform) {
        Map<String, String> properties = sSuperProperties.get(platform);
        if (properties == null) {
            properties = new TreeMap<>();
            sSuperProperties.put(platform, properties);
        }
        return properties;
    }
}
