/*
 * Holds one immutable bundle of KYC configuration: country details, three lists of ProofDocData,
 * several string option lists, a declarations map, visa entries, several text values and optional
 * document-count bounds. The seventeen constructor values are fixed once the object is built. The
 * consent text, operator list and relation list are filled afterwards through their setters and
 * stay null until then. All three constructors funnel into the seventeen-argument one, so any
 * value check or new field belongs there. Getters hand out the stored collections themselves, so a
 * caller that edits a returned list or map changes what every other reader of this object sees.
 */
package com.cyvobex.kyc.domain.models;

import com.cyvobex.kyc.data.models.StaticDataResponseBean;
import com.cyvobex.kyc.data.models.VisaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KycConfigurationData {
    /**
     * Every constructor-set field is final but can hold null, because no constructor checks its
     * arguments.
     */
    private final CountryDetails countryDetails;
    private final ArrayList<ProofDocData> poaDocList;
    private final ArrayList<ProofDocData> poiDocList;
    private final ArrayList<ProofDocData> fnDocList;
    private final ArrayList<String> billPlanTypeList;
    private final ArrayList<String> paymentModeList;
    private final String mapAccuracy;
    private final String activationFee;
    private final ArrayList<String> alternateNumberRelationTypes;
    private final ArrayList<String> careOfTags;
    private final HashMap<String, String> tncDeclarations;
    private final ArrayList<VisaData> visaList;
    private final ArrayList<String> professionList;
    private final String customerOtpTnc;
    private final String smsTemplatePOS;
    /**
     * Boxed so that an absent bound is null rather than zero. Callers must check for null before
     * unboxing, or the unboxing throws NullPointerException.
     */
    private final Integer minDocuments;
    private final Integer maxDocuments;
    /**
     * No constructor sets this field. It stays null until setCommonKycConsentText is called, and
     * the same holds for operatorList and relationList below.
     */
    private String commonKycConsentText;
    private  ArrayList<String> operatorList;
    private List<StaticDataResponseBean.RelationList> relationList;

    public KycConfigurationData(
            CountryDetails countryDetails,
            ArrayList<ProofDocData> poaDocList,
            ArrayList<ProofDocData> poiDocList,
            ArrayList<ProofDocData> fnDocList,
            ArrayList<String> billPlanTypeList,
            ArrayList<String> paymentModeList,
            String mapAccuracy,
            String activationFee,
            ArrayList<String> alternateNumberRelationTypes,
            ArrayList<String> careOfTags,
            HashMap<String, String> tncDeclarations,
            ArrayList<VisaData> visaList,
            ArrayList<String> professionList,
            String customerOtpTnc,
            String smsTemplatePOS,
            Integer minDocuments,
            Integer maxDocuments
    ) {
        // The arguments are stored as given, with no copy and no null check, so the caller keeps
        // shared access to each list and map it passed in.
        this.countryDetails = countryDetails;
        this.poaDocList = poaDocList;
        this.poiDocList = poiDocList;
        this.fnDocList = fnDocList;
        this.billPlanTypeList = billPlanTypeList;
        this.paymentModeList = paymentModeList;
        this.mapAccuracy = mapAccuracy;
        this.activationFee = activationFee;
        this.alternateNumberRelationTypes = alternateNumberRelationTypes;
        this.careOfTags = careOfTags;
        this.tncDeclarations = tncDeclarations;
        this.visaList = visaList;
        this.professionList = professionList;
        this.customerOtpTnc = customerOtpTnc;
        this.smsTemplatePOS = smsTemplatePOS;
        this.minDocuments = minDocuments;
        this.maxDocuments = maxDocuments;
    }

    /** The form without minDocuments and maxDocuments, which stay null. */
    public KycConfigurationData(
            CountryDetails countryDetails,
            ArrayList<ProofDocData> poaDocList,
            ArrayList<ProofDocData> poiDocList,
            ArrayList<ProofDocData> fnDocList,
            ArrayList<String> billPlanTypeList,
            ArrayList<String> paymentModeList,
            String mapAccuracy,
            String activationFee,
            ArrayList<String> alternateNumberRelationTypes,
            ArrayList<String> careOfTags,
            HashMap<String, String> tncDeclarations,
            ArrayList<VisaData> visaList,
            ArrayList<String> professionList,
            String customerOtpTnc,
            String smsTemplatePOS
    ) {
        // Delegating keeps the seventeen-argument constructor as the single place that assigns
        // fields.
        this(countryDetails, poaDocList, poiDocList, fnDocList, billPlanTypeList, paymentModeList,
                mapAccuracy, activationFee, alternateNumberRelationTypes, careOfTags, tncDeclarations,
                visaList, professionList, customerOtpTnc, smsTemplatePOS, null, null);
    }

    // Defaults-aware constructor: each bit set in mask replaces the matching optional argument with null.
    public KycConfigurationData(
            CountryDetails countryDetails,
            ArrayList<ProofDocData> poaDocList,
            ArrayList<ProofDocData> poiDocList,
            ArrayList<ProofDocData> fnDocList,
            ArrayList<String> billPlanTypeList,
            ArrayList<String> paymentModeList,
            String mapAccuracy,
            String activationFee,
            ArrayList<String> alternateNumberRelationTypes,
            ArrayList<String> careOfTags,
            HashMap<String, String> tncDeclarations,
            ArrayList<VisaData> visaList,
            ArrayList<String> professionList,
            String customerOtpTnc,
            String smsTemplatePOS,
            Integer minDocuments,
            Integer maxDocuments,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bits 2, 4, 0x10 and 0x20 are never tested, so poaDocList, poiDocList, billPlanTypeList
        // and paymentModeList pass through unchanged whatever the mask. For example, mask 0x18000
        // sets bits 0x8000 and 0x10000, so minDocuments and maxDocuments arrive as null and every
        // other argument is kept. Mask 0 keeps all arguments.
        this((mask & 1) != 0 ? null : countryDetails, poaDocList, poiDocList, (mask & 8) != 0 ? null : fnDocList,
                billPlanTypeList, paymentModeList,
                (mask & 0x40) != 0 ? null : mapAccuracy, (mask & 0x80) != 0 ? null : activationFee,
                (mask & 0x100) != 0 ? null : alternateNumberRelationTypes,
                (mask & 0x200) != 0 ? null : careOfTags, (mask & 0x400) != 0 ? null : tncDeclarations,
                (mask & 0x800) != 0 ? null : visaList, (mask & 0x1000) != 0 ? null : professionList,
                (mask & 0x2000) != 0 ? null : customerOtpTnc, (mask & 0x4000) != 0 ? null : smsTemplatePOS,
                (0x8000 & mask) != 0 ? null : minDocuments, (mask & 0x10000) != 0 ? null : maxDocuments);
    }

    public final CountryDetails getCountryDetails() {
        return this.countryDetails;
    }

    /**
     * Returns the stored list itself, not a copy; the same holds for every collection getter in
     * this class.
     */
    public final ArrayList<ProofDocData> getPoaDocList() {
        return this.poaDocList;
    }

    public final ArrayList<ProofDocData> getPoiDocList() {
        return this.poiDocList;
    }

    public final ArrayList<ProofDocData> getFnDocList() {
        return this.fnDocList;
    }

    public final ArrayList<String> getBillPlanTypeList() {
        return this.billPlanTypeList;
    }

    public final ArrayList<String> getPaymentModeList() {
        return this.paymentModeList;
    }

    public final String getMapAccuracy() {
        return this.mapAccuracy;
    }

    public final String getActivationFee() {
        return this.activationFee;
    }

    public final ArrayList<String> getAlternateNumberRelationTypes() {
        return alternateNumberRelationTypes;
    }

    public final ArrayList<String> getCareOfTags() {
        return careOfTags;
    }

    /**
     * The map is returned directly, so entries a caller puts into it are visible to every other
     * holder of this object.
     */
    public final HashMap<String, String> getTncDeclarations() {
        return tncDeclarations;
    }

    public final ArrayList<VisaData> getVisaList() {
        return visaList;
    }

    public final ArrayList<String> getProfessionList() {
        return professionList;
    }

    public final String getCustomerOtpTnc() {
        return customerOtpTnc;
    }

    public final String getSmsTemplatePOS() {
        return smsTemplatePOS;
    }

    /**
     * Null when the object came from the fifteen-argument constructor or when mask bit 0x8000 was
     * set; getMaxDocuments behaves the same with bit 0x10000.
     */
    public final Integer getMinDocuments() {
        return minDocuments;
    }

    public final Integer getMaxDocuments() {
        return maxDocuments;
    }

    public final String getCommonKycConsentText() {
        return commonKycConsentText;
    }

    /**
     * No check is made, so null may be stored and is then returned by the getter.
     */
    public final void setCommonKycConsentText(String commonKycConsentText) {
        this.commonKycConsentText = commonKycConsentText;
    }

    public final ArrayList<String> getOperatorList() {
        return operatorList;
    }

    /**
     * The list is stored by reference, so later changes made through the caller's reference show
     * up in getOperatorList.
     */
    public final void setOperatorList(ArrayList<String> operatorList) {
        this.operatorList = operatorList;
    }

    public final List<StaticDataResponseBean.RelationList> getRelationList() {
        return relationList;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public final void setRelationList(List<StaticDataResponseBean.RelationList> relationList) {
        this.relationList = relationList;
    }
}
