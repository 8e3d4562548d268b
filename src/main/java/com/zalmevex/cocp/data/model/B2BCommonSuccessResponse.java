/*
 * Gathers many values into one Serializable object: CA and BA identifiers with their
 * CAAutoFillData, active and inactive CA lists, document and PoiPoaDetailsResponse data,
 * addresses, signatory details, and a set of status and routing flags. Every member is a plain
 * field behind a getter and setter that store and return values as given. No field is derived from
 * another. The class enforces no combination of flags and no order of calls; callers give the
 * flags meaning by reading them together.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the members; any member change
 * alters it and breaks reading previously serialized bytes. Serializing also needs every non-null
 * object held here, including the lists and nested responses, to be serializable.
 */
public final class B2BCommonSuccessResponse implements Serializable {
    /**
     * Object-typed fields such as addressDetails, ba, ca, docDetails, poiPoaDetails, regAddress
     * and the lists start as null, while String fields start as the empty string. Getters for
     * never-set objects therefore return null, but never-set strings return "".
     */
    private AddressDetailsResponse addressDetails;
    private CAAutoFillData ba;
    private String baId = "";
    private CAAutoFillData ca;
    private String caId = "";
    /**
     * Getters return the stored list itself, so a caller adding or removing items through
     * getCaList or getCaInActiveList changes this response too.
     */
    private List<B2BCommonCAList> caInActiveList;
    private List<B2BCommonCAList> caList;
    private String caName = "";
    /**
     * cafNumber and the makeCAFNumberEmpty flag are independent: setting the flag to true leaves
     * cafNumber as it was, so any clearing is up to whoever reads the flag.
     */
    private String cafNumber = "";
    private boolean clearTaxData;
    private String directorName = "";
    private CommonDocDetails docDetails;
    /**
     * The flat docNo, docType, docIssueDate, docExpiryDate and placeOfIssue fields are separate
     * from docDetails; setting one group never updates the other.
     */
    private String docExpiryDate = "";
    private String docIssueDate = "";
    private String docNo = "";
    private String docType = "";
    /**
     * Boolean wrapper fields start as false, but their setters accept null, so
     * isDelegateAuthority, isFromCAScreen, isGovernment, isToLandingScreen, getRepushCase and
     * getExpired can return null. Unboxing such a null in a condition throws NullPointerException.
     * The primitive boolean fields start false and cannot be null.
     */
    private Boolean isDelegateAuthority = false;
    private Boolean isFromCAScreen = false;
    private Boolean isGovernment = false;
    /**
     * isMultiBA and multiBa are two separate flags with their own accessors, isMultiBA/setMultiBA
     * and getMultiBa/setMultiBa, and writing one leaves the other unchanged; for example,
     * setMultiBa(true) on a new instance still leaves isMultiBA() false.
     */
    private boolean isMultiBA;
    private Boolean isToLandingScreen = false;
    private boolean makeCAFNumberEmpty;
    private String message = "";
    private boolean multiBa;
    /**
     * multiBaIds is typed ArrayList rather than List, so its setter only accepts an ArrayList; it
     * starts null regardless of the multi-BA flags.
     */
    private ArrayList<String> multiBaIds;
    private String noOfConnection = "";
    private String placeOfIssue = "";
    private PoiPoaDetailsResponse poiPoaDetails;
    private String productType = "";
    private boolean progress;
    private String reasonMultiBA = "";
    /**
     * This top-level regAddress is a separate slot from addressDetails.getRegAddress(); filling
     * one does not fill the other.
     */
    private CommonAddressData regAddress;
    /**
     * repush is a primitive flag and repushCase a Boolean; they are stored separately and neither
     * is computed from the other.
     */
    private boolean repush;
    private Boolean repushCase = false;
    private String requestNo = "";
    private String interactionId = "";
    private Boolean expired = false;
    private String segment = "";
    private String timestamp = "";
    private String status = "";

    public final AddressDetailsResponse getAddressDetails() {
        return this.addressDetails;
    }

    public final CAAutoFillData getBa() {
        return this.ba;
    }

    public final String getBaId() {
        return this.baId;
    }

    public final CAAutoFillData getCa() {
        return this.ca;
    }

    public final String getCaId() {
        return this.caId;
    }

    public final List<B2BCommonCAList> getCaInActiveList() {
        return this.caInActiveList;
    }

    public final List<B2BCommonCAList> getCaList() {
        return this.caList;
    }

    public final String getCaName() {
        return this.caName;
    }

    public final String getCafNumber() {
        return this.cafNumber;
    }

    public final boolean getClearTaxData() {
        return this.clearTaxData;
    }

    public final String getDirectorName() {
        return this.directorName;
    }

    public final CommonDocDetails getDocDetails() {
        return this.docDetails;
    }

    public final String getDocExpiryDate() {
        return this.docExpiryDate;
    }

    public final String getDocIssueDate() {
        return this.docIssueDate;
    }

    public final String getDocNo() {
        return this.docNo;
    }

    public final String getDocType() {
        return this.docType;
    }

    public final Boolean getExpired() {
        return this.expired;
    }

    public final String getInteractionId() {
        return this.interactionId;
    }

