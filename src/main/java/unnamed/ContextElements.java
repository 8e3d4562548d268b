/*
 * Container of elements looked up by typed key, where subclasses decide how a key resolves.
 * EmptyContext is the shared instance that resolves every key to null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ContextElements {

    /**
     * The LinkedHashMap keeps insertion order. getElements returns this same map, so changes
     * callers make to it are visible here.
     */
    private final Map<Key2<?>, Object> elements = new LinkedHashMap<>();

    public interface Key2<T> {}

    public abstract <T> T getElement(Key2<T> key);

    public final Map<Key2<?>, Object> getElements() {
        return elements;
    }

    public static final class EmptyContext extends ContextElements {
        public static final EmptyContext INSTANCE = new EmptyContext();

        private EmptyContext() {
            super();
        }

        @Override
        public <T> T getElement(Key2<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}
