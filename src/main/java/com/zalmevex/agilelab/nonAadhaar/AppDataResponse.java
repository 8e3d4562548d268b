/*
 * Carries one application's full data set as a BaseResponseBean. It groups address, corporate,
 * foreign-national, MNP, personal, terms-validation and transaction sections together with a
 * string-to-string image map. Each field is plain storage with a getter and setter and no checks.
 * A field stays null until its setter is called.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;

import java.util.HashMap;
import java.util.List;

public class AppDataResponse extends BaseResponseBean {


    /**
     * The list reference is stored and returned as given, so changes made through a getter result
     * also change this bean.
     */
    private List<AddressBean> addressBeanList;

    private CorporateBean corporateBean;

    private ForeignNationalDetailsBean foreignNationalBean;

    /**
     * Declared as HashMap rather than Map, so setters and callers must use that concrete type;
     * keys and values are both strings.
     */
    private HashMap<String, String> imageList;

    private MNPBean mnpDetailsBean;

    private PersonalDetailsBean personalBean;

    private TOCValidationDetails tocDetailsBean;

    private TransactionBean transactionBean;


    public List<AddressBean> getAddressBeanList() {
        return addressBeanList;
    }

    public CorporateBean getCorporateBean() {
        return corporateBean;
    }

    public ForeignNationalDetailsBean getForeignNationalBean() {
        return foreignNationalBean;
    }

    /**
     * Returns the stored map itself, not a copy; a caller must check for null before reading
     * entries.
     */
    public HashMap<String, String> getImageList() {
        return imageList;
    }

    public MNPBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public PersonalDetailsBean getPersonalBean() {
        return personalBean;
    }

    public TOCValidationDetails getTocDetailsBean() {
        return tocDetailsBean;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    /**
     * Accepts null and any list, including an empty one, with no validation.
     */
    public void setAddressBeanList(List<AddressBean> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setCorporateBean(CorporateBean corporateBean) {
        this.corporateBean = corporateBean;
    }


    public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalBean) {
        this.foreignNationalBean = foreignNationalBean;
    }

    public void setImageList(HashMap<String, String> imageList) {
        this.imageList = imageList;
    }

    public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setPersonalBean(PersonalDetailsBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setTocDetailsBean(TOCValidationDetails tocDetailsBean) {
        this.tocDetailsBean = tocDetailsBean;
    }

    public void setTransactionBean(TransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }
}
