/*
 * Injects an AppConfig into a CAViewModel by setting its cocpData field.
 */
package unnamed;

public final class ProviderFieldInjector
implements GenericMarker<CAViewModel> {
    public static void injectField(CAViewModel t, AppConfig appConfig) {
        t.cocpData = appConfig;
    }
}
