/*
 * Writes debug log lines under one fixed tag, after String.format fills in the arguments.
 */
package com.ok.unitycore.core;

import android.util.Log;

public class OKSDK {
    private static final String TAG = "OKSDK";

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
