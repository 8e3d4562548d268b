package unnamed;

/**
 * Enumeration which defines vertical alignment constants.
 */
public class VerticalAlignment {
    /**
     * Constructor.
     *
     * @param value value of the alignment
     * @param label label of the alignment
     */
    protected VerticalAlignment(int value, String label) {
        this.value = value;
        this.label = label;
        // Each new instance appends itself to values by copying into a larger array. This keeps
        // values in construction order.
        VerticalAlignment[] newValues = new VerticalAlignment[values.length + 1];
        System.arraycopy(values, 0, newValues, 0, values.length);
        newValues[values.length] = this;
        values = newValues;
    }

    /**
     * @return value of the alignment
     */
    public int getValue() {
        return value;
    }

    /**
     * Must stay above the constants. Static fields initialise in textual order, and the
     * constructor reads this array, which would still be null if it came later.
     */
    private static VerticalAlignment[] values = {};

    /**
     * Top alignment.
     */
    public static VerticalAlignment top = new VerticalAlignment(0, "top");

    /**
     * Centre alignment.
     */
    public static VerticalAlignment centre = new VerticalAlignment(1, "centre");

    /**
     * Bottom alignment.
     */
    public static VerticalAlignment bottom = new VerticalAlignment(2, "bottom");

    /**
     * Justify alignment.
     */
    public static VerticalAlignment justify = new VerticalAlignment(3, "Justify");

    private int value;

    private String label;
}
