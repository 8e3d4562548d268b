/*
 * Holds one device record from a key-injection response; every field is nullable and defaults to
 * null, and only ipek, iksn and kcv are var, so they can be reassigned after construction.
 */
package com.garnerex.aeps.feature.microatm.modal.response.keyinjection

data class Data(
    val id: String? = null,
    val model: String? = null,
    val firmwareVersion: String? = null,
    val serialNumber: Int? = null,
    val active: Boolean? = null,
    var ipek: String? = null,
    var iksn: String? = null,
    var kcv: String? = null
)
