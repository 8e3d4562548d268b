/*
 * Factory whose get() builds a new RecommendedPlanRepository on each call, using an api fetched
 * from the held provider at that moment; newInstance builds one from a given api, and of wraps a
 * provider.
 */
package unnamed;

public final class SharedDataFactory implements Factory<RecommendedPlanRepository> {
    private final ValueProvider<RecommendationApi> provider;

    public SharedDataFactory(ValueProvider<RecommendationApi> provider) {
        this.provider = provider;
    }

    public static SharedDataFactory of(ValueProvider<RecommendationApi> provider) {
        return new SharedDataFactory(provider);
    }

    public static RecommendedPlanRepository newInstance(RecommendationApi api) {
        return new RecommendedPlanRepository(api);
    }

    @Override public RecommendedPlanRepository get() {
        return newInstance(this.provider.get());
    }
}
