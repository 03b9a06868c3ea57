/*
 * Xiaomi variant of the notch hooks that BrandDevice.init calls. A notch is reported when the
 * global "force_black" setting is 1, or otherwise when the system property "ro.miui.notch" equals
 * "1". The property is read through reflection, and any failure on that path reports no notch. The
 * size comes from the platform's status bar dimension resources.
 */
package com.ok.unitycore.brand;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import com.ok.unitycore.core.OKSDK;

import java.lang.reflect.Method;

public class XiaomiDevice extends BrandDevice {
    private static final String LogTag = "Xiaomi_Adapt";

    @Override
    protected int[] getNotchSize(Context context) {
        // Slot 0 gets the "status_bar_width" dimension and slot 1 the "status_bar_height"
        // dimension; a resource that does not exist leaves its slot at 0.
        int[] ret = new int[]{0, 0};
        Resources res = context.getResources();
        int heightId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (heightId > 0) {
            // getIdentifier returns 0 for an unknown resource, hence the check before reading the
            // pixel size.
            ret[1] = res.getDimensionPixelSize(heightId);
        }
        int widthId = res.getIdentifier("status_bar_width", "dimen", "android");
        if (widthId > 0) {
            ret[0] = res.getDimensionPixelSize(widthId);
        }
        return ret;
    }

    @Override
    protected boolean hasNotchInScreen(Context context) {
        boolean ret = false;
        try {
            // A missing setting falls back to 0, which leads to the property check.
            int notch = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
            // When force_black is 1 the result stays true and the property is not read.
            ret = true;
            if (notch != 1) {
                // SystemProperties is loaded through reflection, and any exception thrown here
                // goes to the catch blocks, which return false.
                Class systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method get = systemProperties.getMethod("get", String.class);
                Object value = get.invoke(systemProperties, "ro.miui.notch");
                if (value != null) {
                    // Only the exact string "1" counts as having a notch; an empty or other value
                    // gives false.
                    ret = value.equals("1");
                } else {
                    ret = false;
                }
            }
        } catch (ClassNotFoundException e) {
            OKSDK.log("error hasNotchInScreen_Xiaomi ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException e) {
            OKSDK.log("error hasNotchInScreen_Xiaomi NoSuchMethodException");
            return false;
        } catch (Exception e) {
            OKSDK.log("error hasNotchInScreen_Xiaomi Exception:%s", e.getMessage());
            return false;
        }

        OKSDK.log("%b", ret);
        return ret;
    }
}
