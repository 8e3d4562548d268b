/*
 * Holds one public, static, mutable reference of its own type; it starts as null.
 */
package unnamed;

public class InstanceHolder {
    public static InstanceHolder instance;
}
