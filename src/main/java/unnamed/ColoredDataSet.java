/*
 * Chart data set base class that reports fillColor as its highlight color.
 */
package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public abstract class ColoredDataSet<T extends Entry> extends DataSet<T> implements IBarLineScatterCandleBubbleDataSet<T> {
    /**
     * Defaults to RGB 255, 187, 115; it is protected, so subclasses can replace the highlight
     * color.
     */
    protected int fillColor = Color.rgb(255, 187, 115);

    public ColoredDataSet(List<T> values, String label) {
        super(values, label);
    }

    @Override
    public int getHighLightColor() {
        return fillColor;
    }
}
