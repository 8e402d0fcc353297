package com.syronia.ywdf.constant;

import com.syronia.ywdf.MyApplication;

/**
 * App-wide settings. The folders lie in the app's own files dir; MyApplication creates them at
 * start, which is also the first use of this class.
 */
public class MSystemSetting {
    /** The client id this app signs its token requests with (appid). */
    public static final String C_IMEI = "ywdf_android";

    public static String C_PATH_DATA = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/data/";
    /** Photos taken or picked for uploads. */
    public static String C_PATH_IMAGE = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/image/";

    /** Set once the downloaded update's installer has been started. */
    public static boolean IsFinishDownload = false;
}
