/*
 * Holds APK version and name; unlike APKDetails, both are nullable and default to null.
 */
package com.zalmevex.cocp.data.model.request

data class ApkBADetails(
    val apkVersion: String? = null,
    val apkName: String? = null
)
