/*
 * Stand-in for Qiyu's customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: the options
 * given to Unicorn.init.
 */
package com.qiyukf.unicorn.api;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
