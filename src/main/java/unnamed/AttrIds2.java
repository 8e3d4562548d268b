package unnamed;

public final class AttrIds2 {

    public static final int alpha;
    public static final int font = 2130969154;
    public static final int fontProviderAuthority = 2130969157;
    public static final int fontProviderCerts = 2130969158;
    public static final int fontProviderFetchStrategy = 2130969159;
    public static final int fontProviderFetchTimeout = 2130969160;
    public static final int fontProviderPackage = 2130969161;
    public static final int fontProviderQuery = 2130969162;
    public static final int fontProviderSystemFontFamily = 2130969163;
    public static final int fontStyle = 2130969164;
    public static final int fontVariationSettings = 2130969165;
    public static final int fontWeight = 2130969166;
    public static final int queryPatterns = 2130969653;
    public static final int shortcutMatchRequired = 2130969716;
    public static final int ttcIndex = 2130969970;
    public static final int lStar;
    public static final int nestedScrollViewStyle;

    static {
        // These three are assigned in the static block rather than where they are declared, so
        // they are not compile-time constants. Other classes therefore read them from this class
        // at run time instead of inlining the values.
        alpha = 2130968623;
        lStar = 2130969278;
        nestedScrollViewStyle = 2130969588;
    }
}
