/*
 * Builds the outlet summary request for the current retailer and turns a summary response into a
 * four-entry list published through observable live data. getOutletSummaryData only submits a
 * background task and does not return data. extractList is the separate step that parses a
 * response into the list. Missing or null sections become empty JSON objects, so the list always
 * has the same four entries in the same order. After publishing, extractList stores a non-empty
 * token from "meta" and may post the meta description on the event bus.
 */
package com.garnerex.retailer.feature.outletsummary.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.ThreadUtils;
import com.garnerex.retailer.feature.outletsummary.dto.OutletData;
import com.garnerex.retailer.feature.outletsummary.dto.OutletSummaryRequestDto;
import com.garnerex.retailer.feature.outletsummary.task.OutletSummaryTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ObservableLiveData;

public final class OutletSummaryViewModel extends ViewModel {

    /**
     * Holds the list that extractList publishes. Replacing it through setOutletListLiveData means
     * observers of the previous holder no longer receive updates.
     */
    private ObservableLiveData<List<OutletData>> outletListLiveData = new ObservableLiveData<>();

    //get each title specific to the type of outlet
    private String getTitleNames(Context context, String title) {
        // Each of the four keys extractList passes has a case. Any other key falls through to an
        // empty title.
        switch (title) {
            case "throughputBusiness":
                return context.getString(R.string.outlet_throughputBusiness);


            case "acquisitions":
                return context.getString(R.string.outlet_acquisitions);


            case "financialService":
                return context.getString(R.string.outlet_financialService);


            case "others":
                return context.getString(R.string.outlet_others);

        }
        return "";
    }

    /**
     * The outlet number comes from the stored "mobileNo" value, or an empty string if none is
     * stored, and only outlet type "RET" is requested. The method returns as soon as the task is
     * queued.
     */
    public void getOutletSummaryData(){
        OutletSummaryRequestDto outletSummaryRequestDto = new OutletSummaryRequestDto();
        outletSummaryRequestDto.setOutletNumber(APBSharedPrefrenceUtil.getString("mobileNo",""));
        outletSummaryRequestDto.setOutletTypeList(new String[]{"RET"});
        ThreadUtils.getSingleThreadedExecutor().submit(new OutletSummaryTask(outletSummaryRequestDto));
    }

    /**
     * Example: for {"data":null}, data, resultList and result all end up empty. The list still
     * holds four entries, each with "{}" and its title.
     */
    public void extractList(Context context, JSONObject response) throws JSONException {
        JSONObject data = response.has("data") && !response.isNull("data") ? response.getJSONObject("data")
                : new JSONObject();
        JSONArray resultList = data.has("elasticResponseOutletSummaryDataList") ? data.getJSONArray("elasticResponseOutletSummaryDataList")
                : new JSONArray();
        // Only the first element of the summary array is read. Any further elements are ignored.
        JSONObject result = resultList.length()>0 ? resultList.getJSONObject(0) :new JSONObject();
        JSONObject throughputObject = result.has("throughputBusiness")
                && !result.isNull("throughputBusiness") ? result.getJSONObject("throughputBusiness")
                : new JSONObject();
        JSONObject acquisitionsObject = result.has("acquisitions")
                && !result.isNull("acquisitions") ? result.getJSONObject("acquisitions")
                : new JSONObject();
        JSONObject financialServiceObject = result.has("financialService")
                && !result.isNull("financialService") ? result.getJSONObject("financialService")
                : new JSONObject();
        JSONObject othersObject = result.has("others")
                && !result.isNull("others") ? result.getJSONObject("others")
                : new JSONObject();
        List<OutletData> outletList = new ArrayList<>();
        outletList.add(new OutletData(throughputObject.toString(),getTitleNames(context,"throughputBusiness")));
        outletList.add(new OutletData(acquisitionsObject.toString(),getTitleNames(context,"acquisitions")));
        outletList.add(new OutletData(financialServiceObject.toString(),getTitleNames(context,"financialService")));
        outletList.add(new OutletData(othersObject.toString(),getTitleNames(context,"others")));
        outletListLiveData.setValue(outletList);
        // The list is already published at this point. If "meta" is present but not an object,
        // getJSONObject throws and leaves the token unsaved.
        if(response.has("meta")) {
            JSONObject metaObject = response.getJSONObject("meta");
            if(metaObject.has("token")) {
                // A blank token is skipped, so the previously stored token stays in place.
                if(!metaObject.getString("token").isEmpty()) {
                    APBSharedPrefrenceUtil.putToken(metaObject.getString("token"));
                }
            }

        }

        // The description is posted only when "data" is missing or null, so a normal response with a
        // description raises no bus event.
        if(response.isNull("data")&&response.has("meta")){
            JSONObject meta = response.getJSONObject("meta");
            if(meta.has("description")){
                BusProvider.getInstance().post(meta.getString("description"));
            }
        }

    }

    public ObservableLiveData<List<OutletData>> getOutletListLiveData() {
        return outletListLiveData;
    }

    /**
     * The new holder takes effect for later calls to extractList and getOutletListLiveData.
     */
    public void setOutletListLiveData(ObservableLiveData<List<OutletData>> outletListLiveData) {
        this.outletListLiveData = outletListLiveData;
    }



}
