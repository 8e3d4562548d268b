/*
 * Declares four coroutine-style calls for cart sub-items. Each takes a Continuation and returns
 * Object. Two are fetches: the Xsafe fetch is keyed by subItemId and service_Id, and the plain
 * fetch by cartId and subItemId. Two are updates: the Xsafe update sends a whole wrapper, and the
 * plain update names cart, sub-item and task ids. Both updates answer with an untyped ApiResponse
 * body.
 */
package com.cyvobex.cart_common.domain.repository;

import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.SubXsafeItemWrapper;
import com.cyvobex.networking.helpers.ResponseResult;

import unnamed.ApiResponse;
import kotlin.coroutines.Continuation;

public interface SubItemRepository {
    Object fetchXsafeCartSubItem(
            String subItemId,
            String service_Id,
            Continuation<? super ResponseResult<ApiResponse<FetchXsafeItemWrapper>>> continuation
    );

    /**
     * The update results carry ApiResponse<Object>, so callers get no typed payload back.
     */
    Object updateXsafeTask(
            SubXsafeItemWrapper wrapper,
            Continuation<? super ResponseResult<ApiResponse<Object>>> continuation
    );

    Object fetchCartSubItem(
            String cartId,
            String subItemId,
            Continuation<? super ResponseResult<ApiResponse<SubItemWrapper>>> continuation
    );

    Object updateTask(
            String cartId,
            String subItemId,
            String taskId,
            Continuation<? super ResponseResult<ApiResponse<Object>>> continuation
    );
}
