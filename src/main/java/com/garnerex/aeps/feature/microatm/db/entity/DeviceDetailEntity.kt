/*
 * Holds a device's fixed id with changeable, nullable details and an activation flag that starts
 * false.
 */
package com.garnerex.aeps.feature.microatm.db.entity

data class DeviceDetailEntity(
    val id: Long,
    var blueToothName: String? = null,
    var modelName: String? = null,
    var macAddress: String? = null,
    var serialNumber: String? = null,
    var firmwareVersion: String? = null,
    var isActivated: Boolean = false,

    )
