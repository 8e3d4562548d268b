package unnamed;

/**
 * A provider that the dependency wiring builds for one type: each get() hands out the instance
 * that the implementing factory makes.
 */
public interface Factory<T> extends ValueProvider<T> {
}
