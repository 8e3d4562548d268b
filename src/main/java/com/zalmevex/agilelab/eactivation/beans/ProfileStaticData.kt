/*
 * Holds profile reference data: address and identity document lists, plus declaration, consent and
 * redirection text.
 */
package com.zalmevex.agilelab.eactivation.beans

import java.util.ArrayList

data class ProfileStaticData(
    var localAddressDocumentList: ArrayList<String>? = null,
    var poiDocumentList: ArrayList<String>? = null,
    var posDeclaration: String? = null,
    var posConsent: String? = null,
    var tncRedirection: String? = null
)
