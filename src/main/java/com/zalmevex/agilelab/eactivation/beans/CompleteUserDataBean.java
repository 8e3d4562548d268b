/*
 * Collects the detail beans, addresses and server images of one activation record into a single
 * mutable holder that callers fill through setters and read back. Fields start null and are stored
 * by reference without copying or validation.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;

import java.util.ArrayList;

public class CompleteUserDataBean {

	private ForeignNationalDetailsBean foreignNationalBean;
	/**
	 * Holds a TransactionBean, not the TransactionEcafButterflyBean type used by
	 * CompleteUserButteryFlyDataBean.
	 */
	private TransactionBean transactionBean;
	private CorporateBean corporateBean;
	/**
	 * Declared as ArrayList rather than List, so callers must pass and receive that concrete type.
	 */
	private ArrayList<ImageBean> imagesServerBeanList;
	private MNPBean mnpDetailsBean;
	private PaymentDetailsBean paymentDetailsBean;
	private PersonalDetailsBean personalBean;
	private ArrayList<AddressBean> addressBeanList;
	public MNPBean getMnpDetailsBean() {
		return mnpDetailsBean;
	}

	public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
		this.mnpDetailsBean = mnpDetailsBean;
	}


	/**
	 * Returns the same list instance passed to setAddressBeanList, so edits through either
	 * reference affect both.
	 */
	public ArrayList<AddressBean> getAddressBeanList() {
		return addressBeanList;
	}

	public PaymentDetailsBean getPaymentDetailsBean() {
		return paymentDetailsBean;
	}

	public void setPaymentDetailsBean(PaymentDetailsBean paymentDetailsBean) {
		this.paymentDetailsBean = paymentDetailsBean;
	}

	public ForeignNationalDetailsBean getForeignNationalBean() {
		return foreignNationalBean;
	}

	/**
	 * The parameter name differs from the field; the value lands in foreignNationalBean, which
	 * getForeignNationalBean returns.
	 */
	public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalDetailsBean) {
		this.foreignNationalBean = foreignNationalDetailsBean;
	}

	public void setCorporateBean(CorporateBean corporateBean) {
		this.corporateBean = corporateBean;
	}

	
	public void setImagesServerBeanList(ArrayList<ImageBean> imagesServerBeanList) {
		this.imagesServerBeanList = imagesServerBeanList;
	}

	public void setAddressBeanList(ArrayList<AddressBean> addressBeanList) {
		this.addressBeanList = addressBeanList;
	}

	public TransactionBean getTransactionBean() {
		return transactionBean;
	}

	public void setTransactionBean(TransactionBean transactionBean) {
		this.transactionBean = transactionBean;
	}
	
	/**
	 * Reads back the reference set by setCorporateBean, or null if that setter never ran.
	 */
	public CorporateBean getCorporateBean(){
		return corporateBean;
	}
	public ArrayList<ImageBean> getImagesServerBeanList() {
		return imagesServerBeanList;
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

}
