package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VehicleInsPrIdResponseDto extends CommonResponseDTO<VehicleInsPrIdResponseDto.DataBean> {
    public static class DataBean {
        /** The payment request id made for the premium; the payment names it. */
        private String prId;

        public String getPrId() {
            return prId;
        }
    }
}
