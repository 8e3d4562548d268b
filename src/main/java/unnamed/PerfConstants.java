/*
 * Fixed constants: an SDK name, a version string and a false enabled flag.
 */
package unnamed;

public final class PerfConstants {
    public static final Boolean IS_ENABLED = false;
    public static final String SDK_NAME = "FIREPERF";
    public static final String VERSION_NAME = "20.0.6";
}
