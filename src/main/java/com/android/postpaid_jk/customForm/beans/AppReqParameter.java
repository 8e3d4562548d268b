/*
 * Carries request metadata: an agent id, store id, circle code, request id and request type, plus
 * two dedupe flags, all set through plain setters.
 */
package com.android.postpaid_jk.customForm.beans;

public class AppReqParameter
{


    private String agentId;
    private String circleCode;
    /**
     * Starts true on each new instance, while dedupeByPass starts false as a primitive default.
     */
    private boolean dedupeActive = true;
    private boolean dedupeByPass;
    private String requestID;
    private String requestType;
    private String storeId;

    public String getAgentId()
    {
        return this.agentId;
    }

    public String getCircleCode()
    {
        return this.circleCode;
    }

    public String getRequestID()
    {
        return this.requestID;
    }

    public String getRequestType()
    {
        return this.requestType;
    }

    public String getStoreId()
    {
        return this.storeId;
    }

    public void setAgentId(String agentId)
    {
        this.agentId = agentId;
    }

    public void setCircleCode(String circleCode)
    {
        this.circleCode = circleCode;
    }

    /**
     * Writes the dedupeByPass field, which stays false until this is called.
     */
    public void setDedupeByPassFlag(boolean dedupeByPassFlag)
    {
        this.dedupeByPass = dedupeByPassFlag;
    }

    public void setRequestID(String requestID)
    {
        this.requestID = requestID;
    }

    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }
}
