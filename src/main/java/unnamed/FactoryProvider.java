/*
 * Factory that builds a HomeDthUpgradeEligibleBoxesUseCase around a CartApiService. get asks the
 * provider again and builds a new use case on every call. createClient does the same from a
 * service the caller already holds.
 */
package unnamed;

public final class FactoryProvider implements Factory<HomeDthUpgradeEligibleBoxesUseCase> {
  private final ValueProvider<CartApiService> provider;

  public FactoryProvider(ValueProvider<CartApiService> provider) {
    this.provider = provider;
  }

  public static FactoryProvider create(ValueProvider<CartApiService> provider) {
    return new FactoryProvider(provider);
  }

  public static HomeDthUpgradeEligibleBoxesUseCase createClient(CartApiService client) {
    return new HomeDthUpgradeEligibleBoxesUseCase(client);
  }

  @Override
  public HomeDthUpgradeEligibleBoxesUseCase get() {
    return createClient(provider.get());
  }
}
