package unnamed;

/**
 * Configuration of an object that has an active state.
 */
public interface StateConfig {
}
