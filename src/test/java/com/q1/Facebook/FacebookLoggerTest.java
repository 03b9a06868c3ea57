/*
 * Robolectric tests of FacebookLogger, read back from the tracked log lines. The first-launch
 * event is expected only on a first run. Game events are expected to carry their fb_ params plus
 * uid. Purchases are expected to carry revenue, currency, a JSON content list and the login time
 * that SetUserId stamps.
 */
package com.q1.Facebook;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.TrackLog;
import com.q1.common.util.StringUtil;
import com.q1.ext.Q1UnityActivity;
import com.q1.sdk.SDKApi;
import com.q1.sdk.open.SDKOpenApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoggerTest {

    @Test
    public void firstLaunchIsTrackedOnTheFirstRunOnly() {
        // Builds and creates a Q1UnityActivity, so a current activity exists before Start runs.
        Robolectric.buildActivity(Q1UnityActivity.class).setup();
        // The install's device id; with no user id set yet, both device_id and uid are expected to
        // equal it.
        String uuid = SDKOpenApi.getConfiguration().getUuid();
        FacebookLogger.Start();
        String line = TrackLog.last("facebook", "fb_mobile_first_app_launch");
        assertTrue(line, line.contains("\"device_id\":\"" + uuid + "\""));
        assertTrue(line, line.contains("\"uid\":\"" + uuid + "\""));

        // Re-runs the SDK's first-run decision against its preferences; the second Start after it
        // is expected to log no first-launch event.
        SDKApi.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        // Without the clear, last would still find the first run's line.
        ShadowLog.clear();
        FacebookLogger.Start();
        assertNull(TrackLog.last("facebook", "fb_mobile_first_app_launch"));
    }

    @Test
    public void gameEventsCarryTheirParams() {
        FacebookLogger.SetUserId("u1");
        // The level and the registration method are passed as text and expected in the params as
        // strings.
        FacebookLogger.logAchieveLevelEvent("7");
        FacebookLogger.logCompleteRegistrationEvent("email");
        // A true success flag is expected as fb_success "1".
        FacebookLogger.logCompleteTutorialEvent("intro", "t1", true);

        assertTrue(TrackLog.last("facebook", "fb_mobile_level_achieved").contains("\"fb_level\":\"7\""));
        String registration = TrackLog.last("facebook", "fb_mobile_complete_registration");
        // SetUserId above is expected to put u1 into uid.
        assertTrue(registration, registration.contains("\"uid\":\"u1\""));
        assertTrue(registration, registration.contains("\"fb_registration_method\":\"email\""));
        assertTrue(TrackLog.last("facebook", "fb_mobile_tutorial_completion").contains("\"fb_success\":\"1\""));
    }

    @Test
    public void purchasesCarryCurrencyProductAndLoginTime() {
        long before = System.currentTimeMillis();
        FacebookLogger.SetUserId("u2");
        // The login time is expected in epoch milliseconds, no earlier than the reading taken
        // before SetUserId.
        assertTrue(FacebookLogger.UserLoginTime_long >= before);
        FacebookLogger.LogPurchaseWithUSDAndTitle(1.99, "gem_100", "EUR", "Gems", "tx1");
        String line = TrackLog.last("facebook", "fb_mobile_purchase");
        assertTrue(line, line.contains("revenue=1.99 currency=EUR"));
        // fb_content holds a JSON array as text, so its inner quotes appear escaped inside the
        // outer JSON.
        assertTrue(line, line.contains("\"fb_content\":\"[{\\\"id\\\": \\\"gem_100\\\", \\\"quantity\\\": 1}]\""));
        // The expected text goes through the same date formatter, so the check does not depend on
        // the time zone.
        assertTrue(line, line.contains("\"loginTime\":\"" + StringUtil.timeStampDate(FacebookLogger.UserLoginTime_long) + "\""));

        // Without a currency argument, the purchase is expected in USD.
        FacebookLogger.logPurchaseWithUSD(2.5, "gem_5");
        assertTrue(TrackLog.last("facebook", "fb_mobile_purchase").contains("revenue=2.5 currency=USD"));
    }
}
