/*
 * Describes a terminal's identity, firmware and update state; every property has a default, so
 * Data() builds an instance with all nulls and active false.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

data class Data(
    val id: String? = null,
    val name: String? = null,
    val macAddress: String? = null,
    val model: String? = null,
    val firmwareVersion: String? = null,
    val terminalUpdateStatus: String? = null,
    val serialNumber: String? = null,
    val latestFirmware: LatestFirmware? = null,
    val active:Boolean=false
)
