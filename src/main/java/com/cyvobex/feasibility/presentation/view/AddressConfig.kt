package com.cyvobex.feasibility.presentation.view

/**
 * How the feasibility address sheet treats the fields that came filled in: they stay locked while
 * the address is the one validated at the customer's location (the same flag the screen submits
 * as isAtLocation).
 */
class AddressConfig(private val lockPrefilled: Boolean) {
    fun lockPrefilledAddress(): Boolean = lockPrefilled
}
