// Plain stand-in for the Tencent MTA stats service (com.tencent.stat), not served: settings only.
package com.tencent.stat;

public class StatConfig {
    private static boolean sDebugEnable;

    public static void setDebugEnable(boolean debugEnable) {
        sDebugEnable = debugEnable;
    }
}
