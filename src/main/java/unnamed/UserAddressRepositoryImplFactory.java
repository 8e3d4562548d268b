/*
 * Factory that builds a new UserAddressRepositoryImpl from a DthCityService and a Gson. Both come
 * from providers, or are passed directly through the static newInstance.
 */
package unnamed;

import com.google.gson.Gson;

public final class UserAddressRepositoryImplFactory implements Factory<UserAddressRepositoryImpl> {
   private final ValueProvider<DthCityService> moduleProvider;
   private final ValueProvider<Gson> gsonProvider;

   public UserAddressRepositoryImplFactory(ValueProvider<DthCityService> moduleProvider, ValueProvider<Gson> gsonProvider) {
      this.moduleProvider = moduleProvider;
      this.gsonProvider = gsonProvider;
   }

   public static UserAddressRepositoryImplFactory create(ValueProvider<DthCityService> moduleProvider, ValueProvider<Gson> gsonProvider) {
      return new UserAddressRepositoryImplFactory(moduleProvider, gsonProvider);
   }

   public static UserAddressRepositoryImpl newInstance(DthCityService service, Gson gson) {
      return new UserAddressRepositoryImpl(service, gson);
   }

   @Override
   public UserAddressRepositoryImpl get() {
      // Both providers are queried on every call, not at construction. Each repository therefore
      // gets whatever the providers return at that moment.
      return newInstance(this.moduleProvider.get(), this.gsonProvider.get());
   }
}
