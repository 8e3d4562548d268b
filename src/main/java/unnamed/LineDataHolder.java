/*
 * ChartDataProvider that also hands out its line data as a DefaultAdapter.
 */
package unnamed;

public interface LineDataHolder extends ChartDataProvider {
   DefaultAdapter getLineData();
}
