/*
 * Loads data for an Android resource id by turning the id into an android.resource URI and handing
 * it to a URI-keyed ModelLoader. The URI is built from the id's package, type and entry names. An
 * id that Resources cannot resolve gives null instead of load data. Each nested factory builds a
 * ResourceLoader for one output type, taking the matching URI loader from the registry, except
 * UriFactory, which uses IdentityModelLoader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    private final Resources resources;
    private final ModelLoader<Uri, Data> uriLoader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Integer num, int width, int height, DecodeOptions options) {
        // A null URI means Resources did not know the id, so the caller gets null load data
        // instead of an exception.
        Uri uri = resourceIdToUri(num);
        if (uri == null) {
            return null;
        }
        return this.uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Integer num) {
        return true;
    }

    private Uri resourceIdToUri(Integer num) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.resources.getResourcePackageName(num.intValue()) + '/' + this.resources.getResourceTypeName(num.intValue()) + '/' + this.resources.getResourceEntryName(num.intValue()));
        } catch (Resources.NotFoundException unused) {
            // Level 5 is Log.WARN.
            if (Log.isLoggable("ResourceLoader", 5)) {
                new StringBuilder().append("Received invalid resource id: ").append(num);
            }
            return null;
        }
    }

    /**
     * Each factory keeps the Resources it was given and makes a new ResourceLoader on every map
     * call.
     */
    public static final class AssetFileDescriptorFactory implements ResultMapper<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> map(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.d(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements ResultMapper<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> map(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.d(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory implements ResultMapper<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> map(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, modelLoaderRegistry.d(Uri.class, InputStream.class));
        }
    }

    public static class UriFactory implements ResultMapper<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> map(ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceLoader<>(this.resources, IdentityModelLoader.getInstance());
        }
    }
}
