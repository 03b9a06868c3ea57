/*
 * Robolectric tests of AdjustProxy. Every AdjustEvent field is expected in the tracked line, and a
 * null event tracks nothing. RestartAdjust is expected to register the device id as an Adjust
 * super property, and ClearSuperProperties to leave later events with none.
 */
package com.q1.Adjust;

import static org.junit.Assert.assertTrue;

import com.q1.TrackLog;
import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.open.SDKOpenApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustProxyTest {

    @Test
    public void everyEventFieldIsTracked() {
        AdjustEvent event = new AdjustEvent("tok1");
        event.setOrderId("order1");
        event.setCallbackId("cb1");
        event.setRevenue(0.99, "EUR");
        event.addCallbackParameter("c", "1");
        event.addPartnerParameter("p", "2");
        AdjustProxy.trackEvent(event);
        // startsWith, because the line goes on with super properties, which depend on what earlier
        // calls registered.
        assertTrue(TrackLog.last("adjust", "tok1").startsWith("track adjust name=tok1 orderId=order1 callBackId=cb1"
                + " callBackParams={\"c\":\"1\"} partnerParams={\"p\":\"2\"} revenue=0.99 currency=EUR"));

        // Clearing the log first lets an empty SDKAdApi log prove that the null event produced no
        // track line.
        ShadowLog.clear();
        AdjustProxy.trackEvent(null);
        assertTrue(ShadowLog.getLogsForTag("SDKAdApi").isEmpty());
    }

    @Test
    public void restartRegistersDeviceIdAndClearDropsProperties() {
        // Clears first, so the restart line lists device_id alone, whatever earlier tests
        // registered.
        AdjustProxy.ClearSuperProperties();
        AdjustProxy.RestartAdjust(new AdjustConfigData());
        assertTrue(TrackLog.logged("SDKOpenAdApi",
                "restartAdjust super={device_id=" + SDKOpenApi.getConfiguration().getUuid() + "}"));

        AdjustProxy.ClearSuperProperties();
        AdjustProxy.trackEvent(new AdjustEvent("tok2"));
        // After the clear, the super properties are expected to be empty, written as {}.
        assertTrue(TrackLog.last("adjust", "tok2").endsWith(" super={}"));
    }
}
