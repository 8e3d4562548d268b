/*
 * Hands out a process-wide registry through getInstance, which lazily publishes the shared EMPTY
 * registry backed by an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);
    private static volatile ExtensionRegistry instance;
    private final Map<Object, Object> extensions;

    ExtensionRegistry() {
        this.extensions = new HashMap();
    }

    public static ExtensionRegistry getInstance() {
        // Double-checked locking: the volatile read skips the lock once instance is set, and the
        // second read inside the lock stops two threads from both assigning it. Here instance only
        // ever receives EMPTY.
        ExtensionRegistry registry = instance;
        if (registry == null) {
            synchronized (ExtensionRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = EMPTY;
                    instance = registry;
                }
            }
        }
        return registry;
    }

    private ExtensionRegistry(boolean empty) {
        this.extensions = Collections.emptyMap();
    }
}
