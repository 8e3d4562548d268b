/*
 * Declares a coroutine-style lookup of GST details for a gstIn string, answering through the
 * Continuation with a ResponseResult that wraps a DataStoreResult.
 */
package com.cyvobex.cart_common.domain.repository;

import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse;
import com.cyvobex.networking.helpers.ResponseResult;

import unnamed.DataStoreResult;
import kotlin.coroutines.Continuation;

public interface GSTRepository {
    Object getGSTDetails(String gstIn, Continuation<? super ResponseResult<DataStoreResult<GSTDetailsResponse>>> continuation);
}
