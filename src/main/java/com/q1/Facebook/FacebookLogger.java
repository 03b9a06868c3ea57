/*
 * Builds Facebook app events and sends each one through SDKAdApi.track as a
 * BaseParams.FacebookParams with an event name, a parameter map and, for purchases, revenue and
 * currency. Every method makes a fresh map and params object, so events share no state except the
 * static UserId and UserLoginTime_long. SetUserId sets those two fields, and the registration,
 * titled-purchase and valued payment-info events read them. Start and several events read the uuid
 * from SDKOpenApi.getConfiguration(). Start sends the first-launch event only when ReportSpUtils
 * reports a first run.
 */
package com.q1.Facebook;

import android.os.Build;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.q1.common.util.DeviceUtils;
import com.q1.common.util.StringUtil;
import com.q1.ext.Q1UnityActivity;
import com.q1.sdk.SDKAdApi;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.open.SDKOpenApi;
import com.q1.sdk.report.utils.ReportSpUtils;

import java.util.HashMap;
import java.util.Map;

public class FacebookLogger {
    public static AppEventsLogger logger;
    /**
     * Until SetUserId runs, UserId is the empty string and UserLoginTime_long is 0. Events that
     * read them send an empty user id and a login time formatted by StringUtil.timeStampDate from
     * 0.
     */
    static String UserId = "";
    static long UserLoginTime_long;

    public static void Start() {
        logFirstLaunchInfoEvent( SDKOpenApi.getConfiguration().getUuid());
    }

    
    public static  void SetUserId(String userId)
    {
        Log.d("FacebookLogger","FacebookLogger SetUserId userId:"+userId);

        UserId = userId;
        // The login time is taken at the moment the user id is set and is later reported as
        // loginTime by LogPurchaseWithUSDAndTitle.
        UserLoginTime_long = System.currentTimeMillis();
    }


    public static void logCustomEvent(String key, String value){
        Log.d("FacebookLogger","FacebookLogger logCustomEvent key:"+key+"  value:"+value);
        Map<String, Object> params = new HashMap<>();
        // The key serves as both the event name and the only parameter key, so key open_shop with
        // value 3 sends event open_shop with {open_shop: 3}.
        params.put(key, value);
        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = key;
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }


