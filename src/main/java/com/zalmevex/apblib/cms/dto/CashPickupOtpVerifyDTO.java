package com.zalmevex.apblib.cms.dto;

/**
 * The reply to the cash pickup OTP check: the session id that the pickup goes on with.
 */
public class CashPickupOtpVerifyDTO {
}
