/*
 * Wraps a reflected method together with the annotation that marked it and the full set of
 * annotations on it, and exposes the method's name, kind, types and annotations through
 * AnnotationMethod. The constructor copies the method, name and kind from the definition. Lookups
 * of an annotation by type go through a cache that is filled from the annotations array on first
 * use.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.simpleframework.xml.util.ConcurrentCache;

class AnnotatedMethod implements AnnotationMethod {

   /**
    * Maps each annotation type to its instance; stays empty until the first getAnnotation(Class)
    * call.
    */
   private final KeyedCache<Annotation> annotationCache;
   private final Annotation annotation;
   private final Annotation[] annotations;
   private final MethodKind type;
   private final Method method;
   private final String name;

   public AnnotatedMethod(MethodDefinition definition, Annotation annotation, Annotation[] annotations) {
      this.annotationCache = new ConcurrentCache<Annotation>();
      this.method = definition.getMethod();
      this.name = definition.getName();
      this.type = definition.getMethodType();
      this.annotation = annotation;
      this.annotations = annotations;
   }

   @Override
   public Annotation getAnnotation() {
      return annotation;
   }

   @Override
   public Method getMethod() {
      // Access checks are switched off before the method is handed out, so callers can invoke it
      // even when it is not public.
      if(!method.isAccessible()) {
         method.setAccessible(true);
      }
      return method;
   }

   @Override
   public <T extends Annotation> T getAnnotation(Class<T> type){
      // The cache is filled only while it is empty; with an empty annotations array nothing is
      // stored, and each call scans again. If two entries share a type, the later one replaces the
      // earlier.
      if (annotationCache.isEmpty()){
         for (Annotation annotation : annotations){
            Class line = annotation.annotationType();
            annotationCache.store(line, annotation);
         }
      }
      // The cast holds because each entry was stored under its own annotationType().
      return (T)annotationCache.lookup(type);
   }

   @Override
   public Class getDeclaredType() {
      return ReflectionUtil.getDependentType(method);
   }

   @Override
   public Class[] getDeclaredTypes() {
      return ReflectionUtil.getDependentTypes(method);
   }

   @Override
   public Class getDeclaringClass() {
      return method.getDeclaringClass();
   }

   @Override
   public MethodKind getMethodType() {
      return type;
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public Class getType() {
      return method.getReturnType();
   }

   @Override
   public String toString() {
      return method.toGenericString();
   }
}
