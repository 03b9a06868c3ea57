/*
 * Robolectric tests of the device classes. With 2 GiB of total memory, a BrandDevice is expected
 * to rate low and report no notch. XiaomiDevice is expected to find a notch from either the
 * ro.miui.notch property or the force_black global setting. When force_black is the source, its
 * notch width is expected to equal the status bar height.
 */
package com.ok.unitycore.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class BrandDeviceTest {
    /**
     * Robolectric builds a fresh application for each test, so settings written in one test do not
     * reach the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twoGigabytesIsLowWithNoNotch() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 2048 MiB as bytes: 2048 * 1024 * 1024 = 2,147,483,648, which is past int range; the L on
        // the first factor keeps the whole product in long.
        info.totalMem = 2048L * 1024 * 1024;
        // The shadow hands this info back from getMemoryInfo, so any memory query during init sees
        // this total.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        BrandDevice device = new BrandDevice();
        device.init(context);
        assertEquals(BrandDevice.DEVICE_LEVEL_LOW, device.getDevicePerformance());
        assertFalse(device.getHasNotch());
        // With no notch, the width is expected to be zero rather than a default size.
        assertEquals(0, device.getNotchWidth());
    }

    @Test
    public void xiaomiNotchFromForceBlackThenProperty() {
        XiaomiDevice none = new XiaomiDevice();
        // Baseline: with neither the property nor the setting present, no notch is expected.
        none.init(context);
        assertFalse(none.getHasNotch());

        // Each case changes its inputs first, then builds and initialises a new instance.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        XiaomiDevice property = new XiaomiDevice();
        property.init(context);
        assertTrue(property.getHasNotch());

        // Setting the property back to 0 isolates the setting, so the notch below can only come
        // from force_black.
        ShadowSystemProperties.override("ro.miui.notch", "0");
        Settings.Global.putInt(context.getContentResolver(), "force_black", 1);
        XiaomiDevice forced = new XiaomiDevice();
        forced.init(context);
        assertTrue(forced.getHasNotch());
        Resources res = context.getResources();
        // The framework's status bar height in pixels; the positive check keeps the last assertion
        // from passing on two zeros.
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        assertEquals(statusBar, forced.getNotchWidth());
    }
}
