// Plain stand-in for the Getui push service (com.igexin.sdk), not served: no push connection.
// The client id is a stable id derived from the app's package; bindAlias keeps the alias in
// memory.
package com.igexin.sdk;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String mClientId;
    private String mAlias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        mClientId = clientIdOf(context);
    }

    public String getClientid(Context context) {
        if (mClientId == null) {
            mClientId = clientIdOf(context);
        }
        return mClientId;
    }

    public boolean bindAlias(Context context, String alias) {
        mAlias = alias;
        return true;
    }

    private static String clientIdOf(Context context) {
        byte[] name = context.getPackageName().getBytes(Charset.forName("UTF-8"));
        return UUID.nameUUIDFromBytes(name).toString().replace("-", "");
    }
}
