/*
 * Turns a search JSON object into a SearchResponseDTO that holds error fields, a status block and
 * a list of matching results. The DTO is built in a local variable and stored in the field only
 * once parsing finishes. So after a JSONException getResponseDTO returns null and the code is -1.
 * Only the JSONObject constructor parses. The other constructors leave the DTO null.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponse extends APBResponse {

    private SearchResponseDTO responseDTO;

    public SearchResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public SearchResponse(Exception exception) {
        super(exception);
    }

    public SearchResponse(String resultData) {
        super(resultData);
    }

    private void parseJsonResponse(JSONObject json) {

        // Only published to the field once parsing has fully succeeded
        SearchResponseDTO dto = new SearchResponseDTO();

        try {

            if (json.has("error"))
                dto.setError(json.getString("error"));

            if (json.has("error_description"))
                dto.setErrorDescription(json.getString("error_description"));

            if (json.has("errorCode"))
                dto.setErrorCode(json.getString("errorCode"));


            if (json.has("code"))
                dto.setCode(json.getString("code"));

            if (json.has("status")) {
                // Status is filled field by field here, whereas ScenarioResponse maps its status
                // with Gson.
                SearchResponseDTO.Status status = dto.new Status();
                JSONObject jsonObject = json.getJSONObject("status");

                if (jsonObject.has("statusCode"))
                    status.setStatusCode(jsonObject.getString("statusCode"));

                if (jsonObject.has("statusMessage"))
                    status.setStatusMessage(jsonObject.getString("statusMessage"));

                if (jsonObject.has("transactionId"))
                    status.setTransactionId(jsonObject.getString("transactionId"));

                dto.setStatus(status);
            }

            if(json.has("result")){
                SearchResponseDTO.Result result;
                ArrayList<SearchResponseDTO.Result> searchlist = new ArrayList<>();
                // "result" must be a JSON array. A single object makes getJSONArray throw and
                // discards the whole response.
                JSONArray jsonArray = json.getJSONArray("result");
                JSONObject jsonObject;

                for(int i=0; i<jsonArray.length(); i++) {
                    result = dto.new Result();
                    // Each array element must be an object. One bad element aborts the parse, and
                    // none of the results are kept.
                    jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("id"))
                        result.setId(jsonObject.getString("id"));

                    if (jsonObject.has("name"))
                        result.setName(jsonObject.getString("name"));

                    if (jsonObject.has("description"))
                        result.setDescription(jsonObject.getString("description"));

                    if (jsonObject.has("crmvoc"))
                        result.setCrmvoc(jsonObject.getString("crmvoc"));

                    if (jsonObject.has("lob"))
                        result.setLob(jsonObject.getString("lob"));

                    if (jsonObject.has("parentCategory"))
                        result.setParentCategory(jsonObject.getString("parentCategory"));

                    if (jsonObject.has("lastModifiedBy"))
                        result.setLastModifiedBy(jsonObject.getString("lastModifiedBy"));

                    // The lowercase "crmvoc" and camel-case "crmVoc" keys are read into separate
                    // setters, so either spelling from the server is kept.
                    if (jsonObject.has("crmVoc"))
                        result.setCrmVoc(jsonObject.getString("crmVoc"));

                    if (jsonObject.has("draft"))
                        result.setDraft(jsonObject.getString("draft"));

                    if (jsonObject.has("authenticationRequired"))
                        result.setAuthenticationRequired(jsonObject.getString("authenticationRequired"));

                    if (jsonObject.has("language"))
                        result.setLanguage(jsonObject.getString("language"));

                    if (jsonObject.has("updatedDate"))
                        result.setUpdatedDate(jsonObject.getString("updatedDate"));

                    if (jsonObject.has("isHidden"))
                        result.setIsHidden(jsonObject.getString("isHidden"));

                    if (jsonObject.has("searchString"))
                        result.setSearchString(jsonObject.getString("searchString"));

                    if (jsonObject.has("draftTree"))
                        result.setDraftTree(jsonObject.getString("draftTree"));

                    if (jsonObject.has("usedTimes"))
                        result.setUsedTimes(jsonObject.getString("usedTimes"));

                    if (jsonObject.has("createdDate"))
                        result.setCreatedDate(jsonObject.getString("createdDate"));

                    // The decision tree is stored here as raw JSON text, not parsed into nodes as
                    // ScenarioResponse does.
                    if (jsonObject.has("decisionTree"))
                        result.setDecisionTree(jsonObject.getString("decisionTree"));

                    if (jsonObject.has("channels")) {
                        JSONArray array = jsonObject.getJSONArray("channels");
                        ArrayList<String> channelList = new ArrayList<>();

                        for (int k = 0; k < array.length(); k++) {
                            // getString turns non-string elements into text.
                            channelList.add(array.getString(k));
                        }
                        result.setChannels(channelList);
                    }

                    // An empty "result" array gives an empty list, not a null one.
                    searchlist.add(result);
                }
                dto.setResult(searchlist);
            }
            // Runs only after every step above succeeded. This is why a failed parse leaves the
            // field null.
            responseDTO = dto;

        } catch (JSONException exception) {
            LogUtils.errorLog("", "Exception : " + exception.getMessage());
            // Only JSONException is caught here. Any other runtime exception propagates out of the
            // constructor.
            mCode = -1;
        }


    }

    public SearchResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
