/*
 * Supplies Gson objects to the dependency graph from an AppModule4, and its static provideGson can
 * be called without a factory instance.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Each get() asks gsonModule for a Gson and passes it through dagger.internal.Preconditions.checkNotNull.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule4 gsonModule;

  public GsonFactory(AppModule4 gsonModule) {
    this.gsonModule = gsonModule;
  }

  public static GsonFactory create(AppModule4 gsonModule) {
    return new GsonFactory(gsonModule);
  }

  public static Gson provideGson(AppModule4 instance) {
    // checkNotNull makes a null from provideGsonInstance fail here and not later where the Gson is
    // used.
    return dagger.internal.Preconditions.checkNotNull(instance.provideGsonInstance());
  }

  @Override
  public Gson get() {
    return provideGson(gsonModule);
  }
}
