/*
 * Captures the AddTopUpDetails type as a Gson TypeToken for deserialization.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models.AddTopUpDetails
import com.google.gson.reflect.TypeToken

class OttTypeToken : TypeToken<AddTopUpDetails>()
