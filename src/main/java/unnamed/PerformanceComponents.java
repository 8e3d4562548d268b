/*
 * Holds four dependencies passed in at construction and returns them unchanged through
 * package-private getters. The provide methods return process-wide singletons through getInstance:
 * the performance logger, the remote config manager and the session manager. No getter or provider
 * builds or caches anything itself.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c;

public class PerformanceComponents {

    private final ProvidedDependency configResolver;
    private final InstallationsClient settings;
    private final SimpleProvider<c> remoteConfigProvider;
    private final SimpleProvider<SessionDependency> sessionProvider;

    public PerformanceComponents(ProvidedDependency configResolver, InstallationsClient settings, SimpleProvider<c> remoteConfigProvider, SimpleProvider<SessionDependency> sessionProvider) {
        this.configResolver = configResolver;
        this.settings = settings;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    PerfLogger provideLogger() {
        return PerfLogger.getInstance();
    }

    ProvidedDependency getConfigResolver() {
        return configResolver;
    }

    InstallationsClient getSettings() {
        return settings;
    }

    SimpleProvider<c> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    SimpleProvider<SessionDependency> getSessionProvider() {
        return sessionProvider;
    }

}
