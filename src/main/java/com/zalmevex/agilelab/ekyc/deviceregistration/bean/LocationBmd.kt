/*
 * Holds optional latitude and longitude strings, each defaulting to null.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

data class LocationBmd constructor(val latitude: String? = null,
                                   val longitude: String? = null)
