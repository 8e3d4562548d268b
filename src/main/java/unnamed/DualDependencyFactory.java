/*
 * Factory producing an AppConfig3 from a Context and two ConfigDependency providers. It asks each
 * provider on every get call, and create and newInstance mirror the constructor and the get path.
 */
package unnamed;

import android.content.Context;

public final class DualDependencyFactory implements SupplierFactory<AppConfig3> {
    private final Provider2<Context> context;
    private final Provider2<ConfigDependency> firstDependency;
    private final Provider2<ConfigDependency> secondDependency;

    public DualDependencyFactory(Provider2<Context> context, Provider2<ConfigDependency> firstDependency, Provider2<ConfigDependency> secondDependency) {
        this.context = context;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public AppConfig3 get() {
        // Argument order matters: both dependencies share one type, so swapping the providers
        // would still compile but hand them to AppConfig3 in reversed positions.
        return newInstance(context.get(), firstDependency.get(), secondDependency.get());
    }

    public static DualDependencyFactory create(Provider2<Context> contextProvider, Provider2<ConfigDependency> firstDependencyProvider, Provider2<ConfigDependency> secondDependencyProvider) {

        return new DualDependencyFactory(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }

    public static AppConfig3 newInstance(Context context, ConfigDependency firstDependency, ConfigDependency secondDependency) {
        return new AppConfig3(context, firstDependency, secondDependency);
    }
}
