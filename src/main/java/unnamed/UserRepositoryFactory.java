/*
 * Dependency injection factory that builds a SimSwapRepoImpl from a DataStore of
 * SimSwapInboxResponse values and a Gson, taking each from its own provider on every get call.
 */
package unnamed;

import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

public final class UserRepositoryFactory implements Factory<SimSwapRepoImpl>
{
	private final ValueProvider<DataStore<SimSwapInboxResponse>> dataStoreProvider;
	private final ValueProvider<Gson> gsonProvider;
	
	public UserRepositoryFactory(final ValueProvider<DataStore<SimSwapInboxResponse>> dataStoreProvider, final ValueProvider<Gson> gsonProvider) {
		super();
		this.dataStoreProvider = dataStoreProvider;
		this.gsonProvider = gsonProvider;
	}
	
	/**
	 * Equivalent to calling the constructor with the same two providers.
	 */
	public static UserRepositoryFactory create(final ValueProvider<DataStore<SimSwapInboxResponse>> valueProvider, final ValueProvider<Gson> valueProvider2) {
		return new UserRepositoryFactory(valueProvider, valueProvider2);
	}
	
	/**
	 * Builds the repository from dependencies already in hand, without consulting any provider.
	 */
	public static SimSwapRepoImpl newInstance(final DataStore<SimSwapInboxResponse> dataStore, final Gson gson) {
		return new SimSwapRepoImpl(dataStore, gson);
	}
	
	@Override
	public SimSwapRepoImpl get() {
		// A new repository on each call; whether the store and Gson are shared depends on the
		// providers' scoping.
		return newInstance(this.dataStoreProvider.get(), this.gsonProvider.get());
	}
}
