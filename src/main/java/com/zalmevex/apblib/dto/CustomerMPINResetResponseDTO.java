package com.zalmevex.apblib.dto;

/**
 * The reply to a customer mPIN reset.
 */
public class CustomerMPINResetResponseDTO extends GenericResponseDTO {
}
