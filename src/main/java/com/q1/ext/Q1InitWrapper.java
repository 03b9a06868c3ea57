/*
 * Performs app-start setup for the SDK in order: app creation, ExtUtils, Q1SDKWrapper, then an
 * event.
 */
package com.q1.ext;

import android.util.Log;

import com.q1.sdk.SDKApi;
import com.q1.support.Q1SDKWrapper;

public class Q1InitWrapper {
    public static void initApp(Q1Application app){
        Log.d("Unity ", "Q1InitWrapper: initApp init start");
        SDKApi.getInstance().onAppCreate(app);

        ExtUtils.init(app);
        Q1SDKWrapper.init(app);
        Log.d("Unity ", "Q1InitWrapper: initApp init end");
        // Tracked only after both init calls, with an empty parameter string.
        Q1SDKWrapper.trackEvent("application_on_create", "");
    }
}
