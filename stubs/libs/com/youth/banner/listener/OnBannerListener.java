// Stand-in for Banner 1.4 (com.youth.banner), not served at that API: told the position of a
// tapped slide.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
