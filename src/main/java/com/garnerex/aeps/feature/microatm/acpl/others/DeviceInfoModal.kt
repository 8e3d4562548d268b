/*
 * Immutable pair of a device name and MAC address, compared by value.
 */
package com.garnerex.aeps.feature.microatm.acpl.others

data class DeviceInfoModal(
    val name: String,
    val macAddress: String
)
