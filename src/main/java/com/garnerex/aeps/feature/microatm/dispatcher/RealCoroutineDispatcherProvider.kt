/*
 * Supplies the kotlinx.coroutines Main, IO, Default and Unconfined dispatchers through
 * CoroutineDispatcherProvider, so callers get threads from whichever provider they hold.
 */
package com.garnerex.aeps.feature.microatm.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each dispatcher is looked up when read, not at construction.
 */
class RealCoroutineDispatcherProvider: CoroutineDispatcherProvider {
    override fun getMain(): CoroutineDispatcher = Dispatchers.Main
    override fun getIo(): CoroutineDispatcher = Dispatchers.IO
    override fun getDefault(): CoroutineDispatcher = Dispatchers.Default
    /**
     * Unconfined starts a coroutine in the caller's thread and keeps it there until its first
     * suspension.
     */
    override fun getUnconfirmed(): CoroutineDispatcher = Dispatchers.Unconfined
}
