/*
 * Lets a subtype key stand in for a root key when looking up context elements; castElement narrows
 * a found element through the supplied function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Key that matches itself or its base key and casts elements with {@code safeCast}.
 */
public abstract class ElementKey<B extends ElementContext.Element2, E extends B> implements ElementContext.Key2<E> {
    private final ElementContext.Key2<?> baseKey;
    private final Function1<ElementContext.Element2, E> safeCast;
    
    public ElementKey(final ElementContext.Key2<B> key, final Function1<? super ElementContext.Element2, ? extends E> safeCast) {
        Intrinsics.g((Object)key, "baseKey");
        Intrinsics.g((Object)safeCast, "safeCast");
        this.safeCast = (Function1<ElementContext.Element2, E>)safeCast;
        // Chains collapse to the root: built on another ElementKey, this stores that key's base,
        // so with A built on root R and B built on A, both match R directly.
        this.baseKey = ((key instanceof ElementKey) ? ((ElementKey)key).baseKey : key);
    }
    
    public final boolean matchesKey(final ElementContext.Key2<?> key) {
        Intrinsics.g((Object)key, "key");
        // Compares by reference only; equals is never called.
        return key == this || this.baseKey == key;
    }
    
    public final E castElement(final ElementContext.Element2 element2) {
        Intrinsics.g((Object)element2, "element");
        return (E)this.safeCast.invoke(element2);
    }
}
