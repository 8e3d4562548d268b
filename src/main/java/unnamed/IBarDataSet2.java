/*
 * Bar data set contract that adds bar spacing and border colour to the axis settings.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface IBarDataSet2 extends AxisSettings<Entry> {
    float getBarSpace();

    BarBorderColor getBarBorderColor();
}
