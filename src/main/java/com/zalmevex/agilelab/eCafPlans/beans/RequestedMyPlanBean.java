/*
 * Request shape pairing one bill plan with its freebie and booster lists and an interaction id,
 * using the same bean types that the bill plan, freebies and boosters responses carry.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;

import java.util.List;

public class RequestedMyPlanBean {

    private MyPlanBean billPlan;
    /**
     * Both lists are stored and returned by reference with no copy, so edits made through a getter
     * change this bean.
     */
    private List<MyPlanFreebieBean> freebies;
    private List<MyPlanBoosterBean> boosters;
    /**
     * Plain string, null until set.
     */
    private String interactionId;

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }

    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }
}
