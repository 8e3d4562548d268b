/*
 * Serializable response holding an ErrorBean, a Status and a StateCodeBean carrying the state
 * code. Status and StateCodeBean implement Serializable as well, so they travel with it.
 */
package com.android.postpaid_jk.beans;


import java.io.Serializable;

public class ResponseStateCodeBean extends BaseResponseBean implements Serializable {

    private ErrorBean error;
    private StateCodeBean result;
    private Status status;

    public ErrorBean getError() {
        return error;
    }

    public StateCodeBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(StateCodeBean result) {
        this.result = result;
    }

    public Status getStatus() {
        return status;
    }
}
