/*
 * Holds APK version and name; positional construction takes the version first, then the name.
 */
package com.zalmevex.cocp.data.model.request

data class APKDetailsRequest(
    val apkVersion: String,
    val apkName: String
)
