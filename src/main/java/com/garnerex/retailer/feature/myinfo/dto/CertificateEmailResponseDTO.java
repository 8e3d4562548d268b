package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to mailing a certificate.
 */
public class CertificateEmailResponseDTO extends GenericResponseDTO {
}
