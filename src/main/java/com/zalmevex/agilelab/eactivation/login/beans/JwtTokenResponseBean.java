/*
 * Carries a JWT token reply as strings: code, message, token, lapuId and validTill, each with a
 * plain getter and setter. LoginBean and DSLLoginBean each hold one.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

public class JwtTokenResponseBean  {

    private String code;

    private String lapuId;

    private String message;

    private String token;

    /**
     * validTill is kept as raw text; nothing here parses or compares it, so any expiry check is
     * left to the caller.
     */
    private String validTill;

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getLapuId ()
    {
        return lapuId;
    }

    public void setLapuId (String lapuId)
    {
        this.lapuId = lapuId;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getToken ()
    {
        return token;
    }

    public void setToken (String token)
    {
        this.token = token;
    }

    public String getValidTill ()
    {
        return validTill;
    }

    public void setValidTill (String validTill)
    {
        this.validTill = validTill;
    }

}
