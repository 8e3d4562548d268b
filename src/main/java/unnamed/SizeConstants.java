/*
 * Holds a public default size of 2 and a private table containing 1 and 2.
 */
package unnamed;

public final class SizeConstants {
   public static final int DEFAULT_SIZE = 2;
   private static final int[] SIZE_TABLE = new int[]{1, 2};
}
