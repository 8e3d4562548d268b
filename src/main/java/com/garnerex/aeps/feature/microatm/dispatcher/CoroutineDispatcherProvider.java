/*
 * Hands out four coroutine dispatchers by role: default, io, main and unconfirmed, behind one
 * interface.
 */
package com.garnerex.aeps.feature.microatm.dispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoroutineDispatcherProvider {
    CoroutineDispatcher getDefault();

    CoroutineDispatcher getIo();

    CoroutineDispatcher getMain();

    CoroutineDispatcher getUnconfirmed();
}
