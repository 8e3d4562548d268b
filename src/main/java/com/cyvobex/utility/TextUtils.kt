@file:JvmName("TextUtilsExtensions")

package com.cyvobex.utility

/**
 * Kotlin form of [TextUtilsKt.fromJavaIdentifierToDisplayableString]: "firstName" gives
 * "First Name".
 */
fun String.fromJavaIdentifierToDisplayableString(): String =
    TextUtilsKt.fromJavaIdentifierToDisplayableString(this)
