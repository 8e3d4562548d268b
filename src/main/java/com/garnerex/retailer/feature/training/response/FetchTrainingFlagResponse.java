package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import java.util.ArrayList;

/**
 * The result of the call: the reply, or the error that stopped it.
 */
public class FetchTrainingFlagResponse extends APBCommonResponse<ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>> {

    public FetchTrainingFlagResponse(FetchTrainingFlagResponseDto responseDTO) {
        super(responseDTO);
    }

    public FetchTrainingFlagResponse(Exception error) {
        super(error);
    }
}
