/*
 * Builds a fresh CartCreationRequestModel with its default constructor on each invocation.
 */
package unnamed

import com.cyvobex.cart.data.models.CartCreationRequestModel

internal object CartCreationRequestInitializer : Function0<CartCreationRequestModel> {
    override fun invoke(): CartCreationRequestModel {
        return CartCreationRequestModel()
    }
}
