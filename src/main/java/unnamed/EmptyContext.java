package unnamed;

import unnamed.CoroutineContext.Element2;
import unnamed.CoroutineContext.Key2;

/**
 * Singleton context element that serves as its own key.
 */
final class EmptyContext implements Element2, Key2<EmptyContext> {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {}

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element2, ? extends R> operation) {
        return Element2.DefaultImpls.fold2(this, initial, operation);
    }

    @Override
    public <E extends Element2> E get(Key2<E> key) {
        return Element2.DefaultImpls.get2(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key2<?> key) {
        return Element2.DefaultImpls.minusKey2(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Element2.DefaultImpls.plus3(this, context);
    }

    @Override
    public Key2<?> getKey() {
        return this;
    }
}
