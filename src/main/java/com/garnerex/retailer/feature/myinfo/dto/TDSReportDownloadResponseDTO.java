package com.garnerex.retailer.feature.myinfo.dto;

/**
 * The data block of the TDS certificate reply.
 */
public class TDSReportDownloadResponseDTO {
}
