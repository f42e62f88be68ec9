package com.mivivex.toyota.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the system bars, in pixels, read from the system's own resources.
 */
public class ScreenUtils {

    public static int getStatusBarSize(Activity activity) {
        return getSystemDimension(activity.getResources(), "status_bar_height");
    }

    /**
     * Returns 0 when the device shows no navigation bar.
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id == 0 || !resources.getBoolean(id)) {
            return 0;
        }
        return getSystemDimension(resources, "navigation_bar_height");
    }

    private static int getSystemDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
