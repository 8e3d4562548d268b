@file:JvmName("ExtsUtilExtensions")

package com.cyvobex.networking.helpers

/**
 * Kotlin form of [ExtsUtilKt.isJson]: true when the text parses as a JSON object.
 */
fun String.isJson(): Boolean = ExtsUtilKt.isJson(this)
