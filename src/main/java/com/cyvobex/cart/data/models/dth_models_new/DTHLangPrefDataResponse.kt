/*
 * Wraps the list of language preferences, each carrying its own selection flag.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHLangPrefDataResponse(
    val language: ArrayList<DTHLangPrefResponse>
)
