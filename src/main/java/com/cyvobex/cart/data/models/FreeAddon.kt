package com.cyvobex.cart.data.models

import java.util.ArrayList

/**
 * this class is used to hold free addons
 */

data class FreeAddon(
    var freeChildAddonUnits: Int?,
    var addonPlans: ArrayList<AddonPlans> = arrayListOf()
)
