/*
 * Assigns the given AppConfig to a repository's cocpData field, replacing any previous value.
 */
package unnamed;

public final class DataFieldInjector implements GenericMarker<BulkUploadRepoImpl> {

    public static void injectDependency(BulkUploadRepoImpl butcherPreviousYear, AppConfig config) {
        /* Inject the dependency */
        butcherPreviousYear.cocpData = config;
    }
}
