/*
 * Mutable holder for one Adjust event. The constructor sets the token and starts both parameter
 * maps empty, and the setters fill the other fields, which AdjustProxy.trackEvent later copies one
 * by one into the SDK's parameters.
 */
package com.q1.Adjust;

import java.util.HashMap;
import java.util.Map;

public class AdjustEvent {
    public String eventToken;
    public String orderId;
    public String callBackId;
    public double payRevenue;
    public String payCurrency;
    public Map<String, String> callBackParams;
    public Map<String, String> partnerParams;

    public AdjustEvent(String eventToken) {
        callBackParams = new HashMap<String, String>();
        partnerParams = new HashMap<String, String>();
        this.eventToken = eventToken;
    }

    public void setRevenue(double payRevenue, String payCurrency) {
        this.payRevenue = payRevenue;
        this.payCurrency = payCurrency;
    }

    /**
     * Both maps are plain HashMaps, so a repeated key overwrites the earlier value.
     */
    public void addCallbackParameter(String key, String value) {
        callBackParams.put(key, value);
    }

    public void addPartnerParameter(String key, String value) {
        partnerParams.put(key, value);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCallbackId(String callBackId) {
        this.callBackId = callBackId;
    }

}
