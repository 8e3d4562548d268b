/*
 * Declares a response type with no fields or methods, so it carries no data.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayVerifyOTPResponseDTO {
}
