package unnamed;

/**
 * The configuration that a Configurable holds.
 */
public interface Config {
}
