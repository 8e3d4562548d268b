package unnamed;

public interface Replicable extends Message2, Cloneable {
    /**
     * copy() returns the same interface type, so callers need no cast.
     */
    public Replicable copy();
}
