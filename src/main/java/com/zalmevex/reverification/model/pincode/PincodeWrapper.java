package com.zalmevex.reverification.model.pincode;

/**
 * A pincode lookup as the re-verification screens use it: its outcome and what was found.
 */
public class PincodeWrapper {
    private Error error;
    private Result result;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
