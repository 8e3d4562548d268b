/*
 * Dependency injection factory that builds a GstUseCase from a remote source, a repository and
 * mock data, pulling each from its own provider.
 */
package unnamed;

import com.cyvobex.cart_common.domain.repository.GSTRepository;

public final class GstPresenterFactory implements Factory<GstUseCase>
{
	private final ValueProvider<KycRemoteSource> kycRemoteSourceProvider;
	private final ValueProvider<GSTRepository> repositoryProvider;
	/**
	 * Supplies the MockData argument passed as the third constructor parameter.
	 */
	private final ValueProvider<MockData> cartSessionProvider;
	
	public GstPresenterFactory(final ValueProvider<KycRemoteSource> kycRemoteSourceProvider, final ValueProvider<GSTRepository> repositoryProvider, final ValueProvider<MockData> cartSessionProvider) {
		super();
		this.kycRemoteSourceProvider = kycRemoteSourceProvider;
		this.repositoryProvider = repositoryProvider;
		this.cartSessionProvider = cartSessionProvider;
	}
	
	/**
	 * Equivalent to calling the constructor with the same three providers.
	 */
	public static GstPresenterFactory create(final ValueProvider<KycRemoteSource> valueProvider, final ValueProvider<GSTRepository> valueProvider2, final ValueProvider<MockData> valueProvider3) {
		return new GstPresenterFactory(valueProvider, valueProvider2, valueProvider3);
	}
	
	/**
	 * Builds the use case directly from dependencies already in hand, without consulting any
	 * provider.
	 */
	public static GstUseCase newInstance(final KycRemoteSource kycRemoteSource, final GSTRepository gstRepository, final MockData mockData) {
		return new GstUseCase(kycRemoteSource, gstRepository, mockData);
	}
	
	@Override
	public GstUseCase get() {
		// A new use case on each call; each provider is asked again, so whether the underlying
		// instances are shared depends on how those providers are scoped.
		return newInstance(this.kycRemoteSourceProvider.get(), this.repositoryProvider.get(), this.cartSessionProvider.get());
	}
}
