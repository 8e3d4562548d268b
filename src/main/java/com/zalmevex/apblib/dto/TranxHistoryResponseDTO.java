package com.zalmevex.apblib.dto;

/**
 * The reply to a transaction history request.
 */
public class TranxHistoryResponseDTO extends GenericResponseDTO {
}
