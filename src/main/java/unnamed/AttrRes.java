/*
 * Holds int attribute resource ids as static final fields, one per attribute name, so other code
 * can pass them where an attribute id is expected. All but one are compile-time constants, which
 * Java inlines into the code that reads them.
 */
package unnamed;

public final class AttrRes {
    public static final int alpha = 2130968623;
    /**
     * Declared blank and assigned in the static block, so it is not a compile-time constant:
     * readers load it from this class at run time instead of inlining the value.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969154;
    public static final int fontProviderAuthority = 2130969157;
    public static final int fontProviderCerts = 2130969158;
    public static final int fontProviderFetchStrategy = 2130969159;
    public static final int fontProviderFetchTimeout = 2130969160;
    public static final int fontProviderPackage = 2130969161;
    public static final int fontProviderQuery = 2130969162;
    public static final int fontStyle = 2130969164;
    public static final int fontVariationSettings = 2130969165;
    public static final int fontWeight = 2130969166;
    public static final int keylines = 2130969277;
    public static final int layout_anchor = 2130969296;
    public static final int layout_anchorGravity = 2130969297;
    public static final int layout_behavior = 2130969299;
    public static final int layout_dodgeInsetEdges = 2130969348;
    public static final int layout_insetEdge = 2130969365;
    public static final int layout_keyline = 2130969366;
    public static final int statusBarBackground = 2130969771;
    public static final int ttcIndex = 2130969970;

    static {
        // Runs once during class initialization, before any code can read coordinatorLayoutStyle.
        coordinatorLayoutStyle = 2130968938;
    }
}
