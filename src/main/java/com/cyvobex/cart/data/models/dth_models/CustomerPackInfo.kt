/*
 * Holds details of one customer pack; every field is nullable, and componentId plus the four
 * ncf/idv fields are typed Any?.
 */
package com.cyvobex.cart.data.models.dth_models

data class CustomerPackInfo(
    val packName: String?,
    val componentId: Any?,
    val tariffId: String?,
    val offerCode: String?,
    val purchaseDate: String?,
    val price: String?,
    val balanceValidity: String?,
    val ncfpackFxId: Any?,
    val ncfpackUpfrontNRC: Any?,
    val idvpackFxId: Any?,
    val idvpackUpfrontNRC: Any?
)
