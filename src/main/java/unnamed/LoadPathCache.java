/*
 * Cache of Glide load paths keyed by a (data, resource, transcode) class triple, with every map
 * access synchronized on the map. Lookups borrow one pooled key from an AtomicReference instead of
 * allocating a key per get(). Puts always build a new key, since a stored key must not change
 * later. A null load path is stored as a shared empty sentinel, so a triple known to have no path
 * can be told apart from one never seen, through isEmptyPath.
 */
package unnamed;

import com.bumptech.glide.load.engine.DecodePath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("all")
public class LoadPathCache {
  private final ArrayMap<ClassPairKey, com.bumptech.glide.load.engine.LoadPath<?, ?, ?>> cache =
      new ArrayMap<>();
  private final AtomicReference<ClassPairKey> keyRef = new AtomicReference<>();

  @SuppressWarnings({"unchecked"})
  public <Data, TResource, Transcode> com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass,
      Class<TResource> resourceClass,
      Class<Transcode> transcodeClass) {
    ClassPairKey key = acquireKey(dataClass, resourceClass, transcodeClass);
    com.bumptech.glide.load.engine.LoadPath<?, ?, ?> result;
    synchronized (cache) {
      // Yields null for a triple never put, and the sentinel for one put with a null path.
      result = cache.get(key);
    }
    // The key returns to the pool only after the lookup; any get running meanwhile found the pool
    // empty and built its own key.
    keyRef.set(key);
    return (com.bumptech.glide.load.engine.LoadPath<Data, TResource, Transcode>) result;
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      com.bumptech.glide.load.engine.LoadPath<?, ?, ?> loadPath) {
    synchronized (cache) {
      cache.put(
          new ClassPairKey(dataClass, resourceClass, transcodeClass),
          loadPath == null ? emptyLoadPath : loadPath);
    }
  }

  public boolean isEmptyPath(com.bumptech.glide.load.engine.LoadPath<?, ?, ?> loadPath) {
    return emptyLoadPath.equals(loadPath);
  }

  private ClassPairKey acquireKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) hands the pooled key to one caller only, so two threads never modify the
    // same key at once.
    ClassPairKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new ClassPairKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  // Stored in place of a missing load path so that lookups for it can be cached too.
  private static final com.bumptech.glide.load.engine.LoadPath<?, ?, ?> emptyLoadPath =
      new com.bumptech.glide.load.engine.LoadPath<Object, Object, Object>(
          Object.class, Object.class, Object.class,
          Collections.singletonList(
              new DecodePath<>(Object.class, Object.class, Object.class,
                      Collections.emptyList(), new EmptyTranscoder<>(),
                      null)),
          null);
}
