/*
 * Dependency-injection factory that makes a new ImageUploader on each get(), built from whatever
 * the NumberPickerRepository provider returns at that call. create and newInstance are static
 * shortcuts for building the factory or an uploader directly.
 */
package unnamed;

public final class ImageUploaderFactory implements Factory<ImageUploader> {
    private final ValueProvider<NumberPickerRepository> cartRepositoryProvider;

    public ImageUploaderFactory(ValueProvider<NumberPickerRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    @Override
    public ImageUploader get() {
        return newInstance(cartRepositoryProvider.get());
    }

    public static ImageUploaderFactory create(ValueProvider<NumberPickerRepository> cartRepositoryProvider) {
        return new ImageUploaderFactory(cartRepositoryProvider);
    }

    public static ImageUploader newInstance(NumberPickerRepository cartRepository) {
        return new ImageUploader(cartRepository);
    }
}
