/*
 * Combines the inherited terminal-details fetch with a config fetch; both are suspend calls whose
 * Continuation receives a Flow of MAtmResult values.
 */
package com.garnerex.aeps.feature.microatm.repository.home;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse;
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MAtmHomeRepo extends TerminalDetailsRepo {
    Object getConfigData(Continuation<? super Flow<? extends MAtmResult<MAtmConfigResponse>>> continuation);
}
