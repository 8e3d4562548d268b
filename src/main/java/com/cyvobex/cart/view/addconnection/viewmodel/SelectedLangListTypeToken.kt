/*
 * Gson type token that captures ArrayList<DTHSelectedLangList>, keeping the element type that
 * generic erasure would otherwise lose at runtime.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedLangList
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SelectedLangListTypeToken internal constructor() : TypeToken<ArrayList<DTHSelectedLangList>>()
