/*
 * Robolectric tests of FirebaseProxy. Event JSON is expected to become string params, and a pay
 * event is expected to get revenue only with a non-empty currency. Malformed JSON is expected to
 * track nothing. The push message and the kept token are expected to reach FirebaseProxy's log.
 */
package com.q1.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.TrackLog;
import com.q1.sdk.SDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseProxyTest {

    @Test
    public void jsonBecomesTextParamsAndCurrencyAddsRevenue() {
        FirebaseProxy.LogEvent("stage", "{\"n\": 3}");
        String line = TrackLog.last("firebase", "stage");
        // The number 3 is expected back as the text "3"; a plain event keeps revenue 0.0 and no
        // currency.
        assertTrue(line, line.contains("params={\"n\":\"3\"} revenue=0.0 currency=null"));

        FirebaseProxy.LogPayEvent("pay", "", "USD", 4.99);
        assertTrue(TrackLog.last("firebase", "pay").contains("params=null revenue=4.99 currency=USD"));
        // An empty currency is expected to drop the revenue as well, leaving the defaults 0.0 and
        // null.
        FirebaseProxy.LogPayEvent("free", "", "", 4.99);
        assertTrue(TrackLog.last("firebase", "free").contains("revenue=0.0 currency=null"));

        FirebaseProxy.LogEvent("bad", "{oops");
        // Bad JSON is expected to cancel the event rather than send it without params.
        assertNull(TrackLog.last("firebase", "bad"));
    }

    @Test
    public void pushReachesListenerAndTokenIsKept() {
        FirebaseProxy.RegisterPushListener();
        // SDKApi.deliverPush reaches only a registered listener, so RegisterPushListener has to
        // come first.
        SDKApi.getInstance().deliverPush("Reward", "Ready");
        assertTrue(TrackLog.logged("FirebaseProxy", "firebase push:Notification{title=Reward, body=Ready}"));

        String token = FirebaseProxy.GetToken();
        assertFalse(token.isEmpty());
        // A second call must give the same token, since the SDK keeps one per install.
        assertEquals(token, FirebaseProxy.GetToken());
        assertTrue(TrackLog.logged("FirebaseProxy", "firebase push onComplete:" + token));
    }
}
