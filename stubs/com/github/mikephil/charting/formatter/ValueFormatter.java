// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

/** Turns chart values into label texts. Subclasses replace what they format differently. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label of an axis value. */
    public String getAxisLabel(float value) {
        return getFormattedValue(value);
    }

    /** The label drawn above a bar. */
    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
