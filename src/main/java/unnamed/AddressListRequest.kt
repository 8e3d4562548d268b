package unnamed

/**
 * The body of the task list's address-list request: the cart, the customer whose addresses are
 * listed, and the session they were asked for in.
 */
data class AddressListRequest(
    val cartId: String,
    val customerId: String,
    val sessionId: String
)
