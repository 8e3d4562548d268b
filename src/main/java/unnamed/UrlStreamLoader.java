/*
 * Glide model loader that turns a java.net.URL into InputStream data by wrapping it in a GlideUrl
 * and delegating to the GlideUrl loader obtained from the multi-factory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> streamLoader;

    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        return streamLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        // Accepts every URL, so whether it can actually be fetched is left to the delegate.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate loader is looked up each time the factory builds a UrlStreamLoader.
            return new UrlStreamLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }


    }
}
