package unnamed;

public final class ProviderFieldInjector
implements GenericMarker<CaViewModel> {
    /**
     * Writes appConfig straight into the view model's cocpData field, which must therefore be
     * non-private.
     */
    public static void injectField(CaViewModel t, AppConfig appConfig) {
        t.cocpData = appConfig;
    }
}
