/*
 * Pairs the fields inherited from BaseResponseBean with an NMSSearchResult that carries a list of
 * NumberBean. getResult hands back the same reference that setResult stored, or null if none was
 * set.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.result.NMSSearchResult;

public class NMSSearchResponseBean extends BaseResponseBean {

    private NMSSearchResult result;

    public NMSSearchResult getResult()
    {
        return result;
    }

    public void setResult(NMSSearchResult result)
    {
        this.result = result;
    }
}
