/*
 * Finds highlights for bar data in a combined chart, converting touches with x and y swapped and
 * measuring distance on y alone. getHighlight takes the base class's closest highlight and refines
 * it with getStackedHighlight for stacked sets.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class BarHighlighter extends BarHighlighter2 {

    public BarHighlighter(CombinedChartData data) {
        super(data);
    }

    @Override
    protected List<Highlight> buildHighlights(ChartDataSet set, int dataSetIndex, float xVal,
                                              DataSet.Rounding rounding) {

        ArrayList<Highlight> highlights = new ArrayList<>();

        List entries = set.getEntriesForXValue(xVal);
        // With no entry exactly at xVal, the nearest entry under rounding is used, and NaN keeps y
        // out of that choice; xVal 2.4 with entries at 2 and 3 under CLOSEST takes every entry at
        // 2.
        if (entries.size() == 0) {
            // Try to find closest x-value and take all entries for that x-value
            final Entry closest = set.getEntryForXValue(xVal, Float.NaN, rounding);
            if (closest != null) {
                entries = set.getEntriesForXValue(closest.getX());
            }
        }

        if (entries.size() == 0)
            return highlights;

        for (Entry e : (List<Entry>) entries) {
            // The axis transformer gets the entry's y and then its x, and its result becomes the
            // highlight's drawing position.
            MPPointD pixels = mChart.getTransformer(set.getAxis()).getValuesByTouchPoint(e.getY(), e.getX());

            highlights.add(new Highlight(
                    e.getX(), e.getY(),
                    (float) pixels.x, (float) pixels.y,
                    dataSetIndex, set.getAxis()));
        }

        return highlights;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        BarData barData = mChart.getBarData();

        MPPointD pos = getValsForTouch(y, x);
        // The touch was converted as (y, x), so pos.y is the value searched as x.
        Highlight high = getClosestHighlight((float) pos.y, y, x);

        if (high == null) {
            return null;
        }

        IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());

        if (set.isStacked()) {
            return getStackedHighlight(high,
                    set,
                    (float) pos.y,
                    (float) pos.x);
        }else{
            MPPointD.recycleInstance(pos);
            return high;
        }

    }

    @Override
    protected float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }
}
