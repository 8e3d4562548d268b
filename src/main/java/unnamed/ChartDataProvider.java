/*
 * Adds to ChartProvider read access to the visible x bounds, the chart data, and a transformer and
 * inversion flag for each y axis.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;

public interface ChartDataProvider extends ChartProvider {
    float getHighestVisibleX();
    float getLowestVisibleX();
    ChartData getData();

    Transformer2 getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);
}
