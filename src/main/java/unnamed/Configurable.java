/*
 * Exposes a Config together with whether configuration has happened.
 */
package unnamed;

public interface Configurable {
    Config getConfig();

    boolean isConfigured();
}
