/*
 * Describes one plan by offer type and tariff id, with optional languages, price, type, code and
 * action. Only desc can be reassigned, and toString outputs just that description.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHSelectedPlanNew(val offerType: String,
                              val tariffId: String,
                              val languages: ArrayList<DTHSelectedLangList>? = null,
                              val price: Double? = null,
                              var desc : String? = null,
                              val type:String? = null,
                              val code: String? = null,
                              val action: String? = null,
) {

    override fun toString(): String {
        // Kotlin string concatenation renders a null desc as "null", so the returned text always
        // ends with a newline.
        var text: String? = desc + "\n"

        if (text == null) {
            text = ""
        }

        return text
    }
}
