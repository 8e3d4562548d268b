/*
 * Defines coroutine context elements that intercept continuations, with one shared Key and static
 * helpers for lookup and removal. get returns the interceptor itself when the given key is KEY by
 * identity. For an ElementKey, get first checks that the key matches the interceptor's own key and
 * then casts through it. minusKey uses the same matching rules and returns an empty context on a
 * match, or the interceptor unchanged otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element2 {
	   /**
	    * DefaultImpls compares against this object with == and !=, so only this exact instance
	    * counts as the interceptor key.
	    */
	   final Key KEY = Key.INSTANCE;

	    void releaseInterceptedContinuation(final Continuation<?> continuation);

	    <T> Continuation<T> interceptContinuation(final Continuation<? super T> continuation);

	    public static final class DefaultImpls {
	        public static <E extends CoroutineContext.Element2> E get(final ContinuationInterceptor interceptor, final CoroutineContext.Key2<E> key) {
	        	Intrinsics.checkNotNullParameter(key, "key");
	            if (!(key instanceof ElementKey)) {
	                // A plain key matches only by identity; any other key gives null.
	                return ContinuationInterceptor.KEY != key ? null : (E) interceptor;
	            }
	            final ElementKey elementKey = (ElementKey) key;
	            // ElementKey lookups need the interceptor's own key to match, and then castElement
	            // decides. A null or non-element cast result yields null.
	            if (!elementKey.matchesKey(interceptor.getKey())) {
	                return null;
	            }
	            final E castElement = (E) elementKey.castElement(interceptor);
	            if (!(castElement instanceof CoroutineContext.Element2)) {
	                return null;
	            }
	            return castElement;
	        }

	        public static CoroutineContext minusKey(final ContinuationInterceptor interceptor, final CoroutineContext.Key2<?> key) {
	            Intrinsics.checkNotNullParameter(key, "key");
	            if (key instanceof ElementKey) {
	                final ElementKey elementKey = (ElementKey) key;
	                // Removal needs both a key match and a non-null cast; otherwise the context is
	                // returned as it was.
	                return elementKey.matchesKey(interceptor.getKey()) && elementKey.castElement(interceptor) != null
	                        ? EmptyCoroutineContext.INSTANCE : interceptor;
	            }
	            return ContinuationInterceptor.KEY == key ? EmptyCoroutineContext.INSTANCE : interceptor;
	        }
	    }

	    /**
	     * The private constructor and static INSTANCE keep a single Key, on which the identity
	     * checks above depend.
	     */
	    public static final class Key implements CoroutineContext.Key2<ContinuationInterceptor> {
	        static final Key INSTANCE;

	        static {
	            INSTANCE = new Key();
	        }

	        private Key() {
	        }
	    }
}
