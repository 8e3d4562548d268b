package com.zalmevex.apblib.pmjjby.dto;

public class ValidateCustRequestDto {
}
