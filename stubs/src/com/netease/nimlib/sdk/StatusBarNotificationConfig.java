/*
 * Stand-in for NetEase NIM's StatusBarNotificationConfig (com.netease.nimlib.sdk), which no registry serves:
 * the status-bar notification settings carried by Qiyu's YSFOptions; the defaults are all the app uses.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
