/*
 * Fields of a DBT OTP verification, set one by one and never read back here; otpToken and
 * dbtRefToken share their names with the two values of GetOtpDBTResponseDTO.DataDTO.
 */
package com.zalmevex.apblib.dbt.dto;

public class VerifyOTPDBTRequestDTO {
    private String custMsisdn;
    private String dbtRefToken;
    private String otpCode;
    private String otpToken;

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}
