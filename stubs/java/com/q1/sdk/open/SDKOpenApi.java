// Stand-in for the publisher's SDK (not served by any registry): the configuration with the
// device id, made once per install and kept in the SDK's preferences.
package com.q1.sdk.open;

import com.q1.sdk.SDKApi;

public class SDKOpenApi {
    private static final Configuration CONFIGURATION = new Configuration();

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static class Configuration {
        public String getUuid() {
            return SDKApi.getInstance().installValue("device_id");
        }
    }
}
