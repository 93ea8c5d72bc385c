/*
 * Receives JPush events. Connection, registration, alias results, and notification arrival and
 * opening are only logged, while a custom message becomes a local system notification. onMessage
 * passes the message's extra string to processCustomMessage, which builds a notification showing
 * that text that opens xxActivity when tapped. Each callback first calls the superclass, so the
 * library's own handling still runs.
 */
package com.telvefen.bonsai.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.xxActivity;

public class MyReceiver extends JPushMessageReceiver {

    /**
     * Every callback logs under this tag at error level.
     */
    private static final String TAG = "JIGUANG";

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e(TAG, "onConnected");
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.e(TAG, "onRegister"+registrationId);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(TAG, notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e(TAG, notificationMessage.notificationExtras);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "onMessage");
        // Only the extra string is shown as the notification text; no other part of the custom
        // message is used.
        processCustomMessage(context, customMessage.extra);

    }

    private void processCustomMessage(Context context, String message) {
        Intent intent = new Intent(context, xxActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP reuses an
        // xxActivity already in the task by closing the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and an identical intent make every notification share one PendingIntent.
        // FLAG_IMMUTABLE is passed only from API 23, where the flag exists.
        PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels are required from API 26. Creating channel "1" again on later messages leaves
        // the existing channel in place, so running this for every message does not pile up
        // channels.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(mChannel);
        }

        // The builder names the same channel id "1" created above; on API 26 and later a
        // notification with an unknown channel is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
        // Auto-cancel removes the notification once it is tapped, and DEFAULT_ALL uses the
        // system's default sound, vibration and lights.
        builder.setAutoCancel(true)
                .setContentText(message)
                .setContentTitle("通知")
                .setSmallIcon(R.mipmap.logo)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // The id is the time in ms, so messages a second apart keep their own notifications.
        manager.notify((int) System.currentTimeMillis(), notification);

    }

}
