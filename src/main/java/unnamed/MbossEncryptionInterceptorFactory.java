/*
 * Builds MbossEncryptionInterceptor instances: get pulls a fresh EncryptedRequestBuilder from the
 * provider on every call and constructs a new interceptor each time, so instances are not shared.
 * newInstance builds one directly from an existing builder.
 */
package unnamed;

public final class MbossEncryptionInterceptorFactory implements Factory<MbossEncryptionInterceptor> {
  private final ValueProvider<EncryptedRequestBuilder> provider;

  public MbossEncryptionInterceptorFactory(ValueProvider<EncryptedRequestBuilder> provider) {
    this.provider = provider;
  }

  public static MbossEncryptionInterceptorFactory create(ValueProvider<EncryptedRequestBuilder> provider) {
    return new MbossEncryptionInterceptorFactory(provider);
  }

  public static MbossEncryptionInterceptor newInstance(
          EncryptedRequestBuilder requestBuilder) {
    return new MbossEncryptionInterceptor(requestBuilder);
  }

  @Override
  public MbossEncryptionInterceptor get() {
    return newInstance(provider.get());
  }
}
