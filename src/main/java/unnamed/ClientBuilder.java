/*
 * Collects a required ApiClient and a scope collection, then hands the builder itself to Client's
 * constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class ClientBuilder {
    final ApiClient source;
    Collection<String> scopes = new HashSet<>();

    public ClientBuilder(ApiClient source) {
        this.source = Checks.checkNotNull(source);
    }

    public final ClientBuilder setScopes(Collection<String> collection) {
        // Stores the given collection itself, replacing the empty default set.
        this.scopes = collection;
        return this;
    }

    public final Client build() {
        return new Client(this);
    }
}
