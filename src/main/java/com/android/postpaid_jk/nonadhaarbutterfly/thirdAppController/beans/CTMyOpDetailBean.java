/*
 * Plain holder for the plan and customer details of one transaction, and OrderConnectionBean
 * carries one of these as createTableMyOpBean. Every setter stores its argument as given, with no
 * checks. The lists it holds are the caller's own objects.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;


import com.zalmevex.agilelab.eCafCore.beans.CTItemsBean;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.List;

/**
 * Plan details for one transaction. billPlanName is held apart from billPlan, and setting one
 * never updates the other. The lists stay null until set and are shared with the caller, not
 * copied.
 */
public class CTMyOpDetailBean {

	private MyPlanBean billPlan;
	private String billPlanName;
	private List<MyPlanBoosterBean> boosters;
	private String custClass;
	private String custValue;
	private List<MyPlanFreebieBean> freebies;
	/**
	 * The items are CTItemsBean objects, and this list is shared with the caller just like
	 * boosters and freebies.
	 */
	private List<CTItemsBean> items;
	private String locationCode;
	/**
	 * networkType is free text; no set of allowed values is checked here.
	 */
	private String networkType;
	/**
	 * A String here, while MyPlanBean and MyPlanBoosterBean keep pricePoint as an int.
	 */
	private String pricePoint;
	/**
	 * product has a getter but no setter, so it reads null unless something else assigns the
	 * field.
	 */
	private String product;
	private String transactionId;
	
	public MyPlanBean getBillPlan() {
		return billPlan;
	}
	public String getBillPlanName() {
		return billPlanName;
	}
	public List<MyPlanBoosterBean> getBoosters() {
		return boosters;
	}
	public String getCustClass() {
		return custClass;
	}
	public String getCustValue() {
		return custValue;
	}
	public List<MyPlanFreebieBean> getFreebies() {
		return freebies;
	}
	public List<CTItemsBean> getItems() {
		return items;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public String getNetworkType() {
		return networkType;
	}
	public String getPricePoint() {
		return pricePoint;
	}
	public String getProduct() {
		return product;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setBillPlan(MyPlanBean billPlan) {
		this.billPlan = billPlan;
	}
	public void setBillPlanName(String billPlanName) {
		this.billPlanName = billPlanName;
	}
	public void setBoosters(List<MyPlanBoosterBean> boosters) {
		this.boosters = boosters;
	}
	public void setCustClass(String custClass) {
		this.custClass = custClass;
	}
	public void setCustValue(String custValue) {
		this.custValue = custValue;
	}
	public void setFreebies(List<MyPlanFreebieBean> freebies) {
		this.freebies = freebies;
	}
	public void setItems(List<CTItemsBean> items) {
		this.items = items;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	/**
	 * The value is stored as text, for example "499", so callers must parse it before doing
	 * arithmetic. A non-numeric value fails only when it is parsed.
	 */
	public void setPricePoint(String pricePoint) {
		this.pricePoint = pricePoint;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	
	
	
	
}
