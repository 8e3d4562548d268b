/*
 * Lazily created singleton Boolean config flag, keyed by "isEnabled" for the cache and
 * "firebase_performance_collection_enabled" for metadata.
 */
package unnamed;

public final class PerformanceCollectionFlag extends ConfigFlag<Boolean> {
    private static PerformanceCollectionFlag instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    protected static synchronized PerformanceCollectionFlag getInstance() {
        if (instance == null) {
            instance = new PerformanceCollectionFlag();
        }
        return instance;
    }

    private PerformanceCollectionFlag() {
    }

    @Override
    protected String getCacheKey() {
        return "isEnabled";
    }

    @Override
    protected String getMetadataKey() {
        return "firebase_performance_collection_enabled";
    }
}
