package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class AccountOfferResponseDto extends CommonResponseDTO<AccountOfferResponseDto.DataDto> {
    public static class AccountType {
        private String name;

        public String getName() {
            return name;
        }
        private Boolean selected;

        public Boolean getSelected() {
            return selected;
        }
    }
    public static class DataDto {
    }
}
