package unnamed;

/**
 * The styleables of the eCAF custom views (res/values/attrs_ecaf-shell.xml): the attribute arrays
 * and the index of each attribute in its array.
 */
public final class Styleable {

    public static final int[] font = R.styleable.font;
    public static final int font_name = R.styleable.font_font_name;
    public static final int font_type = R.styleable.font_font_type;

    public static final int[] AirtelTextView = R.styleable.AirtelTextView;
    public static final int AirtelTextView_fontName = R.styleable.AirtelTextView_fontName;

    public static final int[] CustomView = R.styleable.CustomView;

    public static final int[] InputView = R.styleable.InputView;

    private Styleable() {
    }
}
