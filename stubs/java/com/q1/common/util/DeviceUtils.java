// Stand-in for the publisher's common library (not served by any registry): package facts.
package com.q1.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.q1.sdk.SDKApi;

public class DeviceUtils {
    public static String getAppVer() {
        Context app = SDKApi.getInstance().getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageFirstInstallTime(Activity activity) {
        try {
            long time = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            return StringUtil.timeStampDate(time);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
