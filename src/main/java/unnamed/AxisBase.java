/*
 * Holds the style and value-range state of one chart axis: colours, widths, label count,
 * formatter, padding and limit lines. calculate derives minimum, maximum and range from the data
 * bounds, unless setMinimum or a custom maximum has fixed an end. Labels come from the public
 * entries array, formatted by getValueFormatter. That method creates a DecimalValueFormatter on
 * demand to match the public decimals field.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

//初始化坐标轴
//设置坐标轴样式
public abstract class AxisBase extends ChartStyle {
    private int gridColor = Color.GRAY;//网格线颜色
    private float gridLineWidth = 1f;//网格线宽度

    private int axisLineColor = Color.GRAY;//坐标线颜色
    private float axisLineWidth = 1f;//坐标线宽度

    //坐标轴标签数值
    public float[] entries = new float[] {};
    /**
     * Kept between 2 and 25 by setLabelCount.
     */
    private int labelCount = 6;//标签个数
    public float[] centeredEntries = new float[] {};
    public int entryCount;
    public int decimals;
    /**
     * May be null; getValueFormatter fills it in when needed.
     */
    protected ValueFormatter valueFormatter;
    protected float lineWidth = 1f;
    protected boolean customLineWidth = false;
    protected boolean labelCountForced = false;
    protected boolean enabled2 = true;
    protected boolean drawLabels = true;
    protected boolean drawGridLines = true;//是否显示网格线
    protected boolean centerLabels = false;
    private DashPathEffect gridDashPathEffect = null;//虚线设置
    private DashPathEffect axisLineDashPathEffect = null;
    protected boolean showOnlyMinMax = false;//单独显示最小和最大值的布尔值
    protected boolean drawLimitLinesBehindData = true;
    protected float spaceTop = 0.f;
    protected float spaceBottom = 0.f;
    public float maximum = 0.f;//最大值
    public float minimum = 0.f;//最小值
    public float range = 0.f;//最大值到最小值的范围
    protected boolean customMinimum = false;//如果用户手动设定，则设置此变量为true
    protected boolean customMaximum = false;
    protected List<LimitLine> limitLines;//限制线的集合

    public AxisBase(){
        // Text size and both offsets are given in dp and stored in pixels, so they scale with
        // screen density.
        this.textSize = ChartUtils.convertDpToPixel(10f);//文字大小
        this.offsetX = ChartUtils.convertDpToPixel(5f);
        this.offsetY = ChartUtils.convertDpToPixel(5f);//设置偏移量

        this.limitLines = new ArrayList<LimitLine>();
    }

    /**
     * 设置坐标轴最小值
     * @param min
     */
    public void setMinimum(float min) {
        // The flag makes calculate keep this minimum instead of taking one from the data. The
        // range is recomputed against the current maximum: for example, maximum 100 and min 20
        // give range 80.
        customMinimum = true;
        minimum = min;
        range = Math.abs(maximum - minimum);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
        customLineWidth = true;
    }
    //设置标签个数
    public void setLabelCount(int count) {
        // Counts are clamped, so 30 becomes 25 and 1 becomes 2; every call also clears the forced
        // flag.
        if (count > 25)  count = 25;
        if (count < 2) count = 2;
        labelCount = count;
        labelCountForced = false;
    }

    /**
     * 设置坐标轴数字格式
     * @param f
     */
    public void setValueFormatter(ValueFormatter f){
        // A null formatter falls back to a decimal formatter built with the current decimals.
        if(f == null){
            valueFormatter = new DecimalValueFormatter(decimals);
        }else {
            valueFormatter = f;
        }
    }
    /**
     * 坐标轴数值范围计算
     * @param min 指的是最小的值
     * @param max 指的是最大的值
     */
    public void calculate(float min, float max) {
        // Padding applies only to bounds taken from the data, never to custom ones. Example with
        // no custom bounds: min 0, max 10, spaceTop 1 and spaceBottom 2 give newMin -1, newMax 12
        // and range 13.
        float newMin = (customMinimum?minimum:min - spaceTop);//自定义的设置最小值
        float newMax = (customMaximum?maximum:max + spaceBottom);//修改后的最大值
        float diff = Math.abs(newMax - newMin);
        // A zero span would give range 0, so both ends are pushed out by 1; for example, 5 and 5
        // become 4 and 6, with range 2.
        if(diff == 0f){
            newMax += 1;
            newMin -= 1;
        }
        minimum = newMin;
        maximum = newMax;
        range = Math.abs(newMax - newMin);//范围
    }

    /**
     * 坐标轴标签格式化
     * @param i 标签索引
     * @return
     */
    public String getFormattedLabel(int i) {
        // An index out of range yields an empty string rather than throwing.
        if (i < 0 || i >= entries.length) {
            return "";
        } else {
            return getValueFormatter().getAxisLabel(entries[i],this);
        }
    }
    /**
     * 获取最长标签
     * @return
     */
    public String getLongestLabel(){
        // Picks the label with the most characters and keeps the earlier one on a tie; with no
        // entries the result is empty.
        String label = "";
        for (int i = 0; i< entries.length; ++i){
            final String text = getFormattedLabel(i);
            if (text == null) continue;
            if (label.length() < text.length()) label = text;
        }
        return label;
    }

    public ValueFormatter getValueFormatter(){
        // Rebuilds the formatter when there is none, or when it is a decimal formatter whose
        // precision no longer matches decimals, as when decimals changes from 1 to 2. A formatter
        // of any other type is kept as it is.
        if (valueFormatter == null || (valueFormatter instanceof DecimalValueFormatter)
                && ((DecimalValueFormatter) valueFormatter).getDecimals() != decimals){
            valueFormatter = new DecimalValueFormatter(decimals);
        }
        return valueFormatter;
    }

    /**
     *
     * @return 是否显示网格线
     */
    public boolean getDrawGridLines() {
        return drawGridLines;
    }

    public boolean getShowOnlyMinMax() {
        return showOnlyMinMax;
    }

    public boolean getLabelCountForced() {
        return labelCountForced;
    }

    public boolean getCustomLineWidth() {return customLineWidth;}

    public void setEnabled2(boolean isEnabled){
        this.enabled2 = isEnabled;
    }

    public void setSpaceBottom(float spaceBottom){
        this.spaceBottom = spaceBottom;
    }

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    /**
     *
     * @return 返回坐标轴线的颜色
     */
    public int getAxisLineColor(){
        return this.axisLineColor;
    }

    /**
     *
     * @return 返回网格线的虚线样式
     */
    public DashPathEffect getGridDashPathEffect(){
        return this.gridDashPathEffect;
    }

    /**
     *
     * @return 返回坐标线的宽度
     */
    public float getAxisLineWidth() {
        return this.axisLineWidth;
    }

    /**
     * @return 坐标线的宽度
     */
    public float getLineWidth(){
        return lineWidth;
    }

    /**
     *
     * @return 返回网格线的颜色
     */
    public int getGridColor() {
        return this.gridColor;
    }

    /**
     *
     * @return 获取坐标轴线的虚线样式
     */
    public DashPathEffect getAxisLineDashPathEffect(){
        return this.axisLineDashPathEffect;
    }

    /**
     *
     * @return 获取网格线的宽度
     */
    public float getGridLineWidth() {
        return this.gridLineWidth;
    }

    /**
     *
     * @return 返回标签个数
     */
    public int getLabelCount() {
        return this.labelCount;
    }

    /**
     *
     * @return 限制线的集合
     */
    public List<LimitLine> getLimitLines() {
        // Returns the list itself, so callers that add lines change this axis directly.
        return this.limitLines;
    }

    public boolean isCenterLabelsEnabled() {
        // Centering takes effect only once there is at least one entry.
        return centerLabels && this.entryCount > 0;
    }

    public boolean getDrawLabels() {
        return drawLabels;
    }

    public boolean getDrawLimitLinesBehindData() {
        return drawLimitLinesBehindData;
    }

    public boolean getEnabled(){
        // Reflects enabled2, which starts true and is changed only through setEnabled2.
        return this.enabled2;
    }
}
