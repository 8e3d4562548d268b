/*
 * Defines a coroutine context element that is also its own key, so a context holding INSTANCE
 * finds it with get(INSTANCE). Fold, get, minusKey and plus delegate to Kotlin's default element
 * behaviour.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

/**
 * Singleton context element that serves as its own key.
 */
final class EmptyContext implements Element, Key<EmptyContext> {

    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * The private constructor leaves INSTANCE as the only instance, so its key can be compared by
     * identity.
     */
    private EmptyContext() {}

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Key<?> getKey() {
        return this;
    }
}
