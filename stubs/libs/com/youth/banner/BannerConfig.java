// Stand-in for Banner 1.4 (com.youth.banner), not served at that API: the indicator style and
// indicator gravity the app names for Banner.setBannerStyle and setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    public static final int NUM_INDICATOR = 2;

    public static final int RIGHT = 7;
}
