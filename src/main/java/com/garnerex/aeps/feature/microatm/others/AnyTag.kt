@file:JvmName("AnyTag")

package com.garnerex.aeps.feature.microatm.others

/** The log tag of any object, as AnyKt.getTAG makes it, for Kotlin callers. */
val Any.TAG: String
    get() = AnyKt.getTAG(this)

/** The same tag in call form. */
@JvmName("tagOf")
fun Any.getTAG(): String = AnyKt.getTAG(this)
