/*
 * Creates InboxRepoImpl objects from five ValueProvider dependencies. create stores the providers,
 * and get resolves each one at call time and passes the values to newInstance, which calls the
 * InboxRepoImpl constructor. newInstance can also be called directly with values that are already
 * resolved.
 */
package unnamed;

import com.cyvobex.cart.data.models.InboxData;
import com.cyvobex.cart.data.remote.repo.InboxRepoImpl;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

public final class InboxRepoFactory implements ProviderFactory<InboxRepoImpl> {
    private final ValueProvider<DataStore<ApiResponse<InboxData>>> inboxDataStore;

    private final ValueProvider<DataStore<DataStoreResult<String>>> tokenDataStore;

    private final ValueProvider<CartApi5> sessionProvider;

    private final ValueProvider<AgentCartData> preferenceProvider;

    private final ValueProvider<Gson> gsonProvider;

    /**
     * The constructor only stores the providers and resolves none of them, so building the factory
     * creates no dependency.
     */
    public InboxRepoFactory(ValueProvider<DataStore<ApiResponse<InboxData>>> inboxDataStore, ValueProvider<DataStore<DataStoreResult<String>>> tokenDataStore, ValueProvider<CartApi5> sessionProvider, ValueProvider<AgentCartData> preferenceProvider, ValueProvider<Gson> gsonProvider) {
        this.inboxDataStore = inboxDataStore;
        this.tokenDataStore = tokenDataStore;
        this.sessionProvider = sessionProvider;
        this.preferenceProvider = preferenceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static InboxRepoFactory create(ValueProvider<DataStore<ApiResponse<InboxData>>> inboxDataStore, ValueProvider<DataStore<DataStoreResult<String>>> tokenDataStore, ValueProvider<CartApi5> sessionProvider, ValueProvider<AgentCartData> preferenceProvider, ValueProvider<Gson> gsonProvider) {
        return new InboxRepoFactory(inboxDataStore, tokenDataStore, sessionProvider, preferenceProvider, gsonProvider);
    }

    public static InboxRepoImpl newInstance(DataStore<ApiResponse<InboxData>> inboxDataStore, DataStore<DataStoreResult<String>> tokenDataStore, CartApi5 sessionProvider, AgentCartData preferenceProvider, Gson gsonProvider) {
        // Every call builds a new InboxRepoImpl. The arguments are passed in the same order as the
        // parameters, and that order must match the repository's constructor.
        return new InboxRepoImpl(inboxDataStore, tokenDataStore, sessionProvider, preferenceProvider, gsonProvider);
    }

    public InboxRepoImpl get() {
        // The providers are queried on every get, in parameter order, so each repository receives
        // whatever instances the providers return at that moment.
        return newInstance(this.inboxDataStore.get(), this.tokenDataStore.get(), this.sessionProvider.get(), this.preferenceProvider.get(), this.gsonProvider.get());
    }
}
