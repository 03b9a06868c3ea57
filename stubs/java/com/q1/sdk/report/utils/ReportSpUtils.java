// Stand-in for the publisher's SDK (not served by any registry): the first run of the install,
// decided once at the SDK's onAppCreate from a flag in its preferences.
package com.q1.sdk.report.utils;

import android.content.SharedPreferences;

public class ReportSpUtils {
    private static boolean sFirstRun;

    public static void decideFirstRun(SharedPreferences prefs) {
        sFirstRun = !prefs.getBoolean("launched", false);
        prefs.edit().putBoolean("launched", true).apply();
    }

    public static boolean isFirstRun() {
        return sFirstRun;
    }
}
