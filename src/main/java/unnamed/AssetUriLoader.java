/*
 * Turns file URIs under the android_asset path into load data for assets. handles accepts a URI
 * whose scheme is file and whose first path segment is android_asset. buildLoadData then cuts the
 * fixed prefix off the URI text to get the asset path and asks a FetcherFactory for a fetcher over
 * the shared AssetManager. Each nested factory serves two roles: it is the ModelLoaderFactory that
 * creates the loader, and the FetcherFactory that the loader calls back. One factory yields file
 * descriptors and the other yields streams.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
   private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
   private final AssetManager assetManager;
   private final FetcherFactory<Data> fetcherFactory;

   public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
      this.assetManager = assetManager;
      this.fetcherFactory = fetcherFactory;
   }

   @Override
   public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
      // Assumes the URI text starts with exactly this prefix, which handles is meant to check
      // first; the cache key uses only the URI, not width, height or options.
      String assetPath = uri.toString().substring(ASSET_PREFIX_LENGTH);
      return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, assetPath));
   }

   @Override
   public boolean handles(Uri uri) {
      boolean result;
      // The emptiness check keeps get(0) from failing on a URI with no path segments.
      if("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
      private final AssetManager assetManager;

      public ParcelFileDescriptorFactory(AssetManager assetManager) {
         this.assetManager = assetManager;
      }

      @Override
      public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String assetPath) {
         return new AssetFileLoader(assetManager, assetPath);
      }

      @Override
      public ModelLoader<Uri, ParcelFileDescriptor> map(ModelLoaderRegistry registry) {
         // The registry is not consulted; the loader gets this factory's AssetManager, which
         // buildLoadData later passes back into buildFetcher.
         return new AssetUriLoader<>(this.assetManager, this);
      }
   }

   public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
      private final AssetManager assetManager;

      public InputStreamFactory(AssetManager assetManager) {
         this.assetManager = assetManager;
      }

      @Override
      public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String assetPath) {
         return new AssetStreamFetcher(assetManager, assetPath);
      }

      @Override
      public ModelLoader<Uri, InputStream> map(ModelLoaderRegistry registry) {
         return new AssetUriLoader<>(this.assetManager, this);
      }
   }

   public interface FetcherFactory<Data> {
      DataFetcher<Data> buildFetcher(AssetManager assetManager, String assetPath);
   }
}
