/*
 * Implemented by objects that can return a LocationTracker2 as their label.
 */
package unnamed;

public interface Labeled {
    LocationTracker2 getLabel();
}
