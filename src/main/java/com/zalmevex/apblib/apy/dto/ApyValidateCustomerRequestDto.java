package com.zalmevex.apblib.apy.dto;

public class ApyValidateCustomerRequestDto {
}
