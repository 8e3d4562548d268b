/*
 * ModelLoader that accepts http and https Uris and loads them as InputStreams by wrapping the
 * Uri's string form in a GlideUrl for a delegate loader; the nested Factory gets that delegate
 * from the registry's GlideUrl-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    private static final Set<String> supportedSchemes = Collections
            .unmodifiableSet(new HashSet<String>(Arrays.asList(
                    "http", "https")));

    /** Factory for producing {@link UriLoader} from {@link Uri} to {@link InputStream}. */
    public static class Factory implements ResultMapper<Uri, InputStream> {

        public Factory() {
        }

        @Override
        public ModelLoader<Uri, InputStream> map(ModelLoaderRegistry registry) {
            return new UriLoader(registry.build(GlideUrl.class, InputStream.class));
        }

    }

    private final ModelLoader<GlideUrl, InputStream> delegate;

    public UriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        // Performs no scheme check of its own; handles is what limits input to http and https.
        return delegate.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        // Matching is exact and case-sensitive, and a Uri without a scheme gives null, which the
        // set does not contain.
        return supportedSchemes.contains(uri.getScheme());
    }
}
