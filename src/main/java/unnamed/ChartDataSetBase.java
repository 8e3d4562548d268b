/*
 * Abstract base that keeps the styling for one chart data set: color lists, icons, label, axis
 * side, text size, legend form settings and a value formatter. Getters that take a position use
 * the index modulo the list size, so short lists repeat across entries. The constructor adds one
 * color and one black circle color, so getColor() and getColor(int) work before any color is set.
 * clear() empties the color list and addColor refills it with one entry. getValueFormatter falls
 * back to a shared default whenever no formatter has been set.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataSetBase<T extends Entry> implements ChartDataSet<T> {

    /**
     * getColor() reads index 0 and getColor(int) indexes modulo the size, so an empty list makes
     * both throw (IndexOutOfBounds, then ArithmeticException from % 0).
     */
    protected List<Integer> colors = null;
    protected Icon2 icon = null;
    /**
     * No code in this class assigns it, so getIcon(int) needs a subclass or caller to fill it with
     * at least one icon first.
     */
    protected List<Icon2> icons = null;
    protected List<Integer> circleColors = null;
    private String label = "DataSet";
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected Typeface typeface;
    protected transient ChartValueFormatter valueFormatter;
    protected boolean drawValues = true;
    /**
     * These four private fields have no setter in this class, so their getters always return the
     * initial values: DEFAULT, NaN, NaN and null.
     */
    private Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    private float formSize = Float.NaN;
    private float formLineWidth = Float.NaN;
    private DashPathEffect formLineDashEffect = null;
    protected boolean highlightEnabled = true;
    protected boolean drawIcons = true;
    protected PointF2 settings = new PointF2();
    /**
     * This starting value is stored raw, while setTextSize always stores the argument after
     * passing it through ChartUtils.dpToPixels.
     */
    protected float textSize = 17f;
    protected boolean visible = true;

    public ChartDataSetBase() {
        colors = new ArrayList<>();
        circleColors = new ArrayList<>();
        colors.add(Color.rgb(140, 234, 255));
        circleColors.add(Color.BLACK);
    }

    /**
     * Creates the list if a subclass set it to null, so addColor can always add after clearing.
     */
    public void clear() {
        if (colors == null) {
            colors = new ArrayList<>();
        }
        colors.clear();
    }

    // Replaces all colors with the given one
    public void addColor(int color) {
        clear();
        colors.add(color);
    }

    public ChartDataSetBase(String label) {
        // Runs the no-argument constructor first, so the default color and circle color exist
        // before the label is set.
        this();
        this.label = label;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public List<Icon2> getIcons() {
        return icons;
    }

    @Override
    public PointF2 getSettings() {
        return settings;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public boolean isDrawValues() {
        return drawValues;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public Icon2 getIcon(int position) {
        // Wraps the position around the icon list: with three icons, position 4 gives icons[1]. A
        // null or empty list throws.
        return icons.get(position % icons.size());
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }

    @Override
    public boolean isDrawIcons() {
        return drawIcons;
    }

    @Override
    public Icon2 getDefaultIcon() {
        return this.icon;
    }

    @Override
    public  int getColor() {
        return colors.get(0);
    }

    @Override
    public Legend.LegendForm getForm() {
        return form;
    }

    @Override
    public  String getLabel() {
        return label;
    }

    @Override
    public void setTextSize(float textSize) {
        // getTextSize then returns the converted value, not the argument that was passed in.
        this.textSize = ChartUtils.dpToPixels(textSize);
    }

    @Override
    public  float getTextSize() {
        return textSize;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public float getFormLineWidth() {
        return formLineWidth;
    }

    @Override
    public  int getColor(int position) {

        // With colors [A, B], positions 0, 1, 2, 3 give A, B, A, B.
        return colors.get(position % colors.size());
    }

    @Override
    public void setValueFormatter(ChartValueFormatter formatter) {
        // A null argument leaves the current formatter in place, so this method can't bring back
        // the default once a formatter is set.
        if (formatter == null) {
            return;
        }
        this.valueFormatter = formatter;
    }

    @Override
    public float getFormSize() {
        return formSize;
    }

    @Override
    public ChartValueFormatter getValueFormatter() {
        // A null field returns the shared formatter from ChartUtils, so callers always get the
        // default instead of null.
        if (needsDefaultFormatter()) {
            return ChartUtils.getDefaultValueFormatter();
        }
        return valueFormatter;
    }

    @Override
    public  boolean needsDefaultFormatter() {
        if (valueFormatter == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public int getCircleColor(int index) {
        // Same modulo wrap as getColor(int). The constructor's single black entry means every
        // index returns black until the list changes.
        return circleColors.get(index % circleColors.size());
    }
}
