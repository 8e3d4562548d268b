/*
 * Serializable aggregate that groups the parts gathered for one record: personal details, MNP
 * details, an inbox transaction, POI/POA entries, addresses, images, foreign-national details and
 * corporate details. Each part is held by reference and set on its own, so any of them may be null
 * when a caller fills only some sections. Java serialization walks every non-null field, so each
 * referenced object and each list element must itself be Serializable at runtime, or writeObject
 * fails with NotSerializableException.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eactivation.form.beans.POIPOADetailsBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxTransactionBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;

import java.io.Serializable;
import java.util.List;

public class FetchDetailsBean implements Serializable
{

    private PersonalDetailsBean personalBean;
    private MNPBean mnpDetailsBean;
    private InboxTransactionBean transactionBean;
    /**
     * List setters store the caller's list reference directly, so later changes to that list show
     * through the getter.
     */
    private List<POIPOADetailsBean> poiPoaBeanList;
    private List<AddressBean> addressBeanList;
    /**
     * Images are held here as ImageBean entries, apart from the Bitmap fields kept in
     * FloatingBean.
     */
    private List<ImageBean> imagesBeanList;
    private ForeignNationalDetailsBean foreignNationalBean;
    private CorporateBean corporateBean;


    public List<AddressBean> getAddressBeanList()
    {
        return addressBeanList;
    }

    public CorporateBean getCorporateBean()
    {
        return corporateBean;
    }

    public ForeignNationalDetailsBean getForeignNationalBean()
    {
        return foreignNationalBean;
    }

    public List<ImageBean> getImagesBeanList()
    {
        return imagesBeanList;
    }

    public MNPBean getMnpDetailsBean()
    {
        return mnpDetailsBean;
    }

    public PersonalDetailsBean getPersonalBean()
    {
        return personalBean;
    }

    public List<POIPOADetailsBean> getPoiPoaBeanList()
    {
        return poiPoaBeanList;
    }

    public InboxTransactionBean getTransactionBean()
    {
        return transactionBean;
    }

    public void setAddressBeanList(List<AddressBean> addressBeanList)
    {
        this.addressBeanList = addressBeanList;
    }

    public void setCorporateBean(CorporateBean corporateBean)
    {
        this.corporateBean = corporateBean;
    }

    public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalBean)
    {
        this.foreignNationalBean = foreignNationalBean;
    }

    public void setImagesBeanList(List<ImageBean> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setPersonalBean(PersonalDetailsBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setPoiPoaBeanList(List<POIPOADetailsBean> poiPoaBeanList) {
        this.poiPoaBeanList = poiPoaBeanList;
    }

    public void setTransactionBean(InboxTransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }


}
