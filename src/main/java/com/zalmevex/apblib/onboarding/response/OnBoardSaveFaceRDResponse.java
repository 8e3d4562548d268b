/*
 * A response whose data part has no fields; only the common envelope carries anything.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class OnBoardSaveFaceRDResponse extends CommonResponseDTO<OnBoardSaveFaceRDResponse.DataDTO> {
    public static class DataDTO {
    }
}
