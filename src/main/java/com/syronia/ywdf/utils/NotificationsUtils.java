/*
 * Tells whether this app may post notifications, asking the support library's compat manager on
 * each call.
 */
package com.syronia.ywdf.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
