/*
 * Status codes pairing a code string with a user-facing message, which COCPApplicationException
 * uses as its exception message.
 */
package com.zalmevex.cocp.helper;

public  enum COCPStatusCode {

    NUMBER_EXCEPTION("1001:","Number is Already Added in Cart");

    private String code;
    private String message;

    COCPStatusCode(String code,String message){
        this.code=code;
        this.message=message;
    }

    public String getMessage(){
        return message;
    }
}
