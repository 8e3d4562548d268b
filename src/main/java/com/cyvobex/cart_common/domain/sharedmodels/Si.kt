/*
 * Identifies one service instance by id, subLob and type strings.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Si(val id: String,
              val subLob: String,
              val type: String)
