/*
 * Turns a sweep-in or customer-verification call into an RxJava Single. The public methods fill a
 * request DTO at once, and Single.create holds back the network work until someone subscribes. On
 * subscribe, a static emitter helper builds the matching task with a listener bound to that
 * subscription's emitter and calls request(). The listener later completes the Single. One shared
 * instance is offered through getInstance, but the class keeps no per-instance state, so
 * separately created instances behave the same.
 */
package com.zalmevex.apblib.sweepin.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.dto.SweepInRequestDTO;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerRequestDTO;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO;
import com.zalmevex.apblib.sweepin.task.SweepInTask;
import com.zalmevex.apblib.sweepin.task.VerifyCustomerTask;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
/**
 * Builds the sweep-in and verify-customer requests and wraps each network task in a Single.
 * Both listeners report server replies and Volley errors through onSuccess, so callers must check
 * isSuccessful rather than rely on onError.
 */
public final class SweepInRepository {

    /**
     * Volatile so that a thread which sees a non-null value also sees the fully built repository,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile SweepInRepository sSweepInRepository = null;

    @NotNull
    public static SweepInRepository getInstance() {
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (sSweepInRepository == null) {
            synchronized (SweepInRepository.class) {
                if (sSweepInRepository == null) {
                    sSweepInRepository = new SweepInRepository();
                }
            }
        }
        return sSweepInRepository;
    }

    /**
     * Everything up to the Single.create call runs when this method is called, so a null or
     * non-numeric amount throws here, not through the returned Single. For example, "250.50"
     * becomes 250.5. customerId becomes the URL path segment of the sweep-in request.
     */
    public final Single<APBCommonRestResponse<SweepInResponseDTO.DataDTO>> sweepInAmount(
            String customerId,
            @NotNull String consent,
            String amount,
            PIDDataClass pidDataClass) {
        Intrinsics.checkNotNullParameter(consent, "consent");
        final SweepInRequestDTO dto = new SweepInRequestDTO();
        dto.setConsentText(consent);
        Intrinsics.checkNotNull(amount);
        dto.setAmount(Double.parseDouble(amount));
        dto.setPIDData(pidDataClass, 3000);
        // Nothing is sent until subscription; every subscriber gets a fresh SweepInTask and
        // listener but shares the same dto built above.
        return Single.create(singleEmitter -> sweepInAmountEmitter(dto, customerId, SweepInRepository.this,
                singleEmitter));
    }

    public final Single<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> verifyCustomer(
            String mNetworkId,
            @NotNull String otpCode,
            String mobileNumber) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        // The DTO, including the session id from Util.getFeSessionId, is fixed when verifyCustomer
        // is called, so a Single subscribed later still carries that earlier session id.
        final VerifyCustomerRequestDTO dto = new VerifyCustomerRequestDTO(
                mNetworkId, "1.0", "RAPP", otpCode,
                mobileNumber, Util.getFeSessionId(), "001");
        // As with sweepInAmount, each subscription sends its own request, and an exception thrown
        // while building or starting the task goes to the subscriber's onError through
        // Single.create.
        return Single.create(singleEmitter -> verifyCustomerEmitter(dto, SweepInRepository.this, singleEmitter));
    }

    /**
     * SweepInTask puts customerId into the request path.
     */
    private static void sweepInAmountEmitter(final SweepInRequestDTO dto, String customerId,
                                             SweepInRepository repository,
                                             SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(dto, "$dto");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        // The listener is created per subscription so its reply completes this emitter only;
        // request() starts the call and returns before the reply arrives.
        final SweepInTask networkTask = new SweepInTask(dto, customerId, repository.sweepInResponseHandler(singleEmitter));
        networkTask.request();
    }

    @NotNull
    private final BaseVolleyResponseListener<SweepInResponseDTO> sweepInResponseHandler(SingleEmitter<APBCommonRestResponse<SweepInResponseDTO.DataDTO>> emitter) {
        return new SweepInResponseListener(emitter);
    }


    private static void verifyCustomerEmitter(final VerifyCustomerRequestDTO dto,
                                              SweepInRepository repository,
                                              SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(dto, "$dto");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "singleEmitter");
        // VerifyCustomerTask takes its URL path from the dto itself, so no separate id is passed
        // here.
        final VerifyCustomerTask networkTask =
                new VerifyCustomerTask(dto, repository.verifyCustomerResponseHandler(emitter));
        networkTask.request();
    }


    @NotNull
    private final BaseVolleyResponseListener<VerifyCustomerResponseDTO> verifyCustomerResponseHandler(
            SingleEmitter<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> emitter) {
        return new VerifyCustomerResponseListener(emitter);
    }
}
