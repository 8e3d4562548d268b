package unnamed;

/** A simple interface to keep track of the active state of an object.  */
public interface ActiveState {
    /** Returns whether the object is active.  */
    boolean isActive();
    /** Returns the configuration of the object.  */
    StateConfig getConfig();
}
