/*
 * Holds one int resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class EkycResourceIds {
    public static final int poi_for_ekyc;

    static {
        poi_for_ekyc = 2130903105;
    }
}
