/*
 * Holds providers for the MNP use case and the image uploader. get() pulls from both on each call,
 * use case first, and builds the view model through newInstance, so no view model is cached here.
 */
package unnamed;

/**
 * Builds a new MnpViewModel on every get(), from the MNP use case and the image uploader.
 */
public final class MnpViewModelFactory implements Factory<MnpViewModel> {
    private final ValueProvider<MNPUseCase> mnpUseCaseProvider;
    private final ValueProvider<ImageUploader> imageUploaderProvider;

    public MnpViewModelFactory(ValueProvider<MNPUseCase> mnpUseCaseProvider, ValueProvider<ImageUploader> imageUploaderProvider) {
        this.mnpUseCaseProvider = mnpUseCaseProvider;
        this.imageUploaderProvider = imageUploaderProvider;
    }

    public static MnpViewModelFactory create(ValueProvider<MNPUseCase> mnpUseCaseProvider, ValueProvider<ImageUploader> imageUploaderProvider) {
        return new MnpViewModelFactory(mnpUseCaseProvider, imageUploaderProvider);
    }

    /**
     * Can be called with ready objects, skipping the providers; the order matches the MnpViewModel
     * constructor.
     */
    public static MnpViewModel newInstance(MNPUseCase mnpUseCase, ImageUploader imageUploader) {
        return new MnpViewModel(mnpUseCase, imageUploader);
    }

    @Override
    public MnpViewModel get() {
        return newInstance(mnpUseCaseProvider.get(), imageUploaderProvider.get());
    }
}
