package unnamed

/**
 * The cart view model's subscription step. Dagger hands it to [CartViewModel]; no code in the tree
 * calls a member of it yet.
 */
class CreateSubscriptionUseCase(private val cartRepo: CartApiService)
