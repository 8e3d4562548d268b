// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data of a bar chart: its data sets, the bar width and how values are labelled. */
public class BarData {
    private final List<BaseDataSet<BarEntry>> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private float valueTextSize = 10f;

    public BarData(List<? extends BaseDataSet<BarEntry>> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public List<BaseDataSet<BarEntry>> getDataSets() {
        return dataSets;
    }

    /** The share of the space between two x values that a bar takes (0.85 unless set). */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** The largest y of all data sets, 0 when there is none. */
    public float getYMax() {
        float max = 0f;
        for (BaseDataSet<BarEntry> set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max;
    }
}
