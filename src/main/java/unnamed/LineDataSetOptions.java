/*
 * Declares read-only drawing options for a line chart data set of Entry points: circles and their
 * holes, dashed lines, fill formatter, line mode and cubic intensity. Every member is a getter.
 */
package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface LineDataSetOptions extends DataSetBase<Entry> {

  int getCircleColor(int index);

  boolean isDrawCirclesEnabled();

  float getCircleRadius();

  boolean isDashedLineEnabled();

  int getCircleColorCount();

  FillFormatter getFillFormatter();

  DashPathEffect getDashPathEffect();

  LineDataSet.Mode getMode();

  boolean isDrawCircleHoleEnabled();

  int getCircleHoleColor();

  float getCircleHoleRadius();

  float getCubicIntensity();
}
