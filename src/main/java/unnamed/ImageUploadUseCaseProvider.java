/*
 * Builds an ImageUploadUseCase around the ImageUploadApi taken from its provider; get reads that
 * provider on every call and passes the result to the static provideImageUploadUseCase, so each
 * call yields a new use case.
 */
package unnamed;

public final class ImageUploadUseCaseProvider implements Factory<ImageUploadUseCase> {
  private final ValueProvider<ImageUploadApi> imageUploadApiProvider;

  public ImageUploadUseCaseProvider(ValueProvider<ImageUploadApi> imageUploadApiProvider) {
    this.imageUploadApiProvider = imageUploadApiProvider;
  }

  @Override
  public ImageUploadUseCase get() {
    return provideImageUploadUseCase(imageUploadApiProvider.get());
  }

  public static ImageUploadUseCaseProvider create(ValueProvider<ImageUploadApi> imageUploadApiProvider) {
    return new ImageUploadUseCaseProvider(imageUploadApiProvider);
  }

  public static ImageUploadUseCase provideImageUploadUseCase(ImageUploadApi api) {
    return new ImageUploadUseCase(api);
  }
}
