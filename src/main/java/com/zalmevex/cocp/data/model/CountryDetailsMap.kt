/*
 * Pairs a visa-required flag with nationality names, Serializable for Java object streams.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class CountryDetailsMap(val isVisaRequired:Boolean, val nationalities: List<String>):Serializable
