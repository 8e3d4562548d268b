/*
 * Wraps a single pin code string as the request's only field.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class PincodeRequest(val pinCode:String)
