/*
 * Holds one compile-time debug switch, set to false.
 */
package unnamed;

public final class AppConfig2 {

    public static final boolean DEBUG = false;
}
