/*
 * Factory for SessionRepository that holds five providers and resolves them on every get, so each
 * call builds a new repository. The session-token provider is not resolved: it goes through k42.a,
 * whose result fills the z44 parameter. newInstance takes the API service and session manager as
 * Object and casts them back. create builds the factory and newInstance builds the repository
 * directly.
 */
package unnamed;

public final class ProviderFactory2 implements tl2<SessionRepository> {
    private final rk5<Dependency> contextProvider;
    private final rk5<Dependency> assetHelperProvider;
    private final rk5<ApiService> apiServiceProvider;
    private final rk5<SessionManager> sessionManagerProvider;
    private final rk5<String> cdSessionTokenProvider;

    public ProviderFactory2(
            rk5<Dependency> contextProvider,
            rk5<Dependency> assetHelperProvider,
            rk5<ApiService> apiServiceProvider,
            rk5<SessionManager> sessionManagerProvider,
            rk5<String> cdSessionTokenProvider) {
        this.contextProvider = contextProvider;
        this.assetHelperProvider = assetHelperProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cdSessionTokenProvider = cdSessionTokenProvider;
    }

    @Override
    public SessionRepository get() {
        // Providers are called in argument order. The API service and session manager are resolved
        // as their declared types and widened to Object for newInstance.
        return newInstance(contextProvider.get(), assetHelperProvider.get(), apiServiceProvider.get(), sessionManagerProvider.get(), k42.a(cdSessionTokenProvider));
    }

    public static ProviderFactory2 create(rk5<Dependency> contextProvider,
                                          rk5<Dependency> assetHelperProvider, rk5<ApiService> apiServiceProvider,
                                          rk5<SessionManager> sessionManagerProvider,
                                          rk5<String> cdSessionTokenProvider) {
        return new ProviderFactory2(contextProvider, assetHelperProvider, apiServiceProvider, sessionManagerProvider, cdSessionTokenProvider);
    }

    /**
     * apiService and sessionManager must be an ApiService and a SessionManager; any other object
     * throws ClassCastException at the casts below.
     */
    public static SessionRepository newInstance(Dependency context,
                                                Dependency assetHelper,
                                                Object apiService,
                                                Object sessionManager,
                                                z44<String> cdSessionToken) {
        return new SessionRepository(
                context,
                assetHelper,
                (ApiService) apiService,
                (SessionManager) sessionManager,
                cdSessionToken);
    }
}
