package com.evnodex.banni.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.evnodex.banni.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the push service's broadcasts: the registration id, which MainActivity sends with the user
 * update, and an opened notification, whose type and target MainActivity and ChatLiveRoomActivity
 * route (2 a chat room, 4 a web page).
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            SPStaticUtils.put("JPushRegistrationId", intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            try {
                JSONObject extra = new JSONObject(intent.getStringExtra("cn.jpush.android.EXTRA"));
                SPStaticUtils.put("JPushPushType", extra.optInt("type", -1));
                SPStaticUtils.put("JPushPushTarget", extra.optString("target"));
                SPStaticUtils.put("JPushPushStatus", 1);
            } catch (JSONException e) {
                return;
            }
            // A running main screen routes in onNewIntent; otherwise the app starts and its onCreate routes.
            Intent open = ActivityUtils.isActivityExistsInStack(MainActivity.class)
                    ? new Intent(context, MainActivity.class)
                    : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
