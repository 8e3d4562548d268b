package com.zalmevex.agilelabs.simswap.remote;

import com.zalmevex.agilelabs.simswap.data.model.SimSwapBaseOrionResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

/**
 * Kept apart from SimswapApiService so it can have its own base URL. Its path differs from
 * fetchSimswapStaticConfigurationData even though both return the same response type.
 */
public interface SimswapEcafApiService {

    /**
     * This fetchStaticConfigurationData is used to fetch the simswap static configurations
     *
     * @return an object of SimSwapBaseOrionResponse
     */
    @GET("fetch/static/data/v1")
    Object fetchStaticConfigurationData(Continuation<? super SimSwapBaseOrionResponse<SimswapStaticDataResponse>> continuation);

}
