package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to setting the password; actorType tells which kind of user the number belongs to.
 */
public class ForgetPasswordConfirmResponseDto extends GenericResponseDTO {

    @SerializedName("actorType")
    private String actorType;

    public String getActorType() {
        return actorType;
    }
}
