package unnamed;

public final class ImageUploaderFactory implements Factory<ImageUploader> {
    private final ValueProvider<CartRepository> cartRepositoryProvider;

    public ImageUploaderFactory(ValueProvider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    /**
     * Each call makes a new ImageUploader, taking the repository from the provider at call time
     * rather than at construction.
     */
    @Override
    public ImageUploader get() {
        return newInstance(cartRepositoryProvider.get());
    }

    public static ImageUploaderFactory create(ValueProvider<CartRepository> cartRepositoryProvider) {
        return new ImageUploaderFactory(cartRepositoryProvider);
    }

    public static ImageUploader newInstance(CartRepository cartRepository) {
        return new ImageUploader(cartRepository);
    }
}
