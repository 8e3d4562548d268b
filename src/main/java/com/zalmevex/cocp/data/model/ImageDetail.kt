package com.zalmevex.cocp.data.model

// Model class for individual image detail
data class ImageDetail(
    val imageUrl: String
)
