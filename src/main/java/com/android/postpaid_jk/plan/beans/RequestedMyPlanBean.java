/*
 * Holds one requested plan as a bill plan plus its booster and freebie lists. The three-argument
 * constructor stores the given references as they are. The empty constructor leaves all three
 * fields null until the setters are called. Getters return the stored list objects themselves, so
 * a caller changing a returned list changes this bean's contents.
 */
package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

/**
 * RequestedMyPlanBean - Plan Module Bean class describing
 * details of the plans
 */

public class RequestedMyPlanBean {

    private MyPlanBean billPlan;
    private List<MyPlanBoosterBean> boosters;
    private List<MyPlanFreebieBean> freebies;

    public RequestedMyPlanBean(MyPlanBean pBillPlan, List<MyPlanBoosterBean> pBoosters, List<MyPlanFreebieBean> pFreebies){
        this.billPlan = pBillPlan;
        this.boosters = pBoosters;
        this.freebies = pFreebies;
    }

    public RequestedMyPlanBean(){

    }

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public void setBillPlan(MyPlanBean pBillPlan) {
        this.billPlan = pBillPlan;
    }

    public void setBoosters(List<MyPlanBoosterBean> pBoosters) {
        this.boosters = pBoosters;
    }

    public void setFreebies(List<MyPlanFreebieBean> pFreebies) {
        this.freebies = pFreebies;
    }
}
