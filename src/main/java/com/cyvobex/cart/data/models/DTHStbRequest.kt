/*
 * Request body made of a pin code and one boolean flag, both required.
 */
package com.cyvobex.cart.data.models

data class DTHStbRequest(val pinCode:String,
                         val isAirtelBlack:Boolean)
