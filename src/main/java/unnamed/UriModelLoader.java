/*
 * Loader for media-store URIs whose path contains a "video" segment. For a thumbnail-sized request
 * whose TIMEOUT option is exactly -1, it returns a result pairing a FileSource key with a video
 * thumbnail fetcher; any other request gets null. The Factory creates a new loader on every map
 * call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriModelLoader implements DataLoader<Uri, InputStream> {
    private final Context context;

    public UriModelLoader(Context context) {
        // Only the application context is kept, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public DataLoader.LoadResult<InputStream> buildLoadData(Uri uri, int width, int height, LoadOptions options) {
        if (MediaStoreChecks.isThumbnailSize(width, height) && this.hasNoTimeout(options)) {
            return new DataLoader.LoadResult<>(new FileSource(uri), MediaStoreThumbnailFetcher.createForVideo(this.context, uri));
        } else {
            return null;
        }
    }

    private boolean hasNoTimeout(LoadOptions options) {
        Long timeout = options.get(LoadOptionKeys.TIMEOUT);
        // An absent TIMEOUT gives false, and so does any set value other than -1, such as 2500.
        return timeout != null && timeout == -1L;
    }

    @Override
    public boolean handles(Uri uri) {
        // A path segment must be exactly "video", because contains matches whole segments, not
        // substrings.
        return MediaStoreChecks.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public DataLoader<Uri, InputStream> map(LoaderRegistry registry) {
            // The registry is not used.
            return new UriModelLoader(this.context);
        }
    }
}
