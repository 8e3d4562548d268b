/*
 * Gathers the sections of one customer-enrolment request into a single mutable holder, alongside
 * the request parameters in AppReqParameter. Callers fill it through the setters before passing it
 * on, and readers pull each section back through the matching getter. Nothing is checked or
 * copied, so every getter returns the same object or list that was set, and a section never set
 * stays null.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.model.appdata.DocumentDetails;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;

import java.util.ArrayList;
import java.util.List;

public class AadhaarCreateCafRequestVO {
    private SimSwapBean simSwapBean;
    /**
     * The setter takes an ArrayList rather than any List, so a caller holding another List type
     * must wrap it first.
     */
    private ArrayList<ImagesBeanList> imagesBeanList;
    private AppReqParameter appReqParameter;
    private MnpDetailsBean mnpDetailsBean;
    private PersonalBean personalBean;
    private NpitBean npitBean;
    private List<DocumentDetails> documentList;
    private TransactionBean transactionBean;
    /**
     * Read and written through getCustomerDetailsBean and setCustomerDetailsBean, so the field and
     * accessor names differ; search for both when renaming.
     */
    private CustomerDetailsBean existingCustomerProfileBean;
    private WaterMarkBean waterMarkBean;
    /**
     * Exposed as getOcrQrData and setOcrQrData, without the Bean suffix that the field carries.
     */
    private OcrQrDataDto ocrQrDataBean;
    /**
     * Like imagesBeanList, this one is typed as ArrayList, while documentList and
     * familyDetailBeanList accept any List; changing the type changes the setter signature for
     * every caller.
     */
    private ArrayList<AddressBeanList> addressBeanList;
    private List<FamilyDetailBean> familyDetailBeanList;
    private ForeignNationalBean foreignNationalBean;
    private TransactionMasterRef transactionMasterRef;

    /**
     * Returns the stored list itself, so edits a caller makes to it show up in this request.
     */
    public ArrayList<AddressBeanList> getAddressBeanList() {
        return addressBeanList;
    }

    public AppReqParameter getAppReqParameter() {
        return appReqParameter;
    }

    public CustomerDetailsBean getCustomerDetailsBean() {
        return existingCustomerProfileBean;
    }

    public List<DocumentDetails> getDocumentList() {
        return documentList;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public ForeignNationalBean getForeignNationalBean() {
        return foreignNationalBean;
    }

    public MnpDetailsBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public NpitBean getNpitBean() {
        return npitBean;
    }

    public OcrQrDataDto getOcrQrData() {
        return ocrQrDataBean;
    }

    public PersonalBean getPersonalBean() {
        return personalBean;
    }

    public SimSwapBean getSimSwapBean() {
        return simSwapBean;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    public TransactionMasterRef getTransactionMasterRef() {
        return transactionMasterRef;
    }

    public WaterMarkBean getWaterMarkBean() {
        return waterMarkBean;
    }
    public void setAddressBeanList(ArrayList<AddressBeanList> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setAppReqParameter(AppReqParameter appReqParameter) {
        this.appReqParameter = appReqParameter;
    }

    public void setCustomerDetailsBean(CustomerDetailsBean existingCustomerProfileBean) {
        this.existingCustomerProfileBean = existingCustomerProfileBean;
    }

    public void setDocumentList(List<DocumentDetails> documentList) {
        this.documentList = documentList;
    }

    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public void setForeignNationalBean(ForeignNationalBean foreignNationalBean) {
        this.foreignNationalBean = foreignNationalBean;
    }

    public void setImagesBeanList(ArrayList<ImagesBeanList> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setMnpDetailsBean(MnpDetailsBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }


    public void setNpitBean(NpitBean npitBean) {
        this.npitBean = npitBean;
    }

    public void setOcrQrData(OcrQrDataDto ocrQrDataBean) {
        this.ocrQrDataBean = ocrQrDataBean;
    }

    public void setPersonalBean(PersonalBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setSimSwapBean(SimSwapBean simSwapBean) {
        this.simSwapBean = simSwapBean;
    }

    public void setTransactionBean(TransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }

    public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef) {
        this.transactionMasterRef = transactionMasterRef;
    }

    public void setWaterMarkBean(WaterMarkBean waterMarkBean) {
        this.waterMarkBean = waterMarkBean;
    }
}
