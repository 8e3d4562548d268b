/*
 * Builds a new OtpViewModel on every get call, taking its OtpRequestService from the stored
 * provider. create and newInstance let callers build the factory or the view model directly.
 */
package unnamed;

public final class ProviderFactory4 implements Factory<OtpViewModel> {
    private final ValueProvider<OtpRequestService> provider;

    public ProviderFactory4(ValueProvider<OtpRequestService> provider) {
        this.provider = provider;
    }

    public static ProviderFactory4 create(ValueProvider<OtpRequestService> provider) {
        return new ProviderFactory4(provider);
    }

    public static OtpViewModel newInstance(OtpRequestService otpRequestService) {
        return new OtpViewModel(otpRequestService);
    }

    @Override
    public OtpViewModel get() {
        return newInstance(provider.get());
    }
}
