/*
 * A model loader whose loaded data is the model itself, so a model passes unchanged through the
 * model-loader and fetcher pipeline. Both the loader and its Factory are stateless singletons
 * reached through getInstance; their public constructors are deprecated in favour of it. Each
 * buildLoadData call pairs an ObjectKey of the model with a fetcher that hands the model straight
 * to the callback.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A model loader that hands back the model itself as the loaded data.
 *
 * @param <Model> The type of model, which is also the type of the loaded data.
 */
@SuppressWarnings("WeakerAccess")
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    /**
     * The unchecked cast works because the shared instance keeps no state tied to its type
     * parameter.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Deprecated
    public IdentityModelLoader() {
        // Do nothing.
    }

    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, DecodeOptions options) {
        return new LoadData<>(new ObjectKey(model), new ModelFetcher<>(model));
    }

    @Override
    public boolean handles(Model model) {
        // Accepts every model, including null, so this loader never declines a model.
        return true;
    }

    @SuppressWarnings("WeakerAccess")
    public static class Factory<Model> implements ResultMapper<Model, Model> {
        private static final Factory<?> INSTANCE = new Factory<>();

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> getInstance() {
            return (Factory<T>) INSTANCE;
        }

        @Deprecated
        public Factory() {
            // Do nothing.
        }

        /**
         * Ignores the registry and always returns the shared loader.
         */
        @Override
        public ModelLoader<Model, Model> map(ModelLoaderRegistry multiFactory) {
            return IdentityModelLoader.getInstance();
        }
    }

    private static class ModelFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread, so cleanup and cancel have nothing to
            // release or stop.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<Model> getDataClass() {
            // Returns the runtime class of the model, which may be a subclass of Model; a null
            // model throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
