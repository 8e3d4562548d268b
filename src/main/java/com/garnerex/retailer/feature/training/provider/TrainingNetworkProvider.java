/*
 * Wraps the training network calls and republishes each outcome as an event on the shared bus, so
 * callers fire a request and subscribe for the result instead of getting a return value. Each
 * public request method builds a task with one of the private listener factories, and those
 * listeners post on both success and error. The flag fetch also keeps state: a pending flag that
 * blocks duplicate fetches, a map of flag items keyed by product key that each successful fetch
 * rebuilds, and a flag recording that one fetch has succeeded.
 */
package com.garnerex.retailer.feature.training.provider;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.garnerex.retailer.feature.training.event.DownloadCertificateEvent;
import com.garnerex.retailer.feature.training.event.RetailerCertificateEmailEvent;
import com.garnerex.retailer.feature.training.event.SubmitAnswerEvent;
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent;
import com.garnerex.retailer.feature.training.response.DownloadCertificateResponse;
import com.garnerex.retailer.feature.training.response.FetchTrainingFlagResponse;
import com.garnerex.retailer.feature.training.response.SubmitAnswerResponse;
import com.garnerex.retailer.feature.training.task.DownloadCertificateTask;
import com.garnerex.retailer.feature.training.task.EmailCertificateTask;
import com.garnerex.retailer.feature.training.task.FetchTrainingFlagTask;
import com.garnerex.retailer.feature.training.task.SubmitHtmlAnswersTask;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

/*
Class to handle the training list and related events for it*/
public class TrainingNetworkProvider extends BaseNetworkProvider {

    private static final String LOG_TAG = "TrainingNetworkProvider";

    /**
     * Set to true only by a successful fetch and never cleared, so once true it stays true even if
     * later fetches fail.
     */
    private boolean mIsTrainingFlagSet = false;
    /*BooleanFlag to tell if training already set */

    private boolean mIsTrainingReqInProgress = false;
    /*BooleanFlag to tell if training request is in progress */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    /*HashMap to map training flag item on the basis of product keys*/

    private void setTrainingHashMap(
            ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItems) {
        // A new map replaces the old one instead of clearing it, so a reference taken earlier
        // through getTrainingHashMap keeps the previous data. A null list gives an empty map and
        // null items are skipped. Items sharing a product key keep only the last one: items A and
        // B both keyed "p1" leave just B under "p1".
        mTrainingFlagItemHashMap = new HashMap<>();
        if (trainingFlagItems != null) {
            for (FetchTrainingFlagResponseDto.TrainingFlagItem item : trainingFlagItems) {
                if (item != null) {
                    mTrainingFlagItemHashMap.put(item.getProductKey(), item);
                }
            }
        }
    }

    public void emailCertificate(String data) {


        JsonObject inputData = new JsonObject();
        // The request body is the single property {"email": data}; the result arrives as a
        // RetailerCertificateEmailEvent.
        inputData.addProperty("email", data);
        new EmailCertificateTask(inputData, emailCertificateHandler()).request();

    }

    public void fetchTrainingFlags() {

        // While a fetch is outstanding, further calls do nothing and post no event; both response
        // callbacks reset the flag, so a new fetch starts only after the previous one answers.
        if (!mIsTrainingReqInProgress) {
            mIsTrainingReqInProgress = true;
            new FetchTrainingFlagTask(null, fetchTrainingFlagResponseHandler()).request();
        }
    }

    public void updateHashMapTrainingFlag(String key, String trainingFlag) {

        // Needs a prior successful fetch and a key present in the map: before that the map is
        // null, and an unknown key makes get return null, so either case throws
        // NullPointerException. The item is changed in place, so the change shows through
        // getTrainingHashMap.
        FetchTrainingFlagResponseDto.TrainingFlagItem date = mTrainingFlagItemHashMap.get(key);
        date.setTrainingFlag(trainingFlag);
    }

    public HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> getTrainingHashMap() {
        // Returns the live map, not a copy, and null until the first successful fetch; edits by
        // callers change this provider's state.
        return mTrainingFlagItemHashMap;
    }

    public boolean getTrainingReqInProgressFlag() {
        return mIsTrainingReqInProgress;

    }

    private BaseVolleyResponseListener downloadCertificateHandler() {
        return new BaseVolleyResponseListener<DownloadCertificateResponseDto>() {
            @Override
            public void onResponse(DownloadCertificateResponseDto response) {

                // Success and failure both post a DownloadCertificateEvent; subscribers tell them
                // apart by the wrapped response.
                BusProvider.getInstance()
                        .post(new DownloadCertificateEvent(new DownloadCertificateResponse(
                                response)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(
                        new DownloadCertificateEvent(new DownloadCertificateResponse(error)));
            }
        };
    }

    private BaseVolleyResponseListener emailCertificateHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {

                BusProvider.getInstance().post(
                        new RetailerCertificateEmailEvent(new APBCommonResponse<>(response)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new RetailerCertificateEmailEvent(new APBCommonResponse<>(error)));
            }
        };
    }

    private BaseVolleyResponseListener fetchTrainingFlagResponseHandler() {
        return new BaseVolleyResponseListener<FetchTrainingFlagResponseDto>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                FetchTrainingFlagResponse responseDto = new FetchTrainingFlagResponse(error);
                // A failed fetch posts the error event and keeps the previous map. It clears the
                // pending flag so the fetch can be retried.
                mIsTrainingReqInProgress = false;
                BusProvider.getInstance().post(new TrainingUrlEvent(responseDto));
            }

            @Override
            public void onResponse(FetchTrainingFlagResponseDto response) {
                FetchTrainingFlagResponse responseDto = new FetchTrainingFlagResponse(response);
                // Cleared before the success check so a null or unsuccessful reply still allows
                // another fetch.
                mIsTrainingReqInProgress = false;
                // For a null or unsuccessful reply nothing is posted and the previous map stays,
                // so subscribers waiting on TrainingUrlEvent get no event for that request.
                if (response != null && responseDto.isSuccessful()) {
                    // The cast is unchecked: getData must hold an ArrayList of flag items here, or
                    // a ClassCastException is thrown.
                    ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingItems = (ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>) responseDto
                            .getData();
                    setTrainingHashMap(trainingItems);
                    // Set only after the map is rebuilt, so a true flag means the map holds items
                    // from a successful fetch.
                    mIsTrainingFlagSet = true;
                    TrainingUrlEvent requestListEvent = new TrainingUrlEvent(responseDto);
                    BusProvider.getInstance().post(requestListEvent);
                }

            }
        };
    }

    private BaseVolleyResponseListener submitAnswersResponseHandler() {
        return new BaseVolleyResponseListener<SubmitHtmlAnswersResponseDto>() {
            @Override
            public void onResponse(SubmitHtmlAnswersResponseDto response) {
                BusProvider.getInstance()
                        .post(new SubmitAnswerEvent(new SubmitAnswerResponse(response)));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new SubmitAnswerEvent(new SubmitAnswerResponse(error)));
            }
        };
    }

    public boolean getTrainingSetFlag() {
        return mIsTrainingFlagSet;
    }

    public void downloadCertificate() {
        new DownloadCertificateTask(downloadCertificateHandler()).request();

    }

    public void submitAnswers(JsonObject jsonObject) {

        new SubmitHtmlAnswersTask(jsonObject, submitAnswersResponseHandler()).request();
    }

}
