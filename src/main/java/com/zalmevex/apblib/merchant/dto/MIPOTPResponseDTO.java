package com.zalmevex.apblib.merchant.dto;

/**
 * The reply to the merchant payment OTP request.
 */
public class MIPOTPResponseDTO {
}
