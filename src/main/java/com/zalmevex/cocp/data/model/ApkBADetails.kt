/*
 * Holds an optional apk version and name, both defaulting to null.
 */
package com.zalmevex.cocp.data.model

data class ApkBADetails(
    val apkVersion: String? = null,
    val apkName: String? = null
)
