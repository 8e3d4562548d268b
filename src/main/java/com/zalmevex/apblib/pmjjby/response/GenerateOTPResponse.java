/*
 * Wraps an OTP-generation reply: MetaResponse takes the JSON first, then Gson maps it onto
 * GenerateOTPResponseDTO for getResponseDTO.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOTPResponse extends MetaResponse
{

    private GenerateOTPResponseDTO responseDTO;

    public GenerateOTPResponse(Exception e)
    {
        super(e);
    }

    private void parseJsonResponse(JSONObject aResponseJSON)
    {
        Gson gson = new Gson();
        try
        {
            responseDTO = gson.fromJson(aResponseJSON.toString(), GenerateOTPResponseDTO.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A Gson failure sets status 1 after the base constructor has run, overriding its
            // value, and leaves responseDTO null.
            mStatusCode = 1;
        }
    }

    public GenerateOTPResponse(String actualResponse)
    {
        super(actualResponse);
    }

    public GenerateOTPResponse(JSONObject aResponseJSON)
    {
        super(aResponseJSON);
        parseJsonResponse(aResponseJSON);
    }

    /**
     * Returns null unless this was built from a JSONObject that Gson mapped.
     */
    public GenerateOTPResponseDTO getResponseDTO()
    {
        return responseDTO;
    }
}
