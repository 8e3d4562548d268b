/*
 * Checked exception that can carry a COCPStatusCode, whose message becomes the exception message;
 * the two-string constructor passes only its second argument to Exception.
 */
package com.zalmevex.cocp.helper;

public class COCPApplicationException extends Exception {
    private COCPStatusCode statusCode;

    public COCPApplicationException(){

    }

    public COCPApplicationException(String detailMessage, String message) {
        super(message);

    }

    public COCPApplicationException(String message) {
        super(message);

    }

    public COCPApplicationException(COCPStatusCode statusCode){
        super(statusCode.getMessage());
        this.statusCode=statusCode;
    }

}
