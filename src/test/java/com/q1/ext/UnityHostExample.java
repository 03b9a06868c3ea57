/*
 * Runs one end-to-end scenario the way a game would, printing results instead of asserting. It
 * creates the activity, drives the Facebook, Firebase and Adjust bridges, queries the device, then
 * runs the purchase flow. The native library is loaded before the purchase classes are used.
 * Purchase work posted from the GL-thread entry points runs only once the main looper is idled.
 */
package com.q1.ext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ok.unitycore.brand.BrandDevice;
import com.ok.unitycore.brand.XiaomiDevice;
import com.ok.unitysdk.BillingPurchaseSDK;
import com.ok.unitysdk.PurchaseSDK;
import com.q1.Adjust.AdjustEvent;
import com.q1.Adjust.AdjustProxy;
import com.q1.Facebook.FacebookLogger;
import com.q1.Firebase.FirebaseProxy;
import com.q1.sdk.SDKApi;
import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.open.SDKOpenApi;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the Unity game's part. Robolectric creates Q1Application from the manifest (the
 * start-up runs by itself), then the game's C# and native engine call each bridge once.
 * Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playTheGame() {
        // setup drives create, start and resume; onCreate stores the activity as Q1UnityActivity's
        // static activity, where code needing one can reach it.
        Q1UnityActivity activity = Robolectric.buildActivity(Q1UnityActivity.class).setup().get();

        FacebookLogger.Start();
        // Set before the purchase, so the later events are expected to carry this uid and the
        // login time.
        FacebookLogger.SetUserId("player-42");
        FacebookLogger.logAchieveLevelEvent("12");
        FacebookLogger.logCompleteTutorialEvent("intro", "tutorial_1", true);
        FacebookLogger.LogPurchaseWithUSDAndTitle(4.99, "gem_100", "USD", "100 gems", "tx-1");

        // Registering first is what lets the deliverPush below reach a listener; SDKApi ignores
        // pushes when none is set.
        FirebaseProxy.RegisterPushListener();
        SDKApi.getInstance().deliverPush("Daily reward", "Your chest is ready");
        FirebaseProxy.LogEvent("stage_clear", "{\"stage\": 3, \"stars\": 2}");
        FirebaseProxy.LogPayEvent("pay", "{\"item\": \"gem_100\"}", "USD", 4.99);
        // The token is made once per install and kept in the SDK preferences, so repeated calls
        // print the same value.
        System.out.println("firebase token: " + FirebaseProxy.GetToken());

        // Registered before trackEvent, so the Adjust event is expected to carry server=s1 among
        // its super properties.
        AdjustProxy.RegisterSuperProperties("server", "s1");
        AdjustEvent event = new AdjustEvent("abc123");
        event.setRevenue(4.99, "USD");
        event.addCallbackParameter("uid", "player-42");
        AdjustProxy.trackEvent(event);
        // The restart is logged with the Adjust super properties held at that moment.
        AdjustProxy.RestartAdjust(new AdjustConfigData());
        System.out.println("adjust attribution: " + AdjustProxy.GetAdjustAttribution());

        XiaomiDevice device = new XiaomiDevice();
        // The activity serves as the context, so the notch checks read its resources and settings.
        device.init(activity);
        System.out.println("device: notch=" + device.getHasNotch() + " " + device.getNotchWidth() + "x"
                + device.getNotchHeight() + " performance=" + device.getDevicePerformance()
                + " memory=" + BrandDevice.getTotalMemory(activity) + " cores=" + BrandDevice.getNumberOfCPUCores()
                + " hardware=" + BrandDevice.getHardWare());

        // Loads the library by absolute path from the target folder; System.load throws
        // UnsatisfiedLinkError if no loadable file is there.
        System.load(new File("target/libpurchase_native.so").getAbsolutePath());
        BillingPurchaseSDK purchase = new BillingPurchaseSDK();
        // The product id goes into the static other info before queuing, so it is in place when
        // the purchase runs.
        PurchaseSDK.setOtherInfo(PurchaseSDK.PRODUCT_ID, "gem_100");
        purchase.startPurchaseInGLThread();
        purchase.onCustomEventInGLThread(PurchaseSDK.ECustomEvent.QueryPurchases.ordinal());
        // Runs the queued purchase and query on the main looper; the query result is read only
        // after this.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("query result: " + PurchaseSDK.getOtherInfo(PurchaseSDK.QUERY_RESULT));
        // The device id goes in as the fourth argument; the returned order joins six fields with
        // --.
        System.out.println("cp order: " + purchase.getCpOrder("gem_100", "4.99", "ext",
                SDKOpenApi.getConfiguration().getUuid()));
    }
}
