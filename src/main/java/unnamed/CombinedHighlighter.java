package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * Finds the highlights under a touch in a combined chart. Bar data is resolved by one bar
 * highlighter. Every other data object is searched data set by data set at the x value with
 * closest rounding, and each result is tagged with the index of its data object.
 */
public class CombinedHighlighter extends DataRenderer<CombinedChart> {
    protected BarHighlighter2 barHighlighter;

    public CombinedHighlighter(CombinedChart combinedChart, CombinedChartData combinedChartData) {
        super(combinedChart);
        // With no bar data at construction, the bar highlighter stays null, so every data object,
        // bars included, goes through the per-data-set search.
        barHighlighter = combinedChartData.getBarData() == null ? null : new BarHighlighter2(combinedChartData);
    }

    // Bar data is resolved by the bar highlighter; all other data is searched data set by data set.
    @Override
    protected List<Highlight> highlightsAt(float xValue, float x, float y) {
        // The buffer is reused, and the returned list is this same object, so its contents are
        // replaced on the next call.
        highlightBuffer.clear();
        List<ChartData> dataObjects = chart.getCombinedData().getAllData();
        for (int i = 0; i < dataObjects.size(); i++) {
            IDataSetProvider dataSetProvider = dataObjects.get(i);
            if (barHighlighter != null && (dataSetProvider instanceof DampedRank)) {
                Highlight highlight = barHighlighter.getHighlight(x, y);
                if (highlight != null) {
                    highlight.setDataIndex(i);
                    highlightBuffer.add(highlight);
                }
            } else {
                int dataSetCount = dataSetProvider.getDataSetCount();
                for (int i2 = 0; i2 < dataSetCount; i2++) {
                    IBarDataSet dataSet = dataObjects.get(i).getDataSetByIndex(i2);
                    if (dataSet.isHighlightEnabled()) {
                        for (Highlight highlight : highlightsForDataSet(dataSet, i2, xValue, DataSet.Rounding.CLOSEST)) {
                            highlight.setDataIndex(i);
                            highlightBuffer.add(highlight);
                        }
                    }
                }
            }
        }
        return highlightBuffer;
    }
}
