package com.zalmevex.apblib.pmsby.response;

public class PmsbYPayHubResponseDto {
    public static class Data {
    }
}
