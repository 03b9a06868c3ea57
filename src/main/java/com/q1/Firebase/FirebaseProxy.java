/*
 * Static bridge that forwards analytics events, push-listener registration and token lookup to the
 * SDK singletons. LogEvent and LogPayEvent both go through FirebaseLogEventEx, which turns an
 * optional JSON object string and optional currency/revenue into one FirebaseParams passed to
 * SDKAdApi.track. The push listener only logs what it receives.
 */
package com.q1.Firebase;

import android.util.Log;

import com.q1.sdk.SDKAdApi;
import com.q1.sdk.SDKApi;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.push.server.data.RemoteMessage;
import com.q1.sdk.push.server.ext.FirebaseExt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FirebaseProxy {
    private static final String TAG = "FirebaseProxy";

    public static void InitSdk(){

    }

    public static void RegisterPushListener(){
        SDKApi.getInstance().setPushListener(new FirebaseExt.FirebaseListener() {
            @Override
            public void onDeletedMessages() {

            }

            @Override
            public void onMessageReceived(RemoteMessage message) {
                Log.d(TAG, "firebase push:" + message.getNotification().toString());
            }

            @Override
            public void onComplete(String s) {
                Log.d(TAG, "firebase push onComplete:" + s);
            }
        });
    }

    public static void LogPayEvent(String eventName, String jsonstring, String currency, double revenue){
        FirebaseLogEventEx(eventName, jsonstring,currency,revenue);
    }

    /**
     * Each JSON value is read with getString, so {"level":5} is sent as "level" -> "5".
     */
    static void FirebaseLogEventEx(String eventName, String jsonstring,String currency,double money){
        try {
            BaseParams.FirebaseParams pairs = new BaseParams.FirebaseParams();
            pairs.eventName = eventName;

            // An empty string leaves params unset; a null string throws and is swallowed by the
            // catch below.
            if(!jsonstring.isEmpty()) {
                JSONObject jsonObject = new JSONObject(jsonstring);
                Map<String, Object> paramMap = new HashMap<>();
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    paramMap.put(key, jsonObject.getString(key));
                }
                pairs.params = paramMap;
            }

            // An empty currency skips both payment fields, so LogEvent's 0.0 revenue is never
            // attached.
            if(!currency.isEmpty()){
                pairs.payCurrency = currency;
                pairs.payRevenue = money;
            }

            SDKAdApi.getInstance().track(pairs);
        } catch (Exception e) {
            // Parse or tracking failures are only printed; the event is dropped and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    public static void LogEvent(String eventName, String jsonstring){
        FirebaseLogEventEx(eventName, jsonstring,"", 0.0);
    }

    public static String GetToken(){
        return SDKApi.getInstance().getFirebaseToken();
    }
}
