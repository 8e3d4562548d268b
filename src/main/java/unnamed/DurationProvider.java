/*
 * Abstract source of a long duration that subclasses supply.
 */
package unnamed;

public abstract class DurationProvider {
    public abstract long getDuration();
}