    public static void logAchieveLevelEvent(String level) {
        Log.d("FacebookLogger","FacebookLogger logAchieveLevelEvent level:"+level);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_level", level);
        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_level_achieved";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }


    public static void logCompleteRegistrationEvent(String registrationMethod) {
        Log.d("FacebookLogger","FacebookLogger logCompleteRegistrationEvent registrationMethod:"+registrationMethod);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_registration_method", registrationMethod);

        // device_id is the configuration uuid, while uid is whatever SetUserId last stored, so the
        // two differ and uid is empty before SetUserId.
        params.put("device_id", SDKOpenApi.getConfiguration().getUuid());
        params.put("uid", UserId);
        params.put("client", Build.VERSION.RELEASE);
        params.put("version", DeviceUtils.getAppVer());
        params.put("fb_registration_date", StringUtil.timeStampDate(System.currentTimeMillis()));

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_complete_registration";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }

    public static void logCompleteTutorialEvent(String contentData, String contentId, Boolean success) {
        Log.d("FacebookLogger","FacebookLogger logCompleteTutorialEvent contentData:"+contentData+" contentId:"+contentId+" success:"+success);
        Map<String, Object> params = new HashMap<>();
        // success is a Boolean that gets unboxed, so null throws NullPointerException; true
        // becomes the string 1 and false becomes 0.
        params.put("fb_success", Integer.toString(success ? 1 : 0));
        params.put("fb_content_id", contentId);
        params.put("fb_content", contentData);

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_tutorial_completion";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }

    public static void logUnlockAchievementEvent(String description) {
        Log.d("FacebookLogger","FacebookLogger logUnlockAchievementEvent description:"+description);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_description", description);
        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_achievement_unlocked";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }

    public static void logPurchaseWithUSD(Double amount, String id ) {
        Log.d("FacebookLogger","FacebookLogger logPurchaseWithUSD amount:"+amount+" id:"+id);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_content_id", id);

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_purchase";
        // The amount is sent as revenue with the currency fixed to USD, whereas
        // LogPurchaseWithUSDAndTitle takes its currency from the payCurrency argument.
        facebookParams.payRevenue = amount;
        facebookParams.payCurrency = "USD";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }

    public static void LogPurchaseWithUSDAndTitle(double payRevenue, String productId,String payCurrency,String title,String transactionId) {
        Log.d("FacebookLogger","FacebookLogger LogPurchaseWithUSDAndTitle amount:"+payRevenue+" id:"+productId+"UserId:"+UserId);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_content_type", "product");
        params.put("fb_content_id",productId);
        // fb_content is a one-item JSON array built by string concatenation with the id inserted
        // as given, so productId gem_100 yields [{"id": "gem_100", "quantity": 1}].
        params.put("fb_content","[{\"id\": \""+productId+"\", \"quantity\": 1}]");


        // loginTime is formatted from the value recorded by the last SetUserId call, or from 0 if
        // SetUserId has never run.
        params.put("loginTime", StringUtil.timeStampDate(UserLoginTime_long));
        params.put("fb_transaction_date", StringUtil.timeStampDate(System.currentTimeMillis()));
        params.put("fb_transaction_id", transactionId);
        params.put("fb_content_title", title);
        params.put("bc_user_id", ""+ UserId);
        params.put("device_id", SDKOpenApi.getConfiguration().getUuid());
        params.put("version", DeviceUtils.getAppVer());

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_purchase";
        facebookParams.payRevenue = payRevenue;
        facebookParams.payCurrency = payCurrency;
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);

    }

    public static void logAddPaymentInfoEvent(Boolean success, Double sumCents) {
        Log.d("FacebookLogger","FacebookLogger logAddPaymentInfoEvent success:"+success+" sumCents:"+sumCents);
        Map<String, Object> params = new HashMap<>();
        // Both Boolean success and Double sumCents are unboxed, so a null in either throws
        // NullPointerException. The sum is sent as Double.toString text, so 4.99 becomes 4.99.
        params.put("fb_success", Integer.toString(success ? 1 : 0));
        params.put("fb_payment_info_available", Double.toString(sumCents));

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_add_payment_info";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);
    }

    public static void LogAddPaymentInfoEventWithValueAndCode(boolean success, double sumCents,String code) {
        Log.d("FacebookLogger","FacebookLogger LogAddPaymentInfoEventWithValueAndCode success:"+success+" amount:"+sumCents+"currency"+code);
        Map<String, Object> params = new HashMap<>();
        params.put("fb_success", Integer.toString(success ? 1 : 0));
        params.put("fb_currency",code);
        // Unlike logAddPaymentInfoEvent, the amount goes under _valueToSum with an explicit
        // currency and the stored user id. The arguments are primitives, so no null can reach the
        // unboxing.
        params.put("_valueToSum", Double.toString(sumCents));
        params.put("bc_user_id", ""+ UserId);

        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
        facebookParams.eventName = "fb_mobile_add_payment_info";
        facebookParams.params = params;
        SDKAdApi.getInstance().track(facebookParams);

    }

    public static void logFirstLaunchInfoEvent(String uuid){
        Log.d("FacebookLogger","FacebookLogger logFirstLaunchInfoEvent"+uuid);

        // The event is built only when ReportSpUtils.isFirstRun() is true; otherwise the call does
        // nothing beyond logging.
        if(ReportSpUtils.isFirstRun()){
            Log.d("FacebookLogger","FacebookLogger logFirstLaunchInfoEvent success userid:"+uuid);


            Map<String, Object> params = new HashMap<>();
            params.put("device_id", SDKOpenApi.getConfiguration().getUuid());
            // When called from Start, uuid is the configuration uuid, so uid and device_id hold
            // the same value. fb_launch_date comes from DeviceUtils.getPackageFirstInstallTime
            // rather than from the current time.
            params.put("uid", uuid);
            params.put("client",  Build.VERSION.RELEASE);
            params.put("version",  DeviceUtils.getAppVer());
            params.put("fb_launch_date",  DeviceUtils.getPackageFirstInstallTime(Q1UnityActivity.getUnityActivity_()) );

            BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();
            facebookParams.eventName = "fb_mobile_first_app_launch";
            facebookParams.params = params;
            SDKAdApi.getInstance().track(facebookParams);
        }



    }

}
