/*
 * Describes a source of CardView items, indexed by position, with a count and a base elevation.
 */
package com.syronia.ywdf.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;
    int getCount();
    float getBaseElevation();
    CardView getCardViewAt(int position);
}
