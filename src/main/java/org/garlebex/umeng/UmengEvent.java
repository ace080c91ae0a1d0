/*
 * Bridges an app to the Umeng analytics SDK through static state. initApplication configures SDK
 * logging and initializes it with the static app key and channel, so those fields must be set
 * before it runs. initActivity stores the activity that later serves as the context for every
 * event. setEvent turns a JSON object string into a map and reports it under the given event id.
 */
package org.garlebex.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengEvent {
    public static String app_key = "YOUR_UMENG_APP_KEY";
    public static String channel = "vivo";
    /**
     * Read only inside initApplication, so changing it afterwards has no effect on SDK logging.
     */
    public static boolean isShowLog = false;

    private static Activity mActivity;
    private static String TAG = "UMENG_EVENT";

    public static void initActivity(Activity activity){
        Log.i(TAG, "UmengEvent initActivity ");
        mActivity = activity;
        UMConfigure.setProcessEvent(true);
    }

    public static void initApplication(Context context){
        Log.i(TAG, "UmengEvent initApplication app_key:"+app_key+"  channel:"+channel);
        UMConfigure.setLogEnabled(isShowLog);
        UMConfigure.init(context, app_key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void setEvent(String eventId, String msg){
        Log.i(TAG, "UmengEvent setEvent eventId:"+eventId+"  msg:"+msg);

        Map<String, Object> eventInfo = new HashMap<>();
        try {
            JSONObject jsonObj = new JSONObject(msg);
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString converts each value to text, e.g. {"level":3} becomes level -> "3". A
                // parse failure keeps only the keys added before the error.
                eventInfo.put(key, jsonObj.optString(key));
            }
        } catch (Exception e){
            // malformed or missing JSON: send the event with whatever was parsed
        }

        Log.i(TAG, "UmengEvent setEvent eventId："+eventId + " eventInfo:"+eventInfo);
        // mActivity stays null until initActivity has run.
        MobclickAgent.onEventObject(mActivity, eventId, eventInfo);
    }


}
