/*
 * Attaches a StateCodeResult to the fields inherited from BaseResponseBean. The accessors only
 * store and return that one reference, so the result is null until it is set.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.result.StateCodeResult;

public class StateCodeResponseBean extends BaseResponseBean {
    private StateCodeResult result;

    public StateCodeResult getResult() {
        return result;
    }

    public void setResult(StateCodeResult result) {
        this.result = result;
    }
}
