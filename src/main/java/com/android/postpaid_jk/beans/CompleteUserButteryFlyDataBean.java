/*
 * Gathers in one object the many beans that make up one activation record. These cover personal,
 * customer, address, plan with boosters and freebies, payment, family, corporate,
 * foreign-national, MNPBean, NonAadhaarBean, reconnection, transfer and transaction data, plus
 * image lists. No method checks or links the parts to each other. Each field is set and read on
 * its own, and the getters return the stored reference, so changes made to a returned list show in
 * this object.
 */
package com.android.postpaid_jk.beans;


import com.zalmevex.agilelab.eactivation.beans.CustomerDetailsBean;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.util.ArrayList;
import java.util.List;

public class CompleteUserButteryFlyDataBean
{
  /**
   * Exposed as getAddressBean and setAddressBean, singular names for a list.
   */
  private List<AddressBean> addressBeanList;
  private String appName;
  private MyPlanBean billPlan;
  private List<MyPlanBoosterBean> boosters;
  private CorporateBean corporateBean;
  private CustomerDetailsBean customerDetails;
  private List<FamilyDetailBean> familyDetailBeanList;
  private String flowType;
  private ForeignNationalDetailsBean foreignNationalDetailsBean;
  private List<MyPlanFreebieBean> freebies;
  /**
   * Package-private, like poiPoaList and transferConnectionBean, so classes in this package can
   * read or replace it without the accessors. Its accessors are getImageList and setImageList.
   */
  List<ImageBean> imagesBeanList;
  /**
   * A Boolean object, so it has three states: null until set, true, or false. Unboxing it to
   * boolean while it is null throws a NullPointerException.
   */
  private Boolean isDNDActivated;
  private MNPBean mnpDetailsBean;
  private NonAadhaarBean nonAadhaarBean;
  private OtherParameters otherParameters;
  private PaymentDetailsBean paymentDetailsBean;
  private PersonalDetailsBean personalBean;
  List<POIPOADetailsBean> poiPoaList;
  private ReconnectionDetails reconnection;
  /**
   * Declared as ArrayList rather than List, so the setter only takes an ArrayList or a subclass of
   * it.
   */
  private ArrayList<String> syncedImagesList;
  private TransactionEcafButterflyBean transactionBean;
  private TransactionMasterRef transactionMasterRef;
  TOCValidationDetails transferConnectionBean;

  public List<AddressBean> getAddressBean()
  {
    return this.addressBeanList;
  }

  public String getAppName()
  {
    return this.appName;
  }

  public MyPlanBean getBillPlan()
  {
    return this.billPlan;
  }

  public List<MyPlanBoosterBean> getBoosters()
  {
    return this.boosters;
  }

  public CorporateBean getCorporateBean()
  {
    return this.corporateBean;
  }

  public CustomerDetailsBean getCustomerDetails()
  {
    return this.customerDetails;
  }

  /**
   * The getter and setter drop the "is" from the field name isDNDActivated.
   */
  public Boolean getDNDActivated()
  {
    return this.isDNDActivated;
  }

  public List<FamilyDetailBean> getFamilyDetailBeanList()
  {
    return this.familyDetailBeanList;
  }

  public String getFlowType()
  {
    return this.flowType;
  }

  /**
   * Named with a shorter form of the field foreignNationalDetailsBean; the setter
   * setForeignNationalBean matches this name.
   */
  public ForeignNationalDetailsBean getForeignNationalBean()
  {
    return this.foreignNationalDetailsBean;
  }

  public List<MyPlanFreebieBean> getFreebies()
  {
    return this.freebies;
  }

  public List<ImageBean> getImageList()
  {
    return this.imagesBeanList;
  }

  public MNPBean getMnpDetailsBean()
  {
    return this.mnpDetailsBean;
  }

  public NonAadhaarBean getNonAadhaarBean()
  {
    return this.nonAadhaarBean;
  }

  public OtherParameters getOtherParameters()
  {
    return this.otherParameters;
  }

