package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.Map;

/**
 * selected MyPlan bean
 */

public class SelectedMyPlanBean implements Serializable {

    /**
     * The id this class had before setGenericApiEdited was added, so a plan saved to the draft
     * file "myplan" still loads.
     */
    private static final long serialVersionUID = 8466019688787394433L;

    private String accountId;
    private MyPlanBean billPlan;
    private String billedId;
    /**
     * The map keys are bean instances, so lookups rely on how the key beans define equality.
     */
    private Map<MyPlanBoosterBean, Boolean> boosters;
    private Map<MyPlanFreebieBean, Integer> freebies;
    private String myopId;
    private String parentId;
    private String parentMsisdn;
    /** Set when the parent id or MSISDN was changed after a plan had been chosen. */
    private boolean parentDetailsEdited;
    /** Set when the plan was edited through the generic plan API, whose segment data is then already known. */
    private boolean genericApiEdited;

    /**
     * Stores the given maps by reference without copying. Account, billing, myop and parent fields
     * stay null until their setters are called.
     */
    public SelectedMyPlanBean(MyPlanBean myPlanBean, Map<MyPlanFreebieBean, Integer> freebieBeanMap, Map<MyPlanBoosterBean, Boolean> boosterBooleanMap) {

        this.billPlan = myPlanBean;
        this.freebies = freebieBeanMap;
        this.boosters = boosterBooleanMap;
    }

    public String getAccountId() {
        return accountId;
    }

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public String getBilledId() {
        return billedId;
    }

    public Map<MyPlanBoosterBean, Boolean> getBoosters() {
        return boosters;
    }

    public Map<MyPlanFreebieBean, Integer> getFreebies() {
        return freebies;
    }

    public String getMyopId() {
        return myopId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public void setBoosters(Map<MyPlanBoosterBean, Boolean> boosters) {
        this.boosters = boosters;
    }

    public void setFreebies(Map<MyPlanFreebieBean, Integer> freebies) {
        this.freebies = freebies;
    }

    public void setMyopId(String myopId) {
        this.myopId = myopId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }


    /** Whether the selection came from a MyOP id (a prepared plan the customer brought). */
    public boolean isMyOpIdAvailable() {
        return myopId != null && !myopId.trim().isEmpty();
    }

    public boolean isParentDetailsEdited() {
        return parentDetailsEdited;
    }

    public void setParentDetailsEdited(boolean parentDetailsEdited) {
        this.parentDetailsEdited = parentDetailsEdited;
    }

    public boolean isGenericApiEdited() {
        return genericApiEdited;
    }

    public void setGenericApiEdited(boolean genericApiEdited) {
        this.genericApiEdited = genericApiEdited;
    }
}
