package com.android.postpaid_jk.beans;


import com.zalmevex.agilelab.eactivation.beans.CustomerDetailsBean;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every section of one application in a single object. All fields start null, and getters
 * hand back the stored objects and lists themselves, so a caller's changes alter this bean.
 */
public class CompleteUserButteryFlyDataBean
{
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
   * assign it directly without the setter.
   */
  List<ImageBean> imagesBeanList;
  /**
   * A Boolean object, so it has three states: null when never set, true or false. Unboxing a null
   * value throws NullPointerException.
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
   * Typed as ArrayList rather than List, so setSyncedImagesList accepts only an ArrayList.
   */
  private ArrayList<String> syncedImagesList;
  private TransactionEcafButterflyBean transactionBean;
  private TransactionMasterRef transactionMasterRef;
  TOCValidationDetails transferConnectionBean;

  /**
   * Accessor names do not match their fields. addressBean maps to addressBeanList; likewise
   * imageList, foreignNationalBean and DNDActivated map to differently named fields.
   */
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
   * May return null; see the field.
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

  public void setAddressBean(List<AddressBean> paramList)
  {
    this.addressBeanList = paramList;
  }

  public void setAppName(String paramString)
  {
    this.appName = paramString;
  }

  public void setBillPlan(MyPlanBean paramMyPlanBean)
  {
    this.billPlan = paramMyPlanBean;
  }

  public void setBoosters(List<MyPlanBoosterBean> paramList)
  {
    this.boosters = paramList;
  }

  public void setCorporateBean(CorporateBean paramCorporateBean)
  {
    this.corporateBean = paramCorporateBean;
  }

  public void setCustomerDetails(CustomerDetailsBean paramCustomerDetailsBean)
  {
    this.customerDetails = paramCustomerDetailsBean;
  }

  public void setDNDActivated(Boolean paramBoolean)
  {
    this.isDNDActivated = paramBoolean;
  }

  public void setFamilyDetailBeanList(List<FamilyDetailBean> paramList)
  {
    this.familyDetailBeanList = paramList;
  }

  public void setFlowType(String paramString)
  {
    this.flowType = paramString;
  }

  public void setForeignNationalBean(ForeignNationalDetailsBean paramForeignNationalDetailsBean)
  {
    this.foreignNationalDetailsBean = paramForeignNationalDetailsBean;
  }

  public void setFreebies(List<MyPlanFreebieBean> paramList)
  {
    this.freebies = paramList;
  }

  public void setImageList(List<ImageBean> paramList)
  {
    this.imagesBeanList = paramList;
  }

  public void setMnpDetailsBean(MNPBean paramMNPBean)
  {
    this.mnpDetailsBean = paramMNPBean;
  }

  public void setNonAadhaarBean(NonAadhaarBean paramNonAadhaarBean)
  {
    this.nonAadhaarBean = paramNonAadhaarBean;
  }

  public void setOtherParameters(OtherParameters paramOtherParameters)
  {
    this.otherParameters = paramOtherParameters;
  }

  public void setPaymentDetailsBean(PaymentDetailsBean paramPaymentDetailsBean)
  {
    this.paymentDetailsBean = paramPaymentDetailsBean;
  }

  public void setPersonalBean(PersonalDetailsBean paramPersonalDetailsBean)
  {
    this.personalBean = paramPersonalDetailsBean;
  }

  public void setPoiPoaList(List<POIPOADetailsBean> paramList)
  {
    this.poiPoaList = paramList;
  }

  public void setReconnection(ReconnectionDetails paramReconnectionDetails)
  {
    this.reconnection = paramReconnectionDetails;
  }

  public void setSyncedImagesList(ArrayList<String> paramArrayList)
  {
    this.syncedImagesList = paramArrayList;
  }

  public void setTransactionBean(TransactionEcafButterflyBean paramTransactionEcafButterflyBean)
  {
    this.transactionBean = paramTransactionEcafButterflyBean;
  }

  public void setTransactionMasterRef(TransactionMasterRef paramTransactionMasterRef)
  {
    this.transactionMasterRef = paramTransactionMasterRef;
  }

  public void setTransferConnectionBean(TOCValidationDetails paramTOCValidationDetails)
  {
    this.transferConnectionBean = paramTOCValidationDetails;
  }
}
