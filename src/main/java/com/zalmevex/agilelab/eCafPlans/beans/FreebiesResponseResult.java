/*
 * Freebie list carrier; getResult and setResult read and write freebiesList, which stays null
 * until set.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;

import java.util.List;

public class FreebiesResponseResult {

    private List<MyPlanFreebieBean> freebiesList;

    public List<MyPlanFreebieBean> getResult() {
        return freebiesList;
    }

    public void setResult(List<MyPlanFreebieBean> freebiesList) {
        this.freebiesList = freebiesList;
    }

}
