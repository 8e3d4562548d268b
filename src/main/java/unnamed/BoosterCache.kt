package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.Booster

/**
 * Boosters fetched for a plan, kept by plan id for the rest of the process, so the booster screen
 * of the same plan opens without fetching them again.
 */
object BoosterCache {
    val boosterMap: HashMap<String?, ArrayList<Booster>> = HashMap()
}
