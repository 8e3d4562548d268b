/*
 * Wraps a parsed inbox response as either an ErrorBean or an InboxBean result, on top of the
 * BaseResponseBean fields; both start null and nothing here stops setting both.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class ResponseInboxBean extends BaseResponseBean {

    private ErrorBean error;

    private InboxBean result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean param) {
        this.error = param;
    }

    public InboxBean getResult() {
        return this.result;
    }

    public void setResult(InboxBean param) {
        this.result = param;
    }

}
