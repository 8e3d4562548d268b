/*
 * ChartData fixed to LineDataSetOptions, adding no members of its own.
 */
package unnamed;

public class DefaultAdapter extends ChartData<LineDataSetOptions> {
}
