/*
 * Carries a HomeBannerResponse as the event that HomeBannerTask posts on the bus, so subscribers
 * receive the banner result.
 */
package com.garnerex.retailer.feature.home.task;

import com.garnerex.retailer.feature.home.model.HomeBannerResponse;

public final class HomeBannerEvents {
    private HomeBannerResponse reponse;

    public HomeBannerEvents(HomeBannerResponse reponse) {
        this.reponse = reponse;
    }

    public final HomeBannerResponse getReponse() {
        return reponse;
    }

    public final void setReponse(HomeBannerResponse homeBannerResponse) {
        this.reponse = homeBannerResponse;
    }

    /**
     * Performs the same assignment as setReponse; both setters write the one field.
     */
    public final void setResponse(HomeBannerResponse bannerResponse) {
        this.reponse = bannerResponse;
    }
}
