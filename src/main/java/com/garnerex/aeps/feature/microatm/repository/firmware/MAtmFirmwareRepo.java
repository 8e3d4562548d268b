/*
 * Declares firmware maintenance calls: checking for updates, downloading firmware and language
 * files, and reporting a new version, which answers with terminal details.
 */
package com.garnerex.aeps.feature.microatm.repository.firmware;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse;
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MAtmFirmwareRepo {
    Object getUpdates(Continuation<? super Flow<? extends MAtmResult<GetUpdateResponse>>> continuation);

    /**
     * Downloads yield a raw Retrofit Response<ResponseBody> flow rather than an MAtmResult, so
     * callers check the HTTP status and read the body themselves.
     */
    Object downloadFirmware(Continuation<? super Flow<Response<ResponseBody>>> continuation);

    Object updateFirmwareVersion(String version,
                                 Continuation<? super Flow<? extends MAtmResult<TerminalDetailResponse>>> continuation);

    Object downloadLanguage(Continuation<? super Flow<Response<ResponseBody>>> continuation);
}
