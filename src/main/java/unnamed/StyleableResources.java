/*
 * Holds the MaterialTextAppearance and TextAppearance styleables from the app's R for reading
 * text-appearance attributes. Each int[] is an attribute set passed to obtainStyledAttributes.
 * Each int beside it is the index of one attribute in the TypedArray that call returns.
 */
package unnamed;

/**
 * The text-appearance styleables (the attribute sets and the index of each attribute in them), as
 * the R of the app defines them.
 */
public final class StyleableResources {

    /**
     * Holds the same array object as R, not a copy. MaterialTextAppearance_android_letterSpacing
     * is valid only against a TypedArray obtained with this array, not with TextAppearance.
     */
    public static final int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
    public static final int MaterialTextAppearance_android_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;
    /**
     * Each TextAppearance_* index below belongs to this array, so it must be used with a
     * TypedArray built from TextAppearance.
     */
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    public static final int TextAppearance_android_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    public static final int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_textSize = R.styleable.TextAppearance_android_textSize;
    public static final int TextAppearance_android_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_typeface = R.styleable.TextAppearance_android_typeface;
    /**
     * Different from TextAppearance_android_fontFamily: that index is for the framework's
     * android:fontFamily attribute, this one for the app-namespace fontFamily attribute, and the
     * two have separate indices.
     */
    public static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;

    /**
     * A private constructor keeps other classes from creating instances of this constant holder.
     */
    private StyleableResources() {
    }
}
