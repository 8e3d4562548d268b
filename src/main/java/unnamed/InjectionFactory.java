/*
 * Builds a CompanyAccountCocpRepoImpl from four providers. get constructs the repository with the
 * two CocpApiService2 values, then sets its Gson and AppConfig through the member injectors. Each
 * call to get asks every provider again and returns a new repository.
 */
package unnamed;

import com.google.gson.Gson;

public final class InjectionFactory implements Factory<CompanyAccountCocpRepoImpl> {
  private final ValueProvider<CocpApiService2> primaryStoreProvider;

  private final ValueProvider<CocpApiService2> secondaryStoreProvider;

  private final ValueProvider<Gson> gsonProvider;

  private final ValueProvider<AppConfig> storageProvider;

  public InjectionFactory(ValueProvider<CocpApiService2> primaryStoreProvider,
      ValueProvider<CocpApiService2> secondaryStoreProvider,
      ValueProvider<Gson> gsonProvider,
      ValueProvider<AppConfig> storageProvider) {
    this.primaryStoreProvider = primaryStoreProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CompanyAccountCocpRepoImpl get() {
    // The first provider's value becomes the first constructor argument and the second provider's
    // value the second, so swapping the providers swaps the repository's two services.
    CompanyAccountCocpRepoImpl instance = newInstance(primaryStoreProvider.get(), secondaryStoreProvider.get());
    // Injection runs after construction, so the repository's constructor cannot rely on Gson or
    // AppConfig being set yet.
    GsonInjector.injectGson(instance, gsonProvider.get());
    RepoMembersInjector.injectAppConfig(instance, storageProvider.get());
    return instance;
  }

  public static InjectionFactory create(ValueProvider<CocpApiService2> primaryStoreProvider,
      ValueProvider<CocpApiService2> secondaryStoreProvider, ValueProvider<Gson> gsonProvider,
      ValueProvider<AppConfig> storageProvider) {
    return new InjectionFactory(primaryStoreProvider, secondaryStoreProvider, gsonProvider, storageProvider);
  }

  /**
   * Runs only the constructor, so a caller that uses it directly must inject Gson and AppConfig
   * itself, as get does.
   */
  public static CompanyAccountCocpRepoImpl newInstance(CocpApiService2 primaryStore,
      CocpApiService2 secondaryStore) {
    return new CompanyAccountCocpRepoImpl(primaryStore, secondaryStore);
  }
}
