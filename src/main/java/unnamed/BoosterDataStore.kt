package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.Booster

/**
 * The boosters picked in the current cart, by plan id, kept for the app's life. The cart's data
 * (EcafCartAdapter.clearBoosterData) empties it when a cart is done.
 */
class BoosterDataStore {
    companion object {
        val boosterData: HashMap<String?, ArrayList<Booster>> = HashMap()
    }
}
