package com.zalmevex.apblib.dto;

/**
 * The body of a transaction history request.
 */
public class TranxHistoryDTO extends GenericRequestDTO {
}
