/*
 * Holds one int resource identifier, assigned in a static initializer rather than at its
 * declaration.
 */
package unnamed;

public final class ResourceIds9 {
   public static final int view_tree_lifecycle_owner;

   static {
      view_tree_lifecycle_owner = 2131369678;
   }
}
