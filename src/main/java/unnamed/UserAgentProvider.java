/*
 * Builds a user-agent string from key/value entries. A fixed part is joined once from the set
 * given at construction, and the entries currently registered in KeyValueRegistry are joined again
 * on each getUserAgent call. component() declares a dependency on the set of KeyValue and routes
 * creation through create.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
    private final String baseUserAgent;
    private final KeyValueRegistry infoProvider;

    UserAgentProvider(Set<KeyValue> publishers, KeyValueRegistry infoProvider) {
        this.baseUserAgent = joinIdentifiers(publishers);
        this.infoProvider = infoProvider;
    }

    public static ComponentDefinition<UserAgentSource> component() {
        return ComponentDefinition.builder(UserAgentSource.class)
                .add(ComponentDependency.setOf(KeyValue.class))
                .factory((container) -> create(container))
                .build();
    }

    private static UserAgentSource create(ComponentLookup container) {
        Set<KeyValue> publishers = container.getSet(KeyValue.class);
        return new UserAgentProvider(publishers, KeyValueRegistry.getInstance());
    }

    // Joins entries as "key/value" pairs separated by spaces.
    private static String joinIdentifiers(Set<KeyValue> kvs) {
        StringBuilder ret = new StringBuilder();

        // A set holding ("a", "1") and ("b", "2") yields "a/1 b/2" in the set's iteration order;
        // an empty set yields an empty string.
        for (Iterator<KeyValue> it = kvs.iterator(); it.hasNext(); ) {
            KeyValue kv = it.next();
            ret.append(kv.key());
            ret.append('/');
            ret.append(kv.value());
            if (it.hasNext()) {
                ret.append(' ');
            }
        }
        return ret.toString();
    }

    @Override
    public String getUserAgent() {
        String baseUserAgent = this.baseUserAgent;

        Set<KeyValue> publishers = infoProvider.getRegistered();
        // A space separates the two parts only when registered entries exist; if the base part is
        // empty, the result then starts with that space.
        if (!publishers.isEmpty()) {
            baseUserAgent = baseUserAgent + ' ' + joinIdentifiers(publishers);
        }

        return baseUserAgent;
    }
}
