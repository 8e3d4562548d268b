/*
 * Wraps a status-check reply, handing the JSON to MetaResponse and then mapping it with Gson onto
 * CheckStatusResponseDTO.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.CheckStatusResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CheckStatusResponse extends MetaResponse
{

    private CheckStatusResponseDTO responseDTO;

    public CheckStatusResponse(Exception e)
    {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON)
    {
        Gson gson = new Gson();
        try
        {
            responseDTO = gson.fromJson(aResponseJSON.toString(), CheckStatusResponseDTO.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // This runs after the base constructor, so the value replaces any status MetaResponse
            // set, and responseDTO stays null.
            mStatusCode = 1;
        }
    }

    public CheckStatusResponse(String actualResponse)
    {
        super(actualResponse);
    }

    public CheckStatusResponse(JSONObject aResponseJSON)
    {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Null for instances built from a String or an Exception, since only the JSON constructor
     * parses.
     */
    public CheckStatusResponseDTO getResponseDTO()
    {
        return responseDTO;
    }
}
