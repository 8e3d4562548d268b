package com.garnerex.aeps.feature.microatm.enum_

/** Whether the paired card reader is connected. */
enum class PosDeviceState {
    CONNECTED,
    DISCONNECTED
}
