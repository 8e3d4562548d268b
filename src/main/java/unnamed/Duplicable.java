/*
 * Message type that can be cloned and hands back a copy of itself through copy().
 */
package unnamed;

public interface Duplicable extends MessageBase, Cloneable {
    public Duplicable copy();
}
