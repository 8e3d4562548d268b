// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A labelled set of entries with the colours it is drawn in. */
public abstract class BaseDataSet<T extends Entry> {
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;

    protected BaseDataSet(String label) {
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return label;
    }

    /** The first colour added replaces the default one. */
    public void addColor(int color) {
        if (!customColors) {
            colors.clear();
            customColors = true;
        }
        colors.add(color);
    }

    private boolean customColors;

    /** The colour of the entry at index, the colours taken in turn. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public abstract int getEntryCount();

    public abstract T getEntryForIndex(int index);
}
