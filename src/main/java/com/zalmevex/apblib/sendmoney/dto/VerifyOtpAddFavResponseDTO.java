/*
 * Empty reply type: it declares no fields, so parsing keeps nothing from the body.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class VerifyOtpAddFavResponseDTO {
}
