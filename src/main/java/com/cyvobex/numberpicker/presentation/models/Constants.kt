@file:JvmName("ConstantsExtensions")

package com.cyvobex.numberpicker.presentation.models

/** Kotlin form of [ConstantsKt.getPRODUCT_TYPE_PREPAID]: the product types of a prepaid port-in. */
val PRODUCT_TYPE_PREPAID: List<String>
    get() = ConstantsKt.getPRODUCT_TYPE_PREPAID()

/** Kotlin form of [ConstantsKt.getPRODUCT_TYPE_POSTPAID]: the product types of a postpaid port-in. */
val PRODUCT_TYPE_POSTPAID: List<String>
    get() = ConstantsKt.getPRODUCT_TYPE_POSTPAID()

/** Kotlin form of [ConstantsKt.getPRODUCT_TYPE_ALL]: every product type. */
val PRODUCT_TYPE_ALL: List<String>
    get() = ConstantsKt.getPRODUCT_TYPE_ALL()
