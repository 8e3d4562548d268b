/*
 * Mutable image record of URL, count as a String, and name, made Serializable for Java
 * serialization.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class ImageDetails (
        var imageUrl: String,
        var count: String,
        var imageName: String
) : Serializable
