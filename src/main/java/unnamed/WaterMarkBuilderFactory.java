/*
 * Supplies WaterMarkUtil.Builder instances in the Dagger factory style. get() resolves a Context
 * and an AppConfig from the two providers, then delegates to the module's provideWaterMarkBuilder.
 * create is a static alternative to the constructor. proxyProvideBuilder makes the module call and
 * passes the result through Dagger's checkNotNullFromProvides, which rejects a null.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.utility.watermark.WaterMarkUtil;

public final class WaterMarkBuilderFactory implements Factory<WaterMarkUtil.Builder> {
    private final AppModule2 module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AppConfig> dependencyProvider;

    public WaterMarkBuilderFactory(AppModule2 module, ValueProvider<Context> contextProvider,
                          ValueProvider<AppConfig> dependencyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public WaterMarkUtil.Builder get() {
        // Both providers are queried again on every get() call.
        return proxyProvideBuilder(module, contextProvider.get(), dependencyProvider.get());
    }

    public static WaterMarkBuilderFactory create(AppModule2 module,
                                          ValueProvider<Context> contextProvider,
                                          ValueProvider<AppConfig> dependencyProvider) {
        return new WaterMarkBuilderFactory(module, contextProvider, dependencyProvider);
    }

    public static WaterMarkUtil.Builder proxyProvideBuilder(
        AppModule2 instance, Context context, AppConfig dependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWaterMarkBuilder(context, dependency));
    }
}
