/*
 * Finds and caches a Transform for each class so values can be converted to and from strings.
 * lookup first checks the cache of classes known to have no transform, then the cache of found
 * transforms, and asks the matcher only when both miss. read and write throw TransformException
 * when no transform exists, while supports only reports whether one does.
 */
package unnamed;

import org.simpleframework.xml.transform.TransformException;
import org.simpleframework.xml.util.ConcurrentCache;

public class CachingTransformer {
   private final Cache<Transform> transformCache;
   /**
    * Remembers classes the matcher could not handle, so repeat lookups for them skip the matcher.
    */
   private final Cache<Object> unsupportedCache;
   private final Matcher2 transformMatcher;

   public CachingTransformer(Matcher2 matcher) {
      this.transformCache = new ConcurrentCache<>();
      this.unsupportedCache = new ConcurrentCache<>();
      this.transformMatcher = new ClassMatcher(matcher);
   }

   private Transform lookup(Class type) throws Exception {
      if (this.unsupportedCache.contains(type)) {
         return null;
      } else {
         Transform transform = this.transformCache.a(type);
         return transform != null ? transform : this.loadTransform(type);
      }
   }

   private Transform loadTransform(Class type) throws Exception {
      Transform transform = this.transformMatcher.match(type);
      if (transform != null) {
         this.transformCache.cache(type, transform);
      } else {
         // Only the presence of the key matters here; the stored value is just a marker.
         this.unsupportedCache.cache(type, this);
      }

      return transform;
   }

   public Object read(String value, Class type) throws Exception {
      Transform transform;
      if ((transform = this.lookup(type)) != null) {
         return transform.read(value);
      } else {
         throw new TransformException("Transform of %s not supported", type);
      }
   }

   public boolean supports(Class type) throws Exception {
      return this.lookup(type) != null;
   }

   public String write(Object value, Class type) throws Exception {
      Transform transform;
      if ((transform = this.lookup(type)) != null) {
         return transform.write(value);
      } else {
         throw new TransformException("Transform of %s not supported", type);
      }
   }
}
