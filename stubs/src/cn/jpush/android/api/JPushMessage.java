/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.JPushMessage), which no registry serves: the
 * type of JPushMessageReceiver.onAliasOperatorResult's argument. No push service here reports alias results,
 * so nothing makes one.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
