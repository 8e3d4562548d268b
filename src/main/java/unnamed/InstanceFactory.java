/*
 * Builds a new ServiceInstance on each get, fetching the KycRemoteSource from the provider every
 * time. The static helpers create the factory, build an instance directly from a source, or wrap a
 * fixed object as a ValueProvider.
 */
package unnamed;

public final class InstanceFactory implements Factory<ServiceInstance> {
  private final ValueProvider<KycRemoteSource> kycRemoteSourceProvider;

    public InstanceFactory(ValueProvider<KycRemoteSource> kycRemoteSourceProvider) {
    this.kycRemoteSourceProvider = kycRemoteSourceProvider;
  }

  @Override
  public ServiceInstance get() {
    return newInstance(kycRemoteSourceProvider.get());
  }

  public static InstanceFactory create(ValueProvider<KycRemoteSource> kycRemoteSourceProvider) {
    return new InstanceFactory(kycRemoteSourceProvider);
  }

  public static ServiceInstance newInstance(KycRemoteSource kycRemoteSource) {
    return new ServiceInstance(kycRemoteSource);
  }

  /** A provider that always hands out the given instance (a component's bound context, application ...). */
  public static <T> ValueProvider<T> create(final T instance) {
    return new ValueProvider<T>() {
      @Override
      public T get() {
        return instance;
      }
    };
  }
}
