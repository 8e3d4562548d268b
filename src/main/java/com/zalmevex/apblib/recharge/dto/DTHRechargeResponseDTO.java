package com.zalmevex.apblib.recharge.dto;

public class DTHRechargeResponseDTO {
}
