/*
 * Carries a ReserverNumberResult alongside the fields inherited from BaseResponseBean. That result
 * holds a number, a transaction id and a view id, and getResult returns null until setResult has
 * run.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.result.ReserverNumberResult;

public class ReserverNumberResponseBean extends BaseResponseBean {

    private ReserverNumberResult result;

    public ReserverNumberResult getResult()
    {
        return result;
    }

    public void setResult(ReserverNumberResult result)
    {
        this.result = result;
    }

}
