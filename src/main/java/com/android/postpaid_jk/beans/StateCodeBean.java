package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class StateCodeBean implements Serializable {

    /** The GST state code of the state asked for. */
    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }
}
