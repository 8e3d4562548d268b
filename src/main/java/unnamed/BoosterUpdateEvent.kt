package unnamed

import android.os.Parcelable
import com.cyvobex.cart_common.domain.sharedmodels.Booster

/**
 * The payload of notifyItemChanged with the boosters the booster screen returned: for the add-on
 * at [boosterPosition] of the row, or for the row's own plan when it is -1.
 */
data class BoosterUpdateEvent(
    val boosterPosition: Int,
    val boosterData: List<Parcelable>?
) {
    /** The returned boosters; null when the screen returned none. */
    val boosters: List<Booster>?
        get() = boosterData?.filterIsInstance<Booster>()
}
