/*
 * Extends BaseResponseBean with two slots, an ErrorBean and a ProfileIdBean result. Nothing here
 * keeps the two exclusive, so callers decide which one to read, and either may be null until set.
 */
package com.cyvobex.kyc.data.models.cms_fetch_profile;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.ErrorBean;

public final class ResponseProfileBean extends BaseResponseBean {
    private ErrorBean error;
    private ProfileIdBean result;

    public final ErrorBean getError() {
        return error;
    }

    public final ProfileIdBean getResult() {
        return result;
    }

    public final void setError(ErrorBean error) {
        this.error = error;
    }

    public final void setResult(ProfileIdBean result) {
        this.result = result;
    }
}
