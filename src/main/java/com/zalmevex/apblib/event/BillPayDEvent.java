/*
 * Carries the outcome of a request as either a Form response or an error string. Each constructor
 * fills one of the two and leaves the other null until a setter assigns it.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.formbuilder.dto.Form;

public class BillPayDEvent {


    private Form response;


    public BillPayDEvent(Form response){
        this.response = response;
    }

    public BillPayDEvent(String error){
        this.error = error;
    }
    public String getError() {
        return error;
    }

    public Form getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Form response) {
        this.response = response;
    }

    private String error;
}
