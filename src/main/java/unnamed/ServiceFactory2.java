/*
 * Injection factory that wraps the api taken from its provider in a new SimSwapInboxRepository on
 * each get(). newInstance builds one from an api the caller already holds.
 */
package unnamed;

@SuppressWarnings("all")
public final class ServiceFactory2 implements Factory<SimSwapInboxRepository> {
  private final ValueProvider<SimSwapInboxApi> provider;

  public ServiceFactory2(ValueProvider<SimSwapInboxApi> provider) {
    this.provider = provider;
  }

  @Override
  public SimSwapInboxRepository get() {
    return newInstance(provider.get());
  }

  public static ServiceFactory2 create(ValueProvider<SimSwapInboxApi> provider) {
    return new ServiceFactory2(provider);
  }

  public static SimSwapInboxRepository newInstance(SimSwapInboxApi api) {
    return new SimSwapInboxRepository(api);
  }
}
