package com.garnerex.aeps.feature.microatm.enum_

/** How the card was read: chip (dip) or magnetic stripe (swipe). */
enum class TransactionMode {
    DEFAULT,
    DIP,
    SWIPE
}
