@file:JvmName("NetworkHelpers")

package com.cyvobex.networking.helpers

import android.content.Context

/*
 * The helpers of UtilsKt and ExtsUtilKt (Java classes) in the top-level form that the Kotlin
 * interceptors import them in. Each one hands the work to those classes.
 */

/** Random token of each signed request, keyed by the hash of its URL. */
val RANDOM_TOKEN_MAP: MutableMap<String, String>
    get() = UtilsKt.getRANDOM_TOKEN_MAP()

fun isJson(text: String?): Boolean = text != null && ExtsUtilKt.isJson(text)

fun getDecryptedJSON(context: Context, appName: String, text: String?): String? =
    UtilsKt.getDecryptedJSON(context, appName, text.orEmpty())

fun isResponseTampered(randomToken: String, encryptedHashCode: String, responseHashCode: String): Boolean =
    UtilsKt.isResponseTampered(randomToken, encryptedHashCode, responseHashCode)
