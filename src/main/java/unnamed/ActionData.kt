package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem

/**
 * What the add-connection screens are asked to open for one connection of the cart: the sheet to
 * add it (no cartSubItem yet), its add-on sheet (cartSubItem set), or the removal sheet of a DTH
 * connection bundled in the existing plan (isRemoveAction). positionParent is the connection's
 * index in the cart, positionChild the index of a child connection under it.
 * (The view model once sent the same event as "SubItemDetailEvent".)
 */
data class ActionData(
    val isHomeCartItem: Boolean = false,
    val serviceName: String = "",
    val positionParent: Int = -1,
    val positionChild: Int? = null,
    val cartSubItem: CartSubItem? = null,
    val isRemoveAction: Boolean = false,
    val isUpdate: Boolean = false
)
