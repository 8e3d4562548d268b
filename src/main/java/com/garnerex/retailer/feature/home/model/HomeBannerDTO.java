/*
 * Holds the banner list that Gson parses from a banner response, extending the common response DTO
 * typed to itself.
 */
package com.garnerex.retailer.feature.home.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeBannerDTO extends CommonResponseDTO<HomeBannerDTO> {
    /**
     * Gson fills this field from the JSON key "notifications", so renaming the field does not
     * change the key it reads.
     */
    @SerializedName("notifications")
    private List<CommonData> bannerList;

    public final List<CommonData> getBannerList() {
        return bannerList;
    }

    public final void setBannerList(List<CommonData> bannerList) {
        this.bannerList = bannerList;
    }
}
