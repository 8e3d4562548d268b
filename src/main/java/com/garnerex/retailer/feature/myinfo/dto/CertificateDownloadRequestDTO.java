package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's certificate.
 */
public class CertificateDownloadRequestDTO extends GenericRequestDTO {
}
