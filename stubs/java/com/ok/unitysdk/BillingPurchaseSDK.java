// Stand-in for the store's billing (not rebuilt): a PurchaseSDK channel that answers every
// purchase unpaid and every custom event finished.
package com.ok.unitysdk;

import android.os.Bundle;

import com.ok.unitycore.core.OKSDK;

public class BillingPurchaseSDK extends PurchaseSDK {
    public static final int UNPAID = 1;

    @Override
    public void startPurchase() {
        OKSDK.log("startPurchase %s: unpaid", getOtherInfo(PRODUCT_ID));
        notifyPurchaseFailed(UNPAID, "unpaid: billing is a stand-in, " + getOtherInfo(PRODUCT_ID) + " was not bought");
    }

    @Override
    public void onCustomEvent(ECustomEvent ecustom, Bundle data) {
        OKSDK.log("onCustomEvent %s", ecustom);
        if (ECustomEvent.QueryPurchases == ecustom) {
            setOtherInfo(QUERY_RESULT, RESULT_FALSE);
        }
        notifyOtherFinished(ecustom);
    }
}
