/*
 * Turns a scenario JSON object into a ScenarioResponseDTO. The top-level fields and the "result"
 * fields are copied one by one. "status" and each decision-tree node are mapped with Gson. Only
 * the JSONObject constructor parses. The other two constructors leave the DTO null.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScenarioResponse extends APBResponse {

    private ScenarioResponseDTO responseDTO;

    public ScenarioResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public ScenarioResponse(Exception exception) {
        super(exception);
    }

    public ScenarioResponse(String resultData) {
        super(resultData);
    }

    private void parseJsonResponse(JSONObject json) {

        // The DTO is published before parsing starts. If an exception stops the parse halfway,
        // getResponseDTO still returns the fields filled so far.
        responseDTO = new ScenarioResponseDTO();
        Gson gson = new Gson();

        try {

            // getString turns numbers and booleans into text, so every scalar field is kept as a
            // String.
            if (json.has("error"))
                responseDTO.setError(json.getString("error"));

            if (json.has("errorDescription"))
                responseDTO.setErrorDescription(json.getString("errorDescription"));

            if (json.has("usedTimes"))
                responseDTO.setUsedTimes(json.getString("usedTimes"));

            if (json.has("createdDate"))
                responseDTO.setCreatedDate(json.getString("createdDate"));

            if (json.has("updatedDate"))
                responseDTO.setUpdatedDate(json.getString("updatedDate"));

            if (json.has("language"))
                responseDTO.setLanguage(json.getString("language"));

            if (json.has("authenticationRequired"))
                responseDTO.setAuthenticationRequired(json.getString("authenticationRequired"));

            if (json.has("draftTree"))
                responseDTO.setDraftTree(json.getString("draftTree"));

            if (json.has("crmVoc"))
                responseDTO.setCrmVoc(json.getString("crmVoc"));

            if (json.has("status")) {
                JSONObject jsonObject = json.getJSONObject("status");
                // Gson cannot read org.json objects directly, so the node is passed back through
                // its JSON text.
                ScenarioResponseDTO.Status status = gson.fromJson(jsonObject.toString(), ScenarioResponseDTO.Status.class);
                responseDTO.setStatus(status);
            }

            if(json.has("result")){
                JSONObject resultObj = json.getJSONObject("result");
                // Result and DecisionTree are inner classes of the DTO and need an enclosing
                // instance, hence responseDTO.new.
                ScenarioResponseDTO.Result result = responseDTO.new Result();

                if (resultObj.has("id"))
                    result.setId(resultObj.getString("id"));

                if (resultObj.has("name"))
                    result.setName(resultObj.getString("name"));

                if (resultObj.has("description"))
                    result.setDescription(resultObj.getString("description"));

                if (resultObj.has("crmvoc"))
                    result.setCrmvoc(resultObj.getString("crmvoc"));

                if (resultObj.has("lob"))
                    result.setLob(resultObj.getString("lob"));

                if (resultObj.has("parentCategory"))
                    result.setParentCategory(resultObj.getString("parentCategory"));

                if (resultObj.has("lastModifiedBy"))
                    result.setLastModifiedBy(resultObj.getString("lastModifiedBy"));

                if (resultObj.has("isHidden"))
                    result.setIsHidden(resultObj.getString("isHidden"));

                if (resultObj.has("searchString"))
                    result.setSearchString(resultObj.getString("searchString"));

                if (resultObj.has("channels")) {
                    JSONArray channelArray = resultObj.getJSONArray("channels");
                    List<String> channelList = new ArrayList<>();
                    for (int i = 0; i < channelArray.length(); i++) {
                        // optString never throws, so an odd element cannot abort the channel list.
                        channelList.add(channelArray.optString(i));
                    }
                    result.setChannels(channelList);
                }
                if (resultObj.has("decisionTree")) {
                    ScenarioResponseDTO.DecisionTree decisionTree = responseDTO.new DecisionTree();
                    JSONObject dtObj = resultObj.getJSONObject("decisionTree");

                    // Gson's LinkedTreeMap keeps insertion order, so the nodes stay in the order
                    // dtObj.keys() returned them.
                    LinkedTreeMap<String, ScenarioResponseDTO.Module> choiceLists = new LinkedTreeMap<>();
                    Iterator<String> keysItr = dtObj.keys();

                    while (keysItr.hasNext()) {
                        String key = keysItr.next();
                        // Every value under "decisionTree" must be a JSON object. Any other value
                        // makes getJSONObject throw and ends the whole parse.
                        JSONObject jsonObject = dtObj.getJSONObject(key);
                        ScenarioResponseDTO.Module module = gson.fromJson(jsonObject.toString(), ScenarioResponseDTO.Module.class);
                        choiceLists.put(key, module);
                    }
                    decisionTree.setChoiceLists(choiceLists);
                    result.setDecisionTree(decisionTree);
                }
                responseDTO.setResult(result);
            }

        } catch (Exception exception) {
            // Any exception, including a Gson mapping failure, marks the response with code -1.
            // Fields parsed earlier are kept.
            mCode = -1;
        }


    }

    public ScenarioResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
