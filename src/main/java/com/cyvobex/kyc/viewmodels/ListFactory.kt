/*
 * Creates a new empty string list on each call, used as a lazy initializer.
 */
package com.cyvobex.kyc.viewmodels

internal object ListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = ArrayList()
}