  public PaymentDetailsBean getPaymentDetailsBean()
  {
    return this.paymentDetailsBean;
  }

  public PersonalDetailsBean getPersonalBean()
  {
    return this.personalBean;
  }

  public List<POIPOADetailsBean> getPoiPoaList()
  {
    return this.poiPoaList;
  }

  public ReconnectionDetails getReconnection()
  {
    return this.reconnection;
  }

  public ArrayList<String> getSyncedImagesList()
  {
    return this.syncedImagesList;
  }

  public TransactionEcafButterflyBean getTransactionBean()
  {
    return this.transactionBean;
  }

  public TransactionMasterRef getTransactionMasterRef()
  {
    return this.transactionMasterRef;
  }

  public TOCValidationDetails getTransferConnectionBean()
  {
    return this.transferConnectionBean;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes made by the caller appear here.
   */
  public void setAddressBean(List<AddressBean> addressBeanList)
  {
    this.addressBeanList = addressBeanList;
  }

  public void setAppName(String appName)
  {
    this.appName = appName;
  }

  public void setBillPlan(MyPlanBean billPlan)
  {
    this.billPlan = billPlan;
  }

  public void setBoosters(List<MyPlanBoosterBean> boosters)
  {
    this.boosters = boosters;
  }

  public void setCorporateBean(CorporateBean corporateBean)
  {
    this.corporateBean = corporateBean;
  }

  public void setCustomerDetails(CustomerDetailsBean customerDetails)
  {
    this.customerDetails = customerDetails;
  }

  public void setDNDActivated(Boolean isDNDActivated)
  {
    // Accepts null, which puts the flag back in its unset state.
    this.isDNDActivated = isDNDActivated;
  }

  public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList)
  {
    this.familyDetailBeanList = familyDetailBeanList;
  }

  public void setFlowType(String flowType)
  {
    this.flowType = flowType;
  }

  public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalDetailsBean)
  {
    this.foreignNationalDetailsBean = foreignNationalDetailsBean;
  }

  public void setFreebies(List<MyPlanFreebieBean> freebies)
  {
    this.freebies = freebies;
  }

  /**
   * Stores the list reference directly; the matching getter is getImageList, not
   * getImagesBeanList.
   */
  public void setImageList(List<ImageBean> imagesBeanList)
  {
    this.imagesBeanList = imagesBeanList;
  }

  public void setMnpDetailsBean(MNPBean mnpDetailsBean)
  {
    this.mnpDetailsBean = mnpDetailsBean;
  }

  public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean)
  {
    this.nonAadhaarBean = nonAadhaarBean;
  }

  public void setOtherParameters(OtherParameters otherParameters)
  {
    this.otherParameters = otherParameters;
  }

  public void setPaymentDetailsBean(PaymentDetailsBean paymentDetailsBean)
  {
    this.paymentDetailsBean = paymentDetailsBean;
  }

  public void setPersonalBean(PersonalDetailsBean personalBean)
  {
    this.personalBean = personalBean;
  }

  /**
   * Takes the list as given, so passing null makes getPoiPoaList return null.
   */
  public void setPoiPoaList(List<POIPOADetailsBean> poiPoaList)
  {
    this.poiPoaList = poiPoaList;
  }

  public void setReconnection(ReconnectionDetails reconnection)
  {
    this.reconnection = reconnection;
  }

  /**
   * Keeps the caller's list itself, so names added to it after this call show up in
   * getSyncedImagesList.
   */
  public void setSyncedImagesList(ArrayList<String> syncedImagesList)
  {
    this.syncedImagesList = syncedImagesList;
  }

  public void setTransactionBean(TransactionEcafButterflyBean transactionBean)
  {
    this.transactionBean = transactionBean;
  }

  public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef)
  {
    this.transactionMasterRef = transactionMasterRef;
  }

  public void setTransferConnectionBean(TOCValidationDetails transferConnectionBean)
  {
    this.transferConnectionBean = transferConnectionBean;
  }
}
