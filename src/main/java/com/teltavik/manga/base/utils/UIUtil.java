/*
 * Static helpers with no instances: short toasts shown on the application context, and the colour
 * of the status bar icons.
 */
package com.teltavik.manga.base.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class UIUtil {
    private UIUtil() {
    }

    public static void showShortToast(int resId) {
        // The application context lets a toast be shown without an activity.
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * dark: dark status bar icons and text, for a light status bar.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags, so only the light-status-bar bit changes. For example,
        // with a fullscreen flag set, dark=false clears just that bit and keeps fullscreen.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
