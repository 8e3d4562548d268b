/*
 * Extends the colored data-set interface for bubble entries with three accessors.
 */
package unnamed;

import com.github.mikephil.charting.data.BubbleEntry;

public interface wk3 extends IColoredDataSet<BubbleEntry> {

    float H();

    boolean P();

    float u();
}
