package unnamed;

/**
 * Turns a chart value into the text of its label. Subclasses give the format; the default is the
 * plain decimal form of the value.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
