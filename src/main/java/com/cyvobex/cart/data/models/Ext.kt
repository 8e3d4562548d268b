/*
 * Name-value pair with an optional list of attributes, where every field is nullable.
 */
package com.cyvobex.cart.data.models

import java.util.ArrayList

data class Ext(
    val name: String?,
    val value: String?,
    val attribute: ArrayList<Attribute>?,
)
