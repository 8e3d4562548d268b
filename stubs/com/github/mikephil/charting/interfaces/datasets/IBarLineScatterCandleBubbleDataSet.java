// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A data set whose selected entries are drawn in a highlight colour. */
public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> {
    int getHighLightColor();
}
