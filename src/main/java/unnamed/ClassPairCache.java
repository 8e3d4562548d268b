/*
 * Caches lists of classes keyed by a resource class and transcode class pair. Lookups reuse one
 * pooled key object, taken out atomically and put back afterwards; stores build a fresh key, since
 * a pooled key placed in the map would later be changed by set(). Map access locks on the map.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassPairCache
{
    private final AtomicReference<ClassPairKey> keyPool = new AtomicReference<>();
    private final KeyValueMap<ClassPairKey, List<Class<?>>> cache = new KeyValueMap<>();

     public List<Class<?>> lookup(Class<?> resourceClass, Class<?> transcodeClass)
     {
         // Taking the key out leaves null behind, so a concurrent lookup builds its own key
         // instead of sharing this one.
         ClassPairKey andSet = keyPool.getAndSet(null);

         if (andSet == null)
         {
             andSet = new ClassPairKey(resourceClass, transcodeClass);
         }
         else
         {
             andSet.set(resourceClass, transcodeClass);
         }

         List<Class<?>> list;
         synchronized (cache)
         {
             list = cache.get(andSet);
         }

         keyPool.set(andSet);

         return list;
     }

    public void store(Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> transformations)
    {
        synchronized (this.cache)
        {
            this.cache.put(new ClassPairKey(resourceClass, transcodeClass), transformations);
        }
    }
}
