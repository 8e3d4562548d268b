/*
 * Holds a single integer resource id constant, abc_vector_test.
 */
package unnamed;

public final class ResourceIds4 {
  public static final int abc_vector_test=2131230810;
}
