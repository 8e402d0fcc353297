package com.syronia.ywdf.utils;

/**
 * Number parsing for the numeric strings the server sends. Text that is empty, null or not a
 * number counts as 0.
 */
public class Arith {

    public static int parseI(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            // "12.00" and the like are read as a decimal and cut to an int.
            return (int) parseD(value);
        }
    }

    public static double parseD(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