    public final boolean getMakeCAFNumberEmpty() {
        return this.makeCAFNumberEmpty;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getMultiBa() {
        return this.multiBa;
    }

    public final ArrayList<String> getMultiBaIds() {
        return this.multiBaIds;
    }

    public final String getNoOfConnection() {
        return this.noOfConnection;
    }

    public final String getPlaceOfIssue() {
        return this.placeOfIssue;
    }

    public final PoiPoaDetailsResponse getPoiPoaDetails() {
        return this.poiPoaDetails;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final boolean getProgress() {
        return this.progress;
    }

    public final String getReasonMultiBA() {
        return this.reasonMultiBA;
    }

    public final CommonAddressData getRegAddress() {
        return this.regAddress;
    }

    public final boolean getRepush() {
        return this.repush;
    }

    public final Boolean getRepushCase() {
        return this.repushCase;
    }

    public final String getRequestNo() {
        return this.requestNo;
    }

    public final String getSegment() {
        return this.segment;
    }

    public final SignatoryDetailsResponse getSignatoryDetails() {
        return this.signatoryDetails;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    /**
     * Wrapper flags are read through is-prefixed getters returning Boolean, while their setters
     * drop the prefix; for example, setDelegateAuthority pairs with isDelegateAuthority.
     */
    public final Boolean isDelegateAuthority() {
        return this.isDelegateAuthority;
    }

    public final Boolean isFromCAScreen() {
        return this.isFromCAScreen;
    }

    public final Boolean isGovernment() {
        return this.isGovernment;
    }

    public final boolean isMultiBA() {
        return this.isMultiBA;
    }

    public final Boolean isToLandingScreen() {
        return this.isToLandingScreen;
    }

    public final void setAddressDetails(AddressDetailsResponse addressDetailsResponse) {
        this.addressDetails = addressDetailsResponse;
    }

    public final void setBa(CAAutoFillData cAAutoFillData) {
        this.ba = cAAutoFillData;
    }

    public final void setBaId(String baId) {
        this.baId = baId;
    }

    public final void setCa(CAAutoFillData cAAutoFillData) {
        this.ca = cAAutoFillData;
    }

    public final void setCaId(String caId) {
        this.caId = caId;
    }

    public final void setCaInActiveList(List<B2BCommonCAList> caInActiveList) {
        this.caInActiveList = caInActiveList;
    }

    public final void setCaList(List<B2BCommonCAList> caList) {
        this.caList = caList;
    }

    public final void setCaName(String caName) {
        this.caName = caName;
    }

    public final void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public final void setClearTaxData(boolean clearTaxData) {
        this.clearTaxData = clearTaxData;
    }

    public final void setDelegateAuthority(Boolean isDelegateAuthority) {
        this.isDelegateAuthority = isDelegateAuthority;
    }

    public final void setDirectorName(String directorName) {
        this.directorName = directorName;
    }

    public final void setDocDetails(CommonDocDetails commonDocDetails) {
        this.docDetails = commonDocDetails;
    }

    public final void setDocExpiryDate(String docExpiryDate) {
        this.docExpiryDate = docExpiryDate;
    }

    public final void setDocIssueDate(String docIssueDate) {
        this.docIssueDate = docIssueDate;
    }

    public final void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public final void setDocType(String docType) {
        this.docType = docType;
    }

    public final void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public final void setFromCAScreen(Boolean isFromCAScreen) {
        this.isFromCAScreen = isFromCAScreen;
    }

    public final void setGovernment(Boolean isGovernment) {
        this.isGovernment = isGovernment;
    }

    public final void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public final void setMakeCAFNumberEmpty(boolean makeCAFNumberEmpty) {
        this.makeCAFNumberEmpty = makeCAFNumberEmpty;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMultiBA(boolean isMultiBA) {
        this.isMultiBA = isMultiBA;
    }

    public final void setMultiBa(boolean multiBa) {
        this.multiBa = multiBa;
    }

    public final void setMultiBaIds(ArrayList<String> multiBaIds) {
        this.multiBaIds = multiBaIds;
    }

    public final void setNoOfConnection(String noOfConnection) {
        this.noOfConnection = noOfConnection;
    }

    public final void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public final void setPoiPoaDetails(PoiPoaDetailsResponse poiPoaDetailsResponse) {
        this.poiPoaDetails = poiPoaDetailsResponse;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final void setProgress(boolean progress) {
        this.progress = progress;
    }

    public final void setReasonMultiBA(String reasonMultiBA) {
        this.reasonMultiBA = reasonMultiBA;
    }

    public final void setRegAddress(CommonAddressData commonAddressData) {
        this.regAddress = commonAddressData;
    }

    public final void setRepush(boolean repush) {
        this.repush = repush;
    }

    public final void setRepushCase(Boolean repushCase) {
        this.repushCase = repushCase;
    }

    public final void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public final void setSegment(String segment) {
        this.segment = segment;
    }

    public final void setSignatoryDetails(SignatoryDetailsResponse signatoryDetailsResponse) {
        this.signatoryDetails = signatoryDetailsResponse;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setToLandingScreen(Boolean isToLandingScreen) {
        this.isToLandingScreen = isToLandingScreen;
    }
    /**
     * signatoryDetails is declared after the methods, which Java allows; it starts null like the
     * other object fields and is reached through getSignatoryDetails and setSignatoryDetails.
     */
    private SignatoryDetailsResponse signatoryDetails;
}
