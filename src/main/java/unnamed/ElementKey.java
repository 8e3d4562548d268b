package unnamed;

/**
 * Key that matches itself or its base key and casts elements with {@code safeCast}.
 */
public abstract class ElementKey<B extends ElementContext.Element2, E extends B> implements ElementContext.Key2<E> {
    private final ElementContext.Key2<?> baseKey;
    private final ca3<ElementContext.Element2, E> safeCast;
    
    public ElementKey(final ElementContext.Key2<B> key, final ca3<? super ElementContext.Element2, ? extends E> safeCast) {
        ou3.g((Object)key, "baseKey");
        ou3.g((Object)safeCast, "safeCast");
        this.safeCast = (ca3<ElementContext.Element2, E>)safeCast;
        // A key built on another ElementKey takes that key's base, so every chain points at the
        // root key and matchesKey never compares against a middle key.
        this.baseKey = ((key instanceof ElementKey) ? ((ElementKey)key).baseKey : key);
    }
    
    public final boolean matchesKey(final ElementContext.Key2<?> key) {
        ou3.g((Object)key, "key");
        return key == this || this.baseKey == key;
    }
    
    public final E castElement(final ElementContext.Element2 element2) {
        ou3.g((Object)element2, "element");
        return (E)this.safeCast.invoke((Object)element2);
    }
}
