/*
 * Holds a cost's name, value and frequency as nullable strings.
 */
package com.cyvobex.kyc.domain.models

data class Cost(val name: String?, val value: String?, val frequency: String?)
