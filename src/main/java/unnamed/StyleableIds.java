package unnamed;

/**
 * Styleables of the app's custom views and of the window-insets helper (each attribute set, and
 * the index of each attribute in it), as the R of the app defines them.
 */
public final class StyleableIds {

    public static final int[] Insets = R.styleable.Insets;
    public static final int Insets_paddingBottomSystemWindowInsets = R.styleable.Insets_paddingBottomSystemWindowInsets;
    public static final int Insets_paddingLeftSystemWindowInsets = R.styleable.Insets_paddingLeftSystemWindowInsets;
    public static final int Insets_paddingRightSystemWindowInsets = R.styleable.Insets_paddingRightSystemWindowInsets;
    public static final int[] ProgressImageView = R.styleable.ProgressImageView;
    public static final int ProgressImageView_title = R.styleable.ProgressImageView_title;
    public static final int ProgressImageView_isEndKycLayout = R.styleable.ProgressImageView_isEndKycLayout;
    public static final int[] custom_view = R.styleable.custom_view;
    public static final int custom_view_indicator_background = R.styleable.custom_view_indicator_background;

    private StyleableIds() {
    }
}
