/*
 * Declares one suspend fetch of terminal details: the trailing Continuation receives a Flow of
 * MAtmResult wrapping TerminalDetailResponse. The device-list and home repositories both extend
 * it.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TerminalDetailsRepo {

    /**
     * [getTerminalDetails] to fetch terminal details
     * @return returns Result<[TerminalDetailResponse]>
     */
    public Object getTerminalDetails(Continuation<? super Flow<? extends MAtmResult<TerminalDetailResponse>>> continuation);
}
