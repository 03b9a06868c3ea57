/*
 * Startup initializer whose create hands the application to Q1InitWrapper.initApp.
 */
package com.q1.ext;

import android.content.Context;
import android.util.Log;

import com.q1.sdk.startup.instance.GameInitializer;

public class Q1Initializer extends GameInitializer {
    @Override
    public String create(Context context) {
        Log.d("Unity ", "Q1Initializer: create");
        if (context instanceof Q1Application) {
            Log.d("Unity ", "Q1Initializer: initApp");
            Q1InitWrapper.initApp((Q1Application)context);
        } else {
            // Any other context type aborts startup with this exception.
            throw new RuntimeException("context 传入类型错误!!!");
        }

        return "";
    }
}
