/*
 * Supplies a new SingleLiveEvent for pin code details to lazy initialisation.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.utility.SingleLiveEvent

val PinCodeEventFactory: () -> SingleLiveEvent<PinCodeDetails> = { SingleLiveEvent() }
