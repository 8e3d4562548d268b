/*
 * Builds SessionManager2 objects from a Context and an AppConfig3 supplied by two providers.
 */
package unnamed;

import android.content.Context;

public final class SessionManager2Factory implements SupplierFactory<SessionManager2> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AppConfig3> configProvider;

    public SessionManager2Factory(ValueProvider<Context> contextProvider, ValueProvider<AppConfig3> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SessionManager2 get() {
        // Both providers are read on every call, so each get returns a new SessionManager2.
        return newInstance(contextProvider.get(), configProvider.get());
    }

    public static SessionManager2Factory create(ValueProvider<Context> contextProvider, ValueProvider<AppConfig3> configProvider) {
        return new SessionManager2Factory(contextProvider, configProvider);
    }

    public static SessionManager2 newInstance(Context context, Object config) {
        // The config is cast to AppConfig3; any other type throws ClassCastException here.
        return new SessionManager2(context, (AppConfig3) config);
    }
}
