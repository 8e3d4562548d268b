package com.zalmevex.apblib.merchant.dto;

/**
 * The reply to a merchant payment.
 */
public class MIPTXResponseDTO {
}
