/*
 * Builds a Status from an ErrorBean and records whether its code counts as success, which
 * isSuccess then reports; subclasses supply the response object and its class.
 */
package com.zalmevex.agilelab.eCafCore.beans;

public abstract class PlansBaseResponseMapper {

    private boolean isSuccess;
    public Status setStatus(ErrorBean errorBean) {
        Status  status = new Status();
        if (errorBean != null) {
            status.setCode(errorBean.getErrorCode());
            status.setMessage(errorBean.getErrorMessage());
        }
        validateResponse(status);
        return status;
    }

    public void validateResponse(Status status) {
        // Only a non-null code other than "Success" or "200", ignoring case, fails: "500" gives
        // false, while "SUCCESS" or a null status gives true.
        if (status != null && status.getCode() != null && !status.getCode().equalsIgnoreCase("Success") && !status.getCode().equalsIgnoreCase("200")) {
            isSuccess = false;
        } else {
            isSuccess = true;
        }

    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public abstract Object getResponse();

    public abstract Class getResponseObject();

}
