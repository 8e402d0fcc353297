package com.syronia.ywdf.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String DateLong2String(String format, long time) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /** Parses the text with the given pattern into epoch milliseconds; 0 when it does not parse. */
    public static long DateString2Long(String format, String time) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
