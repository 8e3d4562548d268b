/*
 * Holds the integer resource ids of the inner and outer focus views.
 */
package unnamed;

public final class FocusIds {
    public static final int focus_inner;
    public static final int focus_outer;

    static {
        focus_inner = 2131231152;
        focus_outer = 2131231153;
    }
}
