package com.jalvobex.yishuproject;

import android.content.res.Resources;

/**
 * Facts about the device that need no Context.
 */
public class AppContext {
    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * The display's width in pixels.
     */
    public int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
