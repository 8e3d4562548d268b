// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.components;

/** A line at a fixed value across a chart, kept in an axis's list of limit lines. */
public class LimitLine extends ComponentBase {
}
