/*
 * Static helper with no instances; it sends the user to a system settings screen.
 */
package com.teltavik.manga.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

public class NotifyUtils {
    private NotifyUtils() {
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void openNotifySetting(Activity activity, ApplicationInfo applicationInfo) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra tells the settings screen which app's notification settings to show.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName);
        activity.startActivity(intent);
    }
}
