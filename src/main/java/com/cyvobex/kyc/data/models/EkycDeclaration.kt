/*
 * Holds a pair of nullable strings, type and value.
 */
package com.cyvobex.kyc.data.models

data class EkycDeclaration(val type: String?, val value: String?)
