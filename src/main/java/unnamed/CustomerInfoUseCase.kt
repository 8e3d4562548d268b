package unnamed

/**
 * The customer information step's use case, handed to its view model.
 */
class CustomerInfoUseCase
