/*
 * Wraps the four bc agent network tasks as RxJava Singles: designation lookup, visit submission,
 * organization list and paged visit list. Every response handler turns both a server response and
 * a VolleyError into an APBCommonRestResponse and passes it to onSuccess. Subscribers therefore
 * never see onError from these handlers and must inspect the wrapper to tell failure from success.
 * Because Single.create is lazy, no task is built until subscription. Each subscription sends its
 * own request, with a fresh listener bound to that subscriber's emitter.
 */
package com.garnerex.retailer.feature.bcagent.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest;
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse;
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO;
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO;
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO;
import com.garnerex.retailer.feature.bcagent.task.BCAjentDesignationTask;
import com.garnerex.retailer.feature.bcagent.task.BCAjentOrganizationTask;
import com.garnerex.retailer.feature.bcagent.task.BCAjentVisitorGetTask;
import com.garnerex.retailer.feature.bcagent.task.BCAjentVisitorPostTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Each public method returns a Single whose lambda starts one task. That task's listener hands the
 * outcome to the emitter.
 */
public final class BCAjentVisitorRepo {


    /**
     * Submission results are wrapped under the same type the listener receives. The three lookup
     * handlers differ: their wrapper is typed by the nested DataDTO.
     */
    private final BaseVolleyResponseListener<BCAgentSubmitResponse> bcAjentPostDataResponseHandler(SingleEmitter<APBCommonRestResponse<BCAgentSubmitResponse>> emitter) {
        return new BaseVolleyResponseListener<BCAgentSubmitResponse>() {
            @Override
            public void onResponse(BCAgentSubmitResponse response) {
                emitter.onSuccess(new APBCommonRestResponse<BCAgentSubmitResponse>(response));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<BCAgentSubmitResponse>(error));


            }
        };
    }


    /**
     * The listener is typed by the full designation DTO, while the emitter expects a wrapper over
     * its DataDTO. The whole response object is handed to the wrapper constructor either way.
     */
    private final BaseVolleyResponseListener<BCAjentDesignationDTO> bcAjentDestinationResponseHandler(SingleEmitter<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<BCAjentDesignationDTO>() {
            @Override
            public void onResponse(BCAjentDesignationDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>(response));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request still completes the Single successfully, and the VolleyError
                // travels inside the wrapper instead.
                emitter.onSuccess(new APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>(error));


            }
        };
    }

    private final BaseVolleyResponseListener<BCAjentOrganizationDTO> bcAjentOrgResponseHandler(SingleEmitter<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<BCAjentOrganizationDTO>() {
            @Override
            public void onResponse(BCAjentOrganizationDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>(response));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>(error));


            }
        };
    }


    /**
     * Follows the same error-as-success pattern as the other handlers, here for the paged visitor
     * list.
     */
    private final BaseVolleyResponseListener<BCAgentVisitorResponseDTO> bcAjentListResponseHandler(SingleEmitter<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<BCAgentVisitorResponseDTO>() {
            @Override
            public void onResponse(BCAgentVisitorResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>(response));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>(error));


            }
        };
    }


    public final Single<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>>
    getBCAjentVisitorDestination(String input) {
        // The input string goes to the designation task unchanged. The request fires only when
        // something subscribes, and fires again on each later subscription.
        return Single.create(singleEmitter -> {
            new BCAjentDesignationTask(input, this.bcAjentDestinationResponseHandler(singleEmitter)).request();
        });
    }

    public final Single<APBCommonRestResponse<BCAgentSubmitResponse>>
    postBCAjentVisitorData(AgentVisitorRequest req) {
        return Single.create(singleEmitter -> {
            new BCAjentVisitorPostTask(req, this.bcAjentPostDataResponseHandler(singleEmitter)).request();
        });
    }


    public final Single<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>>
    getBCAjentVisitorOrganizer() {
        return Single.create(singleEmitter -> {
            new BCAjentOrganizationTask(this.bcAjentOrgResponseHandler(singleEmitter)).request();
        });
    }


    /**
     * page and size are passed through to the get task as given, with no range check here. Zero or
     * negative values reach the task unchanged.
     */
    public final Single<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>>getBCAjentVisitorList(int page, int size){
        return Single.create(singleEmitter -> {
            new BCAjentVisitorGetTask(page,size,bcAjentListResponseHandler(singleEmitter)).request();
        });
    }
}
