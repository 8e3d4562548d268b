/*
 * Factory that builds a FetchImageRepositoryImpl from a Gson and an ImageListApi, each fetched
 * from its ValueProvider on every get call, so each get creates a new repository object. The
 * static create and newInstance methods let callers build the factory, or the repository directly,
 * without going through get.
 */
package unnamed;

import com.google.gson.Gson;

public final class CartFactory2 implements Factory<FetchImageRepositoryImpl> {
    private final ValueProvider<Gson> gsonProvider;
    private final ValueProvider<ImageListApi> imageListApiProvider;

    public CartFactory2(ValueProvider<Gson> valueProvider, ValueProvider<ImageListApi> valueProvider2) {
        this.gsonProvider = valueProvider;
        this.imageListApiProvider = valueProvider2;
    }

    public static CartFactory2 create(ValueProvider<Gson> valueProvider, ValueProvider<ImageListApi> valueProvider2) {
        return new CartFactory2(valueProvider, valueProvider2);
    }

    public static FetchImageRepositoryImpl newInstance(Gson gson, ImageListApi imageListApi) {
        return new FetchImageRepositoryImpl(gson, imageListApi);
    }

    @Override
    public FetchImageRepositoryImpl get() {
        return newInstance(this.gsonProvider.get(), this.imageListApiProvider.get());
    }
}
