/*
 * Holds an id and name pair, both non-null strings with no defaults.
 */
package com.cyvobex.kyc.data.models

data class CircleData(
    val id:String,
    val name:String
)
