/*
 * Dagger-style factory for PinCodeService: each get() reads the Context and AgentCartData from
 * their providers and asks the CartApiFactory module to create the service.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Factory<PinCodeService> {
  private final CartApiFactory providerModule;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<AgentCartData> dependencyProvider;

  public ServiceFactory(CartApiFactory providerModule, ValueProvider<Context> contextProvider,
      ValueProvider<AgentCartData> dependencyProvider) {
    this.providerModule = providerModule;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ServiceFactory create(CartApiFactory providerModule,
      ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> dependencyProvider) {
    return new ServiceFactory(providerModule, contextProvider, dependencyProvider);
  }

  public static PinCodeService provideService(CartApiFactory providerModule, Context context,
      AgentCartData dependency) {
    // checkNotNullFromProvides throws NullPointerException when createService returns null, so
    // this method never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(providerModule.createService(context, dependency));
  }

  @Override
  public PinCodeService get() {
    return provideService(providerModule, contextProvider.get(), dependencyProvider.get());
  }
}
