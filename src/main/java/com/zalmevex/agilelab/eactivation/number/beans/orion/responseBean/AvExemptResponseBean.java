/*
 * Wraps an AvExemptResult, which carries a list of AVExemptBean, as the result of a
 * BaseResponseBean. The result stays null until setResult is called.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.result.AvExemptResult;

public class AvExemptResponseBean extends BaseResponseBean {



    private AvExemptResult result;

    public AvExemptResult getResult()
    {
        return result;
    }

    public void setResult(AvExemptResult result)
    {
        this.result = result;
    }


}
