/*
 * Stores the application and seeds a static map with the device id, which callers read back
 * through GetAdjustMap. trackEvent turns a JSON object's fields into string params and sends them
 * through SDKAdApi as a plain report.
 */
package com.q1.support;

import android.app.Application;

import com.q1.sdk.SDKAdApi;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.open.SDKOpenApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The project's wrapper over the SDK; AdjustProxy registers its Adjust properties.
 */
public class Q1SDKWrapper {
    private static Application sApp;
    /**
     * Shared and mutable: GetAdjustMap returns this very map, so any caller's change is seen by
     * every later reader.
     */
    private static final Map<String, String> sAdjustMap = new HashMap<>();

    public static void init(Application app) {
        sApp = app;
        // init has to run before anyone reads device_id from the map; calling it again overwrites
        // the same key.
        sAdjustMap.put("device_id", SDKOpenApi.getConfiguration().getUuid());
    }

    /**
     * Tracks the SDK's own report. The JSON's fields become string params; "" sends none.
     */
    public static void trackEvent(String eventName, String json) {
        try {
            BaseParams params = new BaseParams();
            params.eventName = eventName;
            // An empty string leaves params null; a null json throws inside the try and is only
            // printed, so nothing is tracked.
            if (!json.isEmpty()) {
                JSONObject jsonObject = new JSONObject(json);
                Map<String, Object> paramMap = new HashMap<>();
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // getString turns numbers and booleans into text, for example {"n": 3} gives n
                    // = "3".
                    paramMap.put(key, jsonObject.getString(key));
                }
                params.params = paramMap;
            }
            SDKAdApi.getInstance().track(params);
        } catch (Exception e) {
            // Malformed JSON or any failure from the SDK is printed and swallowed, so the caller
            // never sees an error and the event is not tracked.
            e.printStackTrace();
        }
    }

    public static Map<String, String> GetAdjustMap() {
        return sAdjustMap;
    }
}
