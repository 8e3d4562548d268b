package unnamed;

import java.io.InputStream;

/**
 * A model loader that loads {@link java.io.InputStream}s for {@link GlideUrl}s.
 */
public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  /** An integer option holding the timeout to use when loading. */
  public static final Option<Integer> TIMEOUT =
      Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  /**
   * An optional model cache for urls.
   */
  private final ModelCache<GlideUrl, GlideUrl> modelCache;

  /**
   * @param modelCache An optional cache for urls, may be null
   */
  public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  /**
   * The width and height are not used, so every requested size yields the same URL and fetcher.
   */
  @Override
  public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
      Options options) {
    GlideUrl url = model;
    if (modelCache != null) {
      // The cache is keyed with width and height 0, so one entry serves an equal URL at every
      // requested size.
      GlideUrl cachedUrl = modelCache.get(model, 0, 0);
      if (cachedUrl == null) {
        // The first time a URL is seen, the model itself is stored, so later equal URLs reuse that
        // instance.
        modelCache.put(model, 0, 0, model);
      } else {
        url = cachedUrl;
      }
    }
    // Options without this setting give the default of 2500 declared on TIMEOUT.
    int timeout = options.get(TIMEOUT);
    return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(GlideUrl url) {
    return true;
  }

  /**
   * Factory creating {@link HttpGlideUrlLoader}s that share one model cache.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * One cache of 500 entries is shared by every loader this factory builds.
     */
    private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

    @Override
    public ModelLoader<GlideUrl, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
      return new HttpGlideUrlLoader(modelCache);
    }
  }
}
