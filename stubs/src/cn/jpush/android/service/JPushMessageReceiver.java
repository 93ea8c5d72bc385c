/*
 * Stand-in for the JPush Android client (cn.jpush.android.service.JPushMessageReceiver), which no registry
 * serves: the base of the app's push receiver. onReceive hands a broadcast with action
 * cn.jpush.android.intent.MESSAGE_RECEIVED (extras "message", "title", "extra") to onMessage as a CustomMessage,
 * and one with action cn.jpush.android.intent.NOTIFICATION_OPENED (extras "title", "message", "extra") to
 * onNotifyMessageOpened as a NotificationMessage. The other callbacks do nothing here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.title = intent.getStringExtra("title");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("message");
            message.notificationExtras = intent.getStringExtra("extra");
            onNotifyMessageOpened(context, message);
        }
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
