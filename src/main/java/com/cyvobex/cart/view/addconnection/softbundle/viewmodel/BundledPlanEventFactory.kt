/*
 * Each call returns a new, empty SingleLiveEvent for an optional AdditionalInfo, private to its
 * file.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.utility.SingleLiveEvent
import unnamed.AdditionalInfo

private val BundledPlanEventFactory: () -> SingleLiveEvent<AdditionalInfo?> = { SingleLiveEvent() }
