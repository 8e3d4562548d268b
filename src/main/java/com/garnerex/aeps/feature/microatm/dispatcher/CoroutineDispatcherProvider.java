package com.garnerex.aeps.feature.microatm.dispatcher;

import unnamed.CoroutineContext2;

/**
 * Callers take their coroutine contexts from here; implementations decide what each getter
 * returns.
 */
public interface CoroutineDispatcherProvider {
    CoroutineContext2 getDefault();

    CoroutineContext2 getIo();

    CoroutineContext2 getMain();

    CoroutineContext2 getUnconfirmed();
}
