/*
 * Holds one integer id, assigned in the static initializer.
 */
package unnamed;

public final class StartupResourceIds {
    public static final int androidx_startup;

    static {
        androidx_startup = 2131886265;
    }
}
