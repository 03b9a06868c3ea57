/*
 * Robolectric tests of PurchaseSDK's hand-off to the main looper and of its static info helpers.
 * The Channel subclass counts purchases and keeps the last custom event. This shows that the
 * GL-thread entry points only queue work until the main looper is idled, and that clear drops
 * queued work. The second test covers the native info diff, other info and the cp order string.
 */
package com.ok.unitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSDKTest {

    /** Stands for a store channel. */
    static class Channel extends PurchaseSDK {
        /**
         * Counts startPurchase calls that were dispatched.
         */
        int purchases;
        /**
         * Stays null until a custom event is dispatched, so the test can see that nothing ran
         * before idling.
         */
        ECustomEvent event;
        Bundle data;

        @Override
        public void startPurchase() {
            purchases++;
        }

        @Override
        public void onCustomEvent(ECustomEvent ecustom, Bundle data) {
            event = ecustom;
            this.data = data;
        }
    }

    @Test
    public void glThreadWorkRunsOnTheMainLooper() {
        Channel channel = new Channel();
        // Set before queuing, so the bundle of the later event is expected to carry it.
        PurchaseSDK.setOtherInfo(PurchaseSDK.PRODUCT_ID, "gem_100");
        channel.startPurchaseInGLThread();
        // The event crosses as its ordinal, an int, and is expected to arrive as the enum again.
        channel.onCustomEventInGLThread(PurchaseSDK.ECustomEvent.QueryPurchases.ordinal());
        // Robolectric's paused main looper keeps both messages queued until idle, so nothing has
        // run yet.
        assertEquals(0, channel.purchases);
        assertNull(channel.event);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, channel.purchases);
        assertEquals(PurchaseSDK.ECustomEvent.QueryPurchases, channel.event);
        assertEquals("gem_100", channel.data.getString(PurchaseSDK.PRODUCT_ID));

        channel.startPurchaseInGLThread();
        // clear drops the queued purchase, so the count stays 1 after idling.
        channel.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, channel.purchases);
    }

    @Test
    public void purchaseInfoRules() {
        // Called once to flush whatever earlier calls left in the static cache, so the next diff
        // starts from a known state.
        PurchaseSDK.getDiffNativeInfo();
        PurchaseSDK.setNativeInfo("a", "1");
        PurchaseSDK.setNativeInfo("b", "2");
        assertEquals(Map.of("a", "1", "b", "2"), PurchaseSDK.getDiffNativeInfo());
        PurchaseSDK.setNativeInfo("b", "3");
        // Only the changed key comes back: a=1 is unchanged against the cache, while b went from 2
        // to 3.
        assertEquals(Map.of("b", "3"), PurchaseSDK.getDiffNativeInfo());
        // With nothing set since the last call, the diff is empty.
        assertEquals(Collections.emptyMap(), PurchaseSDK.getDiffNativeInfo());

        // A null key and a null value must not throw; reading a key stored with a null value is
        // expected to give the empty string.
        PurchaseSDK.setOtherInfo(null, "x");
        PurchaseSDK.setOtherInfo("missing", null);
        assertEquals("", PurchaseSDK.getOtherInfo("missing"));

        // The order string is six fields joined by --. The null third argument is expected as the
        // text null, and the last field as four digits.
        String[] order = new PurchaseSDK().getCpOrder("gem", "0.99", null, "dev").split("--");
        assertEquals(6, order.length);
        assertEquals("null", order[2]);
        assertTrue(order[5].matches("\\d{4}"));
    }
}
