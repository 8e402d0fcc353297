package com.syronia.ywdf.utils;

/**
 * Guards against a second tap arriving before the first one's work has started.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /** True when the previous click was less than a second ago; every call counts as a click. */
    public static boolean isConsecutiveClick() {
        long now = System.currentTimeMillis();
        boolean consecutive = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return consecutive;
    }
}
