/*
 * Pairs an image name with its URL, and either may be null.
 */
package com.zalmevex.cocp.data.model

data class ImageKYCDetails(
    val imageName: String?,
    val imageUrl: String?)
