package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;

/**
 * The result of the call: the reply, or the error that stopped it.
 */
public class DownloadCertificateResponse extends APBCommonResponse<DownloadCertificateResponseDto.DataDTO> {

    public DownloadCertificateResponse(DownloadCertificateResponseDto responseDTO) {
        super(responseDTO);
    }

    public DownloadCertificateResponse(Exception error) {
        super(error);
    }
}
