/*
 * Read-only accessors that a radar chart data set exposes for drawing its web lines and its
 * optional filled area.
 */
package unnamed;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends DataSetBase<RadarEntry> {

    float getWebLineWidth();

    float getWebLineWidthInner();

    int getWebColor();

    int getFillAlpha();

    boolean isDrawFilledEnabled();

    int getFillColor();

    float getLineWidth();
}
