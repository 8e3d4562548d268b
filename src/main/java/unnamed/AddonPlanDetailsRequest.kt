package unnamed

/**
 * The addon plans that a row of the add-connection screen asks for: its parent and child position,
 * the service of the row and whether the cart is in the free-addon journey.
 */
data class AddonPlanDetailsRequest(
    val isFreeAddon: Boolean,
    val serviceName: String,
    val parentPosition: Int,
    val childPosition: Int
)
