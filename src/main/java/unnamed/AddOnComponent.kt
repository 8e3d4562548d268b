package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedLangList

/**
 * A VAS or BBP add-on of a DTH plan, taken from the plan's addTopUpDetails and sent with the plan
 * in the soft-bundle validation request (Plan.addOnComponents).
 */
data class AddOnComponent(
    val tariffId: String,
    val offerType: String,
    val price: Double,
    val desc: String?,
    val languages: ArrayList<DTHSelectedLangList>?
)
