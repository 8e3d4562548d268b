/*
 * Declares no fields or methods, so an instance carries no request data.
 */
package com.zalmevex.apblib.dto;

public class InsurancePayBillRequestDTO {
}
