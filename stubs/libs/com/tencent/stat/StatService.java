// Plain stand-in for the Tencent MTA stats service (com.tencent.stat), not served: nothing is
// recorded or sent.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }
}
