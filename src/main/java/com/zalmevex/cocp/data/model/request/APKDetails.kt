/*
 * Holds an APK name and version, both required and non-null.
 */
package com.zalmevex.cocp.data.model.request

data class APKDetails(
    val apkName: String,
    val apkVersion: String
)
