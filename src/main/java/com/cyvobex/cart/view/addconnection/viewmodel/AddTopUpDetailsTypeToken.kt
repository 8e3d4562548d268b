/*
 * Gson type token that captures DTHAddTopUpDetailsNew as a reflectable type for deserialization.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models_new.DTHAddTopUpDetailsNew
import com.google.gson.reflect.TypeToken

class AddTopUpDetailsTypeToken internal constructor() : TypeToken<DTHAddTopUpDetailsNew>()
