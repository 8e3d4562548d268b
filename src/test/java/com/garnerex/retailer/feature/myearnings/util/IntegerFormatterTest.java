package com.garnerex.retailer.feature.myearnings.util;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The earnings chart labels each day's bar with the day's earning as a grouped whole
 * number, rounded half to even.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegerFormatterTest {

    @Test
    public void barLabelsAreGroupedWholeRupees() {
        IntegerFormatter formatter = new IntegerFormatter();
        assertEquals("1,235", formatter.getBarLabel(new BarEntry(0f, 1234.6f)));
        assertEquals("2", formatter.getBarLabel(new BarEntry(1f, 2.5f)));
        assertEquals("0", formatter.getBarLabel(new BarEntry(2f, 0f)));
        assertEquals("120,000", formatter.getBarLabel(new BarEntry(3f, 120000f)));
    }
}
