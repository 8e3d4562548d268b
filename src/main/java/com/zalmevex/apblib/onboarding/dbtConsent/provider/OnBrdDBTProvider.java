/*
 * Turns two DBT requests into RxJava Singles: a bank list fetch whose result is cached in shared
 * preferences, and an AUA onboarding request built from customer details and captured PID data.
 * Each Single.create callback starts a network task and hands it a listener that completes the
 * emitter. The bank list path wraps both outcomes in an APBCommonResponse and decides success
 * later in a map step. The AUA path passes a VolleyError straight to onError. Each subscription
 * starts its own task.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.task.DBTGetBankListTask;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.OnBoardDBTAuaRequestDTO;
import com.zalmevex.apblib.onboarding.dbtConsent.task.OnBrdDBTAuaActionTask;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
/**
 * Wraps the DBT network tasks as Single streams. No request is sent until a subscriber
 * subscribes.
 */
public class OnBrdDBTProvider extends BaseNetworkProvider {
    public static final String AADHAAR_ID_TYPE_NUM = "A";

    /**
     * Maps the wrapped bank list response to its list. On success the list and the current day of
     * year are saved before the list is returned. The day number runs from 1 to 366 and carries no
     * year, so a fetch on 1 February stores 32.
     */
    public Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankListData() {
        return getBankList().
                map(new Function<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>,
                        ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
                    @Override
                    public ArrayList<GetBankListDBTResponseDTO.BankItem> apply
                            (com.zalmevex.apblib.response.APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>> response) throws Exception {
                        if (response.isSuccessful()) {
                            // Cache the list together with the day of year it was fetched
                            APBSharedPrefrenceUtil.saveDbtBankList(response.getData());
                            APBSharedPrefrenceUtil.setDbtBankListCacheDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            return response.getData();
                        } else {
                            // Throwing inside map makes the Single fail, so subscribers get this
                            // RuntimeException through onError and nothing is cached.
                            throw new RuntimeException(response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The request DTO is filled when this method is called, not on subscription. The session id
     * and arguments are captured then and reused by every subscriber of the returned Single.
     */
    public Single<AUAOnBoardingResponseDto> requestOnBrdDBTAua(final String customerId, final String genCustId, final String iin,
                                                                   final String userIdentifierType,
                                                                   final PIDDataClass pidData) {
        final OnBoardDBTAuaRequestDTO dto = new OnBoardDBTAuaRequestDTO();
        dto.setCustomerId(customerId);
        dto.setUserIdentifier(genCustId);
        dto.setPrevBankIIN(iin);
        dto.setPidData(pidData);
        // Customer type and channel are fixed here, whatever the caller passes.
        dto.setCustType("SBA");
        dto.setUserIdentifierType(userIdentifierType);
        dto.setFeSessionId(CustomerProfile.sessionId);
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setChannel("RAPP");

        return Single.create(new SingleOnSubscribe<AUAOnBoardingResponseDto>() {
            @Override
            public void subscribe(SingleEmitter<AUAOnBoardingResponseDto> emitter) throws Exception {
                // The handler is declared with a raw listener type, so it is cast back to the
                // typed listener the task expects.
                new OnBrdDBTAuaActionTask(dto, (BaseVolleyResponseListener<AUAOnBoardingResponseDto>)
                        requestDBTAuaHandler(emitter)).request();
            }
        });
    }


    /**
     * Emits only onSuccess: a network failure also arrives as a wrapped response, leaving
     * getBankListData to tell the two apart with isSuccessful.
     */
    private Single<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> getBankList() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {
            @Override
            public void subscribe(SingleEmitter<com.zalmevex.apblib.response.APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) throws Exception {
                new DBTGetBankListTask(getBankListResponseHandler(emitter)).request();
            }
        });
    }

    private BaseVolleyResponseListener<GetBankListDBTResponseDTO>
            getBankListResponseHandler(final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
        return new BaseVolleyResponseListener<GetBankListDBTResponseDTO>() {
            @Override
            public void onResponse(GetBankListDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is wrapped through the raw constructor instead of being passed
                // to onError, so the map step in getBankListData sees it.
                emitter.onSuccess(new APBCommonResponse(error));
            }
        };
    }

    /**
     * Unlike the bank list handler, this listener fails the Single with the VolleyError itself, so
     * callers handle AUA failures in onError.
     */
    private BaseVolleyResponseListener requestDBTAuaHandler(final SingleEmitter<AUAOnBoardingResponseDto> emitter) {
        return new BaseVolleyResponseListener<AUAOnBoardingResponseDto>() {
            @Override
            public void onResponse(AUAOnBoardingResponseDto object) {
                emitter.onSuccess(object);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onError(error);
            }

        };
    }

    private APBCommonResponse getDummySuccessResponse() {
        CommonResponseDTO mCommonDTO = new CommonResponseDTO<>();
        MetaResponseDTO meta = new MetaResponseDTO();
        meta.setCode("1");
        meta.setStatus(0);
        return new APBCommonResponse(mCommonDTO);
    }
}
