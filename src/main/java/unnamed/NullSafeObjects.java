package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Provides null-safe methods on objects.
 */
public final class NullSafeObjects extends UnusedPlaceholder {
	/**
	 * Determines whether two objects are equal.
	 */
	public static boolean areEqual(@NullableDecl Object a, @NullableDecl Object b) {
		return (a == b) || (a != null && a.equals(b));
	}
}
