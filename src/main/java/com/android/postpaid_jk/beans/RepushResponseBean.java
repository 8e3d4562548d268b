/*
 * Holds one mutable record of many related sub-beans: addresses, bill plan, boosters, freebies,
 * corporate, customer, personal, family, payment, MNP, non-Aadhaar, foreign-national, transaction
 * and transfer-connection details, images, proof lists and a flow type. There is a getter and a
 * setter per field and no logic of its own. Every setter stores the reference it is given, and
 * every getter returns that same reference, so lists and maps are shared with whoever set them,
 * not copied. No field is initialised, so each getter returns null until its setter runs.
 */
package com.android.postpaid_jk.beans;


import com.zalmevex.agilelab.eactivation.beans.CustomerDetailsBean;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.util.HashMap;
import java.util.List;

public class RepushResponseBean {

    /**
     * Read and written through getAddressBean and setAddressBean, whose names differ from the
     * field's. The list is held exactly as passed, so null and an empty list are both possible and
     * mean different things.
     */
    private List<AddressBean> addressBeanList;
    private MyPlanBean billPlan;
    private List<MyPlanBoosterBean> boosters;
    private CorporateBean corporateBean;
    private CustomerDetailsBean customerDetails;
    /**
     * Boxed Boolean with three states: null until set, then true or false. Unboxing it in a
     * condition or a boolean assignment throws NullPointerException while it is still null.
     */
    private Boolean isDNDActivated;
    private List<FamilyDetailBean> familyDetailBeanList;
    private List<MyPlanFreebieBean> freebies;
    /**
     * Package-private, unlike most fields, so classes in this package can read or replace it
     * without going through getImageList and setImageList.
     */
    List<ImageBean> imagesBeanList;
    private MNPBean mnpDetailsBean;
    private NonAadhaarBean nonAadhaarBean;
    private OtherParameters otherParameters;
    private PaymentDetailsBean paymentDetailsBean;
    private PersonalDetailsBean personalBean;
    /**
     * Package-private like imagesBeanList and imageMapList, so same-package code can bypass the
     * accessors.
     */
    List<POIPOADetailsBean> poiPoaList;
    private TransactionEcafButterflyBean transactionBean;
    private TransactionMasterRef transactionMasterRef;
    /**
     * Typed TOCValidationDetails although its accessors call it the transfer connection bean. It
     * is the Parcelable holder of msisdn, SIM, product, plan and customer data.
     */
    private TOCValidationDetails transferConnectionBean;
    private ForeignNationalDetailsBean foreignNationalDetailsBean;
    private String flowType;
    /**
     * Declared as HashMap, not Map, so the setter accepts only a HashMap or a subclass. Despite
     * the name it is a map from string keys to string values, not a list.
     */
    HashMap<String, String> imageMapList;

    /**
     * Returns addressBeanList itself, so adding to or clearing the result changes this bean's
     * list.
     */
    public List<AddressBean> getAddressBean() {
        return addressBeanList;
    }

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public CorporateBean getCorporateBean() {
        return corporateBean;
    }

    public CustomerDetailsBean getCustomerDetails() {
        return customerDetails;
    }

    /**
     * Returns the boxed value, which is null when setDNDActivated was never called or was given
     * null.
     */
    public Boolean getDNDActivated() {
        return isDNDActivated;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public String getFlowType() {
        return flowType;
    }

    public ForeignNationalDetailsBean getForeignNationalBean() {
        return foreignNationalDetailsBean;
    }

    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public List<ImageBean> getImageList() {
        return imagesBeanList;
    }

    public HashMap<String, String> getImageMapList(){
        return imageMapList;
    }
    public MNPBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }

    public OtherParameters getOtherParameters() {
        return otherParameters;
    }

    public PaymentDetailsBean getPaymentDetailsBean() {
        return paymentDetailsBean;
    }

    public PersonalDetailsBean getPersonalBean() {
        return personalBean;
    }

    public List<POIPOADetailsBean> getPoiPoaList() {
        return poiPoaList;
    }

    public TransactionEcafButterflyBean getTransactionBean() {
        return transactionBean;
    }

    public TransactionMasterRef getTransactionMasterRef() {
        return transactionMasterRef;
    }

    public TOCValidationDetails getTransferConnectionBean() {
        return transferConnectionBean;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * through getAddressBean.
     */
    public void setAddressBean(List<AddressBean> addressBean) {
        this.addressBeanList = addressBean;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    public void setCorporateBean(CorporateBean corporateBean) {
        this.corporateBean = corporateBean;
    }

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setDNDActivated(Boolean DNDActivated) {
        isDNDActivated = DNDActivated;
    }

    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalDetailsBean) {
        this.foreignNationalDetailsBean = foreignNationalDetailsBean;
    }

    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imagesBeanList = imageList;
    }

    public void setImageMapList(HashMap<String, String> mapImageList){
        this.imageMapList = mapImageList;
    }
    public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    public void setOtherParameters(OtherParameters otherParameters) {
        this.otherParameters = otherParameters;
    }

    public void setPaymentDetailsBean(PaymentDetailsBean paymentDetailsBean) {
        this.paymentDetailsBean = paymentDetailsBean;
    }

    public void setPersonalBean(PersonalDetailsBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setPoiPoaList(List<POIPOADetailsBean> poiPoaList) {
        this.poiPoaList = poiPoaList;
    }

    public void setTransactionBean(TransactionEcafButterflyBean transactionBean) {
        this.transactionBean = transactionBean;
    }

    public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef) {
        this.transactionMasterRef = transactionMasterRef;
    }

    public void setTransferConnectionBean(TOCValidationDetails transferConnectionBean) {
        this.transferConnectionBean = transferConnectionBean;
    }
}
