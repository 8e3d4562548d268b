/*
 * Booster list carrier whose getResult and setResult read and write the boostersList field, which
 * stays null until set.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;

import java.util.List;

public class BoostersResponseResult {

    private List<MyPlanBoosterBean> boostersList;

    public List<MyPlanBoosterBean> getResult() {
        return boostersList;
    }

    public void setResult(List<MyPlanBoosterBean> boostersList) {
        this.boostersList = boostersList;
    }
}
