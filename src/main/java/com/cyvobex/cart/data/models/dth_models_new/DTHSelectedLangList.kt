/*
 * Holds a language id together with a nullable language name.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHSelectedLangList(val languageId: String,
                               val languageName: String?)
