/*
 * Builds a SubItemRepo from three providers. The constructor and create() only store them. Each
 * get() then reads a Gson, an API object and a Context and passes them, in that order, to a new
 * repository.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.data.repository.SubItemRepo;
import com.google.gson.Gson;

/**
 * Builds a new sub-item repository on every get() from the Gson, API and context the providers
 * hand out then.
 */
public final class SubItemRepoFactory implements Factory<SubItemRepo> {
    private final ValueProvider<Gson> gsonProvider;
    /**
     * The wildcard lets a provider of any CartApi4 subtype be passed.
     */
    private final ValueProvider<? extends CartApi4> apiProvider;
    private final ValueProvider<Context> contextProvider;

    public SubItemRepoFactory(ValueProvider<Gson> gsonProvider, ValueProvider<? extends CartApi4> apiProvider,
                              ValueProvider<Context> contextProvider) {
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
    }

    public static SubItemRepoFactory create(ValueProvider<Gson> gsonProvider, ValueProvider<? extends CartApi4> apiProvider,
                                            ValueProvider<Context> contextProvider) {
        return new SubItemRepoFactory(gsonProvider, apiProvider, contextProvider);
    }

    @Override
    public SubItemRepo get() {
        // Nothing is cached, so two get() calls give two repositories, each built from whatever
        // the providers returned at that moment.
        return new SubItemRepo(gsonProvider.get(), apiProvider.get(), contextProvider.get());
    }
}
