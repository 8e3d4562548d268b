/*
 * Dependency-injection factory that builds a new DthRepoImpl from a Context, a DthService and a
 * Gson. It takes each one from its provider on every get() call.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

@SuppressWarnings("all")
public final class ConnectionFactory implements Factory<DthRepoImpl> {
  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<DthService> dataProvider;

  private final ValueProvider<Gson> gsonProvider;

  public ConnectionFactory(ValueProvider<Context> contextProvider,
      ValueProvider<DthService> dataProvider, ValueProvider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DthRepoImpl get() {
    // The three providers are asked again on each call, so whether dependencies are shared is
    // decided by the providers and not by this factory.
    return newInstance(contextProvider.get(), dataProvider.get(), gsonProvider.get());
  }

  public static ConnectionFactory create(ValueProvider<Context> contextProvider,
      ValueProvider<DthService> dataProvider, ValueProvider<Gson> gsonProvider) {
    return new ConnectionFactory(contextProvider, dataProvider, gsonProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies; get() delegates here, so both paths
   * create objects the same way.
   */
  public static DthRepoImpl newInstance(Context context, DthService service, Gson gson) {
    return new DthRepoImpl(context, service, gson);
  }
}
