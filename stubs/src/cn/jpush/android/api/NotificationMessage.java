/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.NotificationMessage), which no registry serves:
 * a notification, filled by JPushMessageReceiver from the broadcast's extras.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
