/*
 * Exposes a readiness flag and a SessionConfig to callers.
 */
package unnamed;

public interface StatusProvider {
    boolean isReady();

    SessionConfig getConfig();
}
