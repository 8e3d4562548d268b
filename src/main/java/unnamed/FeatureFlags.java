/*
 * Holds a single compile-time switch, ENABLED, set to true.
 */
package unnamed;

public final class FeatureFlags {
	public static final boolean ENABLED = true;
}
