/*
 * Protobuf lite message that can be cloned and returns a copy of itself through copy().
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface Replicable extends MessageLite, Cloneable {
    public Replicable copy();
}
