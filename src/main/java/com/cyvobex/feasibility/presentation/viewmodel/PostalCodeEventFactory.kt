/*
 * Supplies a new SingleLiveEvent for the geocoded postal code.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

val PostalCodeEventFactory: () -> SingleLiveEvent<String> = { SingleLiveEvent() }
