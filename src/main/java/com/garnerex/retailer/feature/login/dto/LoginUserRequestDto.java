package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The login request: what GenericRequestDTO holds, plus the retailer's number and password under
 * the names that the sign-up request uses.
 */
public class LoginUserRequestDto extends GenericRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("password")
    private String password;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
