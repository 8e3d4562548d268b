package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;

/**
 * The result of the call: the reply, or the error that stopped it.
 */
public class SubmitAnswerResponse extends APBCommonResponse<SubmitHtmlAnswersResponseDto.DataDTO> {

    public SubmitAnswerResponse(SubmitHtmlAnswersResponseDto responseDTO) {
        super(responseDTO);
    }

    public SubmitAnswerResponse(Exception error) {
        super(error);
    }
}
