/*
 * Formats chart bar labels as whole numbers with grouping separators.
 */
package com.garnerex.retailer.feature.myearnings.util;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerFormatter extends ValueFormatter {
    /**
     * The pattern keeps no decimals and at least one digit, with half-even rounding: 12345.6
     * prints as "12,346" in an English locale, and 0.4 prints as "0".
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,##0");

    @Override
    public String getBarLabel(BarEntry barEntry) {
        Intrinsics.checkNotNullParameter(barEntry, "barEntry");
        String value = this.mFormat.format((double)barEntry.getY());
        Intrinsics.checkNotNullExpressionValue(value, "mFormat.format(barEntry.y.toDouble())");
        return value;
    }
}
