/*
 * Holds the newest firmware's version, update notes and release time, each nullable and null by
 * default.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

data class LatestFirmware(
    val latestFirmwareVersion: String? = null,
    val aboutThisFirmwareUpdate: String? = null,
    val releasedAt: String? = null
)
