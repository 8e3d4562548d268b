package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.dto.CommissionBannerRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.task.CommissionBannerTask;

import unnamed.eo6;
import unnamed.io6;
import unnamed.ou3;

public final class CommissionBannerRepo {
    /**
     * Creates a new listener per emitter, so each request reports only to its own subscriber.
     */
    private final BaseVolleyResponseListener<CommonResponseDTO<?>> commissionBannerResponseHandler(io6<APBCommonRestResponse<CommonResponseDTO<?>>> singleEmitter) {
        return new CommissionBannerResponseListener(singleEmitter);
    }

    public final eo6<APBCommonRestResponse<CommonResponseDTO<?>>> commissionBannerApi(CommissionBannerRequestDTO payload) {
        ou3.g(payload, "payload");
        CommissionBannerRepo repo = this;
        // The repo is captured in a local so the static helper can reach the listener factory.
        // Each run of the lambda sends a fresh request.
        return eo6.b(singleEmitter -> requestCommissionBanner(payload, repo, singleEmitter));
    }

    // Starts the banner request and passes its outcome to the emitter.
    private static final void requestCommissionBanner(CommissionBannerRequestDTO payload, CommissionBannerRepo repo, io6 singleEmitter) {
        ou3.g(payload, "$payload");
        ou3.g(repo, "this$0");
        ou3.g(singleEmitter, "singleEmitter");
        // The outcome, success or error, comes back through the listener, which calls onSuccess in
        // both cases.
        new CommissionBannerTask(payload, repo.commissionBannerResponseHandler(singleEmitter)).request();
    }
}
