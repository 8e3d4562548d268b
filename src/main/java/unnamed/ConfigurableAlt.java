package unnamed;

/**
 * Exposes Message2 settings and an enabled flag.
 */
public interface ConfigurableAlt {
    Message2 getSettings();

    boolean isEnabled();
}
