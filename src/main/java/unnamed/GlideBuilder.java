/*
 * Collects optional components for an ImageLoader and fills in defaults at build time. Any
 * executor, pool, cache or factory left unset is created in build, with pool and cache sizes taken
 * from one MemorySizeCalculator. The pieces are then wired into an Engine and the ImageLoader.
 * Created defaults are stored back into the fields, so a second build reuses them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.engine.Engine;

import java.util.Map;

/**
 * A builder class for setting default structural classes for the {@link ImageLoader} to use when
 * loading an image.
 *
 * <p>This class is not thread safe.
 */
public final class GlideBuilder {
  /**
   * build passes this map along without reading it.
   */
  private final Map<Class<?>, TransitionOptions<?, ?>> transcoderFactories = new ArrayMap<>();

  private ArrayPool arrayPool;
  private BitmapPool bitmapPool;
  private MemoryCache memoryCache;

  private Engine engine;

  private DiskCacheFactories.Factory diskCacheFactory;
  private boolean isDiskCacheEnabled;

  private GlideExecutor animationExecutor;
  private MemorySizeCalculator memorySizeCalculator;

  private int logLevel = Log.INFO;

  private GlideExecutor diskCacheExecutor;
  private GlideExecutor sourceExecutor;

  private ConnectivityMonitorFactory connectivityMonitorFactory;

  private RequestManagerBuilder.Factory requestManagerFactory;

  private RequestOptions defaultRequestOptions = new RequestOptions();

  ImageLoader build(Context context) {
    if (sourceExecutor == null) {
      sourceExecutor = GlideExecutor.newSourceExecutor();
    }
    if (diskCacheExecutor == null) {
      diskCacheExecutor = GlideExecutor.newDiskCacheExecutor();
    }
    if (animationExecutor == null) {
      animationExecutor = GlideExecutor.newAnimationExecutor();
    }

    // Must exist before the pools and caches below, because their sizes come from it.
    if (memorySizeCalculator == null) {
      memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
    }
    if (connectivityMonitorFactory == null) {
      connectivityMonitorFactory = new ConnectivityMonitorFactoryImpl();
    }
    if (bitmapPool == null) {
      int size = memorySizeCalculator.getBitmapPoolSize();
      // A zero or negative bitmap budget gets BitmapPoolAdapter instead of an LRU pool.
      if (size > 0) {
        bitmapPool = new LruBitmapPool(size);
      } else {
        bitmapPool = new BitmapPoolAdapter();
      }
    }
    if (arrayPool == null) {
      arrayPool = new LruArrayPool(memorySizeCalculator.getArrayPoolSizeInBytes());
    }
    if (memoryCache == null) {
      memoryCache = new LruResourceCache(memorySizeCalculator.getMemoryCacheSize());
    }
    if (diskCacheFactory == null) {
      diskCacheFactory = new InternalDiskCacheFactory(context);
    }

    // A default Engine also receives an unlimited-source executor and an animation executor that
    // are created right here.
    if (engine == null) {
      engine =
          new Engine(
              memoryCache,
              diskCacheFactory,
              diskCacheExecutor,
              sourceExecutor,
              GlideExecutor.newUnlimitedSourceExecutor(),
              GlideExecutor.newAnimationExecutor(),
              isDiskCacheEnabled);
    }

    // Built from requestManagerFactory, which is still null unless setRequestManagerFactory was
    // called first.
    RequestManagerBuilder requestManagerBuilder =
        new RequestManagerBuilder(
            requestManagerFactory);

    return new ImageLoader(
        context,
        engine,
        memoryCache,
        bitmapPool,
        arrayPool,
        requestManagerBuilder,
        connectivityMonitorFactory,
        logLevel,
        defaultRequestOptions.lock(),
            transcoderFactories);

  }

  void setRequestManagerFactory(RequestManagerBuilder.Factory factory) {
    this.requestManagerFactory = factory;
  }
}
