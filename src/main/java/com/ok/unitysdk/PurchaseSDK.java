/*
 * Base class for a purchase bridge. Callers queue purchase and custom-event work as messages, and
 * handleMessage dispatches that work to startPurchase or onCustomEvent, which subclasses override.
 * The notify methods report results back through the static native methods. Key/value info is kept
 * in static maps that every instance shares.
 */
package com.ok.unitysdk;

import android.os.Bundle;
import android.os.Message;

import com.ok.unitycore.core.OKSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseSDK extends ISDK {

    /**
     * Events travel as ordinals, out through notifyOtherFinished and in through
     * onCustomEventInGLThread, so RequestPrice is 0, Other is 1 and QueryPurchases is 2.
     * Reordering or inserting constants changes these codes.
     */
    public enum ECustomEvent {
        RequestPrice,
        Other,
        QueryPurchases,
    }

    public static final String Name = "PurchaseSDK";

    /////////////// other ////////////////
    private static HashMap<String, String> mPurchaseInfo = new LinkedHashMap<>();

    /**
     * Each map is declared as HashMap but built as LinkedHashMap, so iteration follows insertion
     * order.
     */
    private static HashMap<String, String> mNativeInfo = new LinkedHashMap<>();
    private static HashMap<String, String> mCacheNativeInfo = new LinkedHashMap<>();
    private static HashMap<String, String> mDiffNativeInfo = new LinkedHashMap<>();

    public void notifyPurchaseSuccess() {
        // Code 0 with a null message signals success, and failures pass their own code and message
        // through the same native call.
        didPurchaseFinished(0, null);
    }

    public void notifyPurchaseFailed(int code, String msg) {
        didPurchaseFinished(code, msg);
    }

    public void notifyPurchaseCancel() {
        didPruchaseCancel();
    }

    public void notifyOtherFinished(ECustomEvent event) {
        didOtherFinished(event.ordinal());
    }

    ////////////////////// thread /////////////////////////
    private static final int StartPurchaseMsg = 1;
    private static final int TrackEventCustom = 2;

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (StartPurchaseMsg == msg.what) {
            startPurchase();

        } else if (TrackEventCustom == msg.what) {
            Bundle bundle = msg.getData();
            // A stored value outside 0..2 throws ArrayIndexOutOfBoundsException here.
            ECustomEvent event = ECustomEvent.values()[bundle.getInt("event_val")];
            onCustomEvent(event, bundle);
        }
    }

    public void startPurchaseInGLThread() {
        Message msg = Message.obtain();
        msg.what = StartPurchaseMsg;
        sendMessage(msg);
    }

    public void onCustomEventInGLThread(int ecustom) {
        OKSDK.log("start");

        Message msg = Message.obtain();
        msg.what = TrackEventCustom;
        Bundle data = new Bundle();
        data.putInt("event_val", ecustom);
        // The mPurchaseInfo entries are copied as strings next to event_val, so onCustomEvent sees
        // the values as they were when the message was queued, not any later changes.
        for (Map.Entry<String, String> entry : mPurchaseInfo.entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        msg.setData(data);
        sendMessage(msg);
    }

    public void startPurchase() {
        // override in sub classs
    }

    public void onCustomEvent(ECustomEvent ecustom, Bundle data) {
        // override in sub classs
    }

    public String getCpOrder(String productId, String stringPrice, String ext, String deviceId) {
        // Joins six fields with double dashes: product id, price, ext (a null ext becomes the text
        // null), a yyyy-MM-dd-hh-mm-ss timestamp, device id, and (int)(8999 * r) + 1000 with r in
        // [0, 1), which gives 1000 to 9998.
        return String.format("%s--%s--%s--%s--%s--%s"
                , productId
                , stringPrice
                , "" + ext
                , new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(new Date())
                , deviceId
                , "" + ((int) (8999 * Math.random()) + 1000));
    }

    public static String getOtherInfo(String key) {
        String value = mPurchaseInfo.get(key);
        if (null == value) {
            return "";
        }
        return value;
    }

    public static void setOtherInfo(String key, String value) {
        if (null == key || null == value) {
            return;
        }
        // Removing first moves an existing key to the end of the iteration order, where a bare put
        // would keep it in place. Null keys or values are ignored.
        mPurchaseInfo.remove(key);
        mPurchaseInfo.put(key, value);
    }

    public static String getNativeInfo(String key) {
        String value = mNativeInfo.get(key);
        if (null == value) {
            return "";
        }
        return value;
    }

    public static void setNativeInfo(String key, String value) {
        if (null == key || null == value) {
            return;
        }
        mNativeInfo.remove(key);
        mNativeInfo.put(key, value);
    }

    public static HashMap<String, String> getDiffNativeInfo() {
        // Returns the static diff map itself after dealDiffInfo has run over the native, cached
        // and diff maps, so every caller gets the same object.
        dealDiffInfo(mNativeInfo, mCacheNativeInfo, mDiffNativeInfo);
        return mDiffNativeInfo;
    }

    /////////////////////c/////////////////////
    public native static void didPurchaseFinished(int code, String msg);
    public native static void didPruchaseCancel();
    public native static void didOtherFinished(int ecustom);

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String PRODUCT_PRICE = "PRODUCT_PRICE";
    public static final String PURCHASE_TOKEN = "PURCHASE_TOKEN";
    public static final String SKU_TYPE = "SKU_TYPE";
    public static final String QUERY_RESULT = "QUERY_RESULT";
    public static final String RESULT_TRUE = "RESULT_TRUE";
    public static final String RESULT_FALSE = "RESULT_FALSE";

    public class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
