package unnamed;

/**
 * Turns a chart value into the text of its label. Subclasses give the format; the default is the
 * plain decimal form of the value.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /**
     * The label of an axis value; by default the same text as any other value.
     */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
