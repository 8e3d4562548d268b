/*
 * Dependency-injection provider for SessionManager. get delegates to PerformanceComponents, and
 * the static helper passes the result through Preconditions4.checkNotNull with a null-result
 * message.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements rl2<SessionManager> {
    private final PerformanceComponents components;

    public SessionManagerFactory(PerformanceComponents PerformanceComponents) {
        this.components = PerformanceComponents;
    }

    public static SessionManagerFactory create(PerformanceComponents PerformanceComponents) {
        return new SessionManagerFactory(PerformanceComponents);
    }

    public static SessionManager provideSessionManager(PerformanceComponents PerformanceComponents) {
        return Preconditions4.checkNotNull(PerformanceComponents.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        // Nothing is cached here, so each get call returns whatever the components object supplies
        // at that time.
        return provideSessionManager(this.components);
    }
}
