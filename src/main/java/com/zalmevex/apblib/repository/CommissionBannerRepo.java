/*
 * Wraps a commission banner network call in an RxJava Single. commissionBannerApi only describes
 * the work; each subscription runs requestCommissionBanner, which starts a CommissionBannerTask
 * with a listener bound to that subscriber's emitter. The listener emits exactly one
 * APBCommonRestResponse that holds either the DTO or the VolleyError, so failures arrive as
 * success values rather than through onError.
 */
package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.dto.CommissionBannerRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.task.CommissionBannerTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class CommissionBannerRepo {
    /**
     * A new listener is made for each emitter, so every subscription's result reaches only its own
     * subscriber.
     */
    private final BaseVolleyResponseListener<CommonResponseDTO<?>> commissionBannerResponseHandler(SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> singleEmitter) {
        return new CommissionBannerResponseListener(singleEmitter);
    }

    /**
     * Nothing is sent when this is called; the request starts on subscribe, and subscribing twice
     * sends it twice with the same payload.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<?>>> commissionBannerApi(CommissionBannerRequestDTO payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        CommissionBannerRepo repo = this;
        return Single.create(singleEmitter -> requestCommissionBanner(payload, repo, singleEmitter));
    }

    // Starts the banner request and passes its outcome to the emitter.
    private static final void requestCommissionBanner(CommissionBannerRequestDTO payload, CommissionBannerRepo repo, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(payload, "$payload");
        Intrinsics.checkNotNullParameter(repo, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        new CommissionBannerTask(payload, repo.commissionBannerResponseHandler(singleEmitter)).request();
    }
}
