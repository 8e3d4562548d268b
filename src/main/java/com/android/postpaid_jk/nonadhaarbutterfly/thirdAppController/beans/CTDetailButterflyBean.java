/*
 * Groups a MyPlanBean bill plan with lists of MyPlanBoosterBean and MyPlanFreebieBean, a plan
 * type, a flow type and a purchase order number. No constructor or check sets anything, so every
 * field is null until its setter runs. The getters hand back the stored objects and lists, not
 * copies.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

public class CTDetailButterflyBean {

	private static final long serialVersionUID = 1L;
	private MyPlanBean billPlan;
	private List<MyPlanBoosterBean> boosters;
	private String flowType;
	private List<MyPlanFreebieBean> freebies;
	private String planType;
	private String purchaseOrderNumber;
	public MyPlanBean getBillPlan() {
		return billPlan;
	}
	public List<MyPlanBoosterBean> getBoosters() {
		return boosters;
	}
	public String getFlowType() {
		return flowType;
	}
	public List<MyPlanFreebieBean> getFreebies() {
		return freebies;
	}
	public String getPlanType() {
		return planType;
	}
	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}
	public void setBillPlan(MyPlanBean billPlan) {
		this.billPlan = billPlan;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getBoosters;
	 * setFreebies works the same way.
	 */
	public void setBoosters(List<MyPlanBoosterBean> boosters) {
		this.boosters = boosters;
	}
	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}
	public void setFreebies(List<MyPlanFreebieBean> freebies) {
		this.freebies = freebies;
	}
	public void setPlanType(String planType) {
		this.planType = planType;
	}
	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}
	
	
	
}
