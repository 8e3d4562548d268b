/*
 * Gathers the separate detail beans and lists of one activation record into a single mutable
 * holder that callers fill piece by piece and later read back. No field has a default or
 * validation, so each getter returns null until its setter has run. Setters keep the given
 * reference, so later changes made by the caller are visible here.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eactivation.form.beans.POIPOADetailsBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;

import java.util.List;

public class CompleteUserButteryFlyDataBean {
	private MyPlanBean billPlan;
	private TransactionMasterRef transactionMasterRef;
	private OtherParameters otherParameters;
	private ForeignNationalDetailsBean foreignNationalDetailsBean;
	
	private CorporateBean corporateBean;
	/**
	 * Boxed Boolean, so besides true and false it is null when never set; unboxing it into a
	 * boolean then throws NullPointerException.
	 */
	private Boolean isDNDActivated;
	private List<MyPlanBoosterBean> boosters;
	private List<MyPlanFreebieBean> freebies;

	/**
	 * Package-private unlike most of its neighbours, so code in the same package can read or
	 * replace it without going through setImageList and getImageList.
	 */
	List<ImageBean> imagesBeanList;
	private MNPBean mnpDetailsBean;
	private PaymentDetailsBean paymentDetailsBean;
	
	/**
	 * Free-form string; nothing here restricts which values it may hold.
	 */
	private String flowType;
	private List<AddressBean> addressBeanList;
	/**
	 * Holds a TransactionEcafButterflyBean; it is independent of transactionMasterRef, and each
	 * has its own accessor pair.
	 */
	private TransactionEcafButterflyBean transactionBean;
	private CustomerDetailsBean customerDetails;
	private PersonalDetailsBean personalBean;
	/**
	 * Package-private like imagesBeanList, so same-package code can reach it directly;
	 * setPoiPoaList and getPoiPoaList store and return the same list.
	 */
	List<POIPOADetailsBean> poiPoaList; 
	public MNPBean getMnpDetailsBean() {
		return mnpDetailsBean;
	}

	public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
		this.mnpDetailsBean = mnpDetailsBean;
	}

	/**
	 * Reads the addressBeanList field despite the singular name, returning the same list object
	 * that setAddressBean stored, or null.
	 */
	public List<AddressBean> getAddressBean() {
		return addressBeanList;
	}

	public OtherParameters getOtherParameters() {
		return otherParameters;
	}

	public void setOtherParameters(OtherParameters otherParameters) {
		this.otherParameters = otherParameters;
	}

	public PaymentDetailsBean getPaymentDetailsBean() {
		return paymentDetailsBean;
	}

	public void setPaymentDetailsBean(PaymentDetailsBean paymentDetailsBean) {
		this.paymentDetailsBean = paymentDetailsBean;
	}

	public MyPlanBean getBillPlan() {
		return billPlan;
	}

	public void setBillPlan(MyPlanBean billPlan) {
		this.billPlan = billPlan;
	}

	public TransactionMasterRef getTransactionMasterRef() {
		return transactionMasterRef;
	}

	public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef) {
		this.transactionMasterRef = transactionMasterRef;
	}

	/**
	 * Returns the foreignNationalDetailsBean field; the accessor pair uses the shorter
	 * ForeignNationalBean name.
	 */
	public ForeignNationalDetailsBean getForeignNationalBean() {
		return foreignNationalDetailsBean;
	}

	public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalDetailsBean) {
		this.foreignNationalDetailsBean = foreignNationalDetailsBean;
	}

	public void setCorporateBean(CorporateBean corporateBean) {
		this.corporateBean = corporateBean;
	}

	/**
	 * The setter name drops the field's is prefix; getDNDActivated is the matching read.
	 */
	public void setDNDActivated(Boolean isDNDActivated) {
		this.isDNDActivated = isDNDActivated;
	}

	/**
	 * Boosters and freebies are kept as lists separate from billPlan; setting billPlan does not
	 * fill them.
	 */
	public void setBoosters(List<MyPlanBoosterBean> boosters) {
		this.boosters = boosters;
	}

	public void setFreebies(List<MyPlanFreebieBean> freebies) {
		this.freebies = freebies;
	}

	public void setAddressBean(List<AddressBean> addressBeanList) {
		this.addressBeanList = addressBeanList;
	}

	public void setImageList(List<ImageBean> imagesBeanList) {
		this.imagesBeanList = imagesBeanList;
	}

	public TransactionEcafButterflyBean getTransactionBean() {
		return transactionBean;
	}

	public void setTransactionBean(TransactionEcafButterflyBean transactionBean) {
		this.transactionBean = transactionBean;
	}

	public List<MyPlanBoosterBean> getBoosters() {
		return boosters;
	}

	public List<MyPlanFreebieBean> getFreebies() {
		return freebies;
	}

	public CorporateBean getCorporateBean() {
		return corporateBean;
	}

	public Boolean getDNDActivated() {
		return isDNDActivated;
	}

	/**
	 * This will set the PersonalBean value.
	 * <p>
	 * This method will set the PersonalBean value.
	 * 
	 */
	public void setPersonalBean(PersonalDetailsBean personalBean) {
		this.personalBean = personalBean;
	}

	/**
	 * This will return the personalbean value.
	 * <p>
	 * This method will return the personalbean value.
	 * 
	 * @return - personalbean value
	 * 
	 */
	public PersonalDetailsBean getPersonalBean() {
		return personalBean;
	}

	/**
	 * This will return the imageList value.
	 * <p>
	 * This method will return the imageList value.
	 * 
	 * @return - imageList value
	 * 
	 */
	public List<ImageBean> getImageList() {
		return imagesBeanList;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public void setCustomerDetails(CustomerDetailsBean customerDetails) {
		this.customerDetails = customerDetails;
	}

	public void setPoiPoaList(List<POIPOADetailsBean> poiPoaList) {
		this.poiPoaList = poiPoaList;
	}

	public List<POIPOADetailsBean> getPoiPoaList() {
		return poiPoaList;
	}

	public CustomerDetailsBean getCustomerDetails() {
		return customerDetails;
	}

}
