/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.CustomMessage), which no registry serves: a
 * custom (in-app) message, filled by JPushMessageReceiver from the broadcast's extras.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
