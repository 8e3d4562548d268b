/*
 * Models the OTP verification response, whose DataDTO payload carries the account number and the
 * DBT reference token from the keys accountNumber and dbtRefToken.
 */
package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpDBTResponseDTO extends CommonResponseDTO<VerifyOtpDBTResponseDTO.DataDTO> {

    /**
     * DataDTO is an inner class, not a static nested one, so each instance is tied to an enclosing
     * VerifyOtpDBTResponseDTO.
     */
    public class DataDTO {
        @SerializedName("accountNumber")
        private String accountNumber;

        @SerializedName("dbtRefToken")
        private String dbtRefToken;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getDbtRefToken() {
            return dbtRefToken;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setDbtRefToken(String dbtRefToken) {
            this.dbtRefToken = dbtRefToken;
        }
    }
}
