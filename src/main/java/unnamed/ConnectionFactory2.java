/*
 * Factory for OtpService. get resolves the KycRemoteSource from its provider on each call and
 * builds a new OtpService. create and newInstance are static entry points for the same two steps.
 */
package unnamed;

public final class ConnectionFactory2 implements rl2<OtpService> {
    private final rk5<KycRemoteSource> kycRemoteSourceProvider;

    public ConnectionFactory2(rk5<KycRemoteSource> kycRemoteSourceProvider) {
        this.kycRemoteSourceProvider = kycRemoteSourceProvider;
    }

    @Override
    public OtpService get() {
        return newInstance(kycRemoteSourceProvider.get());
    }

    public static ConnectionFactory2 create(rk5<KycRemoteSource> kycRemoteSourceProvider) {
        return new ConnectionFactory2(kycRemoteSourceProvider);
    }

    public static OtpService newInstance(KycRemoteSource kycRemoteSource) {
        return new OtpService(kycRemoteSource);
    }
}
