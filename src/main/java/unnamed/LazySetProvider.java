/*
 * Provider of a set whose element providers are called only on the first get. Until then providers
 * wait in a concurrent set. The first get builds the result under the lock, resolves the waiting
 * providers into it and drops them. Any provider added later is resolved at once.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.google.firebase.inject.Provider;

class LazySetProvider<T> implements Provider<Set<T>> {
    private volatile Set<T> result = null;
    private volatile Set<Provider<T>> providers = null;

    LazySetProvider(Collection<Provider<T>> values) {
        providers =
                Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
        providers.addAll(values);
    }

    static LazySetProvider<?> of(Collection<Provider<?>> providers) {
        return new LazySetProvider<>((Set) providers);
    }

    private synchronized void resolveProviders() {
        for (Provider<T> provider : providers) {
            result.add(provider.get());
        }
        providers = null;
    }

    synchronized void addProvider(Provider<T> provider) {
        // Both this and resolveProviders hold this object's lock, so an add cannot fall between
        // resolving the waiting providers and dropping them.
        if (result == null) {
            providers.add(provider);
        } else {
            result.add(provider.get());
        }
    }

    @Override
    public Set<T> get() {
        if (result == null) {
            synchronized (this) {
                if (result == null) {
                    result = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
                    resolveProviders();
                }
            }
        }
        // Returns a read-only view, so values added later by addProvider show through; equal
        // values collapse into one element.
        return Collections.unmodifiableSet(result);
    }
}
