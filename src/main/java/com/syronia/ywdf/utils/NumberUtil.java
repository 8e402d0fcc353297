package com.syronia.ywdf.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks for the forms.
 */
public class NumberUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // Landline with an optional area code, e.g. 0532-88886666, 01088886666 or 88886666.
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /** A mobile number or a landline. */
    public static boolean isTel(String number) {
        return isMobile(number) || (number != null && LANDLINE.matcher(number).matches());
    }
}
