/*
 * Holds the master lists of values a form draws on, on top of what it inherits from
 * BaseResponseBean. These cover operators, circles, payment modes, relations, incomes, country
 * details, vanity reasons, alternate-number relation types, declarations, care-of tags, visa
 * details, keyed CommonLov lists and SMS templates. The operator, circle and CommonLov lists hold
 * the element types that SpinnerPreviousButterflyAdapter, SpinnerCircleButterflyAdapter and
 * SpinnerCommonLovButterflyAdapter display. Getters return the stored collections themselves, so a
 * caller that edits one changes what every later caller sees.
 */
package com.android.postpaid_jk.customForm.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.VisaDetailsBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MasterLov extends BaseResponseBean
{

    /**
     * Most fields have package-private access, so classes in this package can read or replace them
     * without the accessors. Only smsTemplatePOS and smsTemplateValidateMsisdn are private.
     */
    LinkedList<OperatorBean> operatorLov;
    LinkedList<CircleLovBean> circleLov;
    List<String> paymentModes;
    List<String> relations;
    List<String> incomeList;
    /**
     * Maps a String key to its CountryDetailsBean. Map.get returns null for an absent key.
     */
    Map<String, CountryDetailsBean> countryDetailsMap;
    List<String> vanityReason;
    /**
     * Declared as ArrayList while most other lists use the List interface, so its setter accepts
     * only an ArrayList.
     */
    ArrayList<String> alternateNumberRelationTypes;
    Map<String, String> tncDeclarations;
    /**
     * Each Integer key selects one CommonLov list. Every list is a LinkedList, so a positional get
     * walks the nodes from the nearer end, and reaching a middle position takes about half the
     * list's length in steps.
     */
    Map<Integer, LinkedList<CommonLov>> siebelMasterLOvs;
    List<String> careOfTags;
    List<VisaDetailsBean> visaList;
    private String smsTemplatePOS;
    private String smsTemplateValidateMsisdn;
    /**
     * Unlike the two template fields above it, this one is package-private.
     */
    String smsTemplatePOSCOCP;

    public ArrayList<String> getAlternateNumberRelationTypes()
    {
        return alternateNumberRelationTypes;
    }

    public List<String> getCareOfTags()
    {
        return careOfTags;
    }

    public LinkedList<CircleLovBean> getCircleLov()
    {
        return circleLov;
    }

    public Map<String, CountryDetailsBean> getCountryDetailsMap()
    {
        return countryDetailsMap;
    }

    public List<String> getIncomeList()
    {
        return incomeList;
    }

    public LinkedList<OperatorBean> getOperatorLov()
    {
        return operatorLov;
    }

    public List<String> getPaymentModes()
    {
        return paymentModes;
    }

    public List<String> getRelations()
    {
        return relations;
    }

    public Map<Integer, LinkedList<CommonLov>> getSiebelMasterLOvs()
    {
        return siebelMasterLOvs;
    }

    public String getSmsTemplatePOS()
    {
        return smsTemplatePOS;
    }

    public String getSmsTemplatePOSCOCP()
    {
        return smsTemplatePOSCOCP;
    }

    public String getSmsTemplateValidateMsisdn()
    {
        return smsTemplateValidateMsisdn;
    }

    public Map<String, String> getTncDeclarations()
    {
        return tncDeclarations;
    }

    public List<String> getVanityReason()
    {
        return vanityReason;
    }

    public List<VisaDetailsBean> getVisaList()
    {
        return visaList;
    }

    public void setAlternateNumberRelationTypes(ArrayList<String> alternateNumberRelationTypes)
    {
        this.alternateNumberRelationTypes = alternateNumberRelationTypes;
    }

    public void setCareOfTags(List<String> careOfTags)
    {
        this.careOfTags = careOfTags;
    }

    public void setCircleLov(LinkedList<CircleLovBean> circleLov)
    {
        this.circleLov = circleLov;
    }

    public void setCountryDetailsMap(Map<String, CountryDetailsBean> countryDetailsMap)
    {
        this.countryDetailsMap = countryDetailsMap;
    }

    public void setIncomeList(List<String> incomeList)
    {
        this.incomeList = incomeList;
    }

    public void setOperatorLov(LinkedList<OperatorBean> operatorLov)
    {
        this.operatorLov = operatorLov;
    }

    public void setPaymentModes(List<String> paymentModes)
    {
        this.paymentModes = paymentModes;
    }

    public void setRelations(List<String> relations)
    {
        this.relations = relations;
    }

    public void setSiebelMasterLOvs(Map<Integer, LinkedList<CommonLov>> siebelMasterLOvs)
    {
        this.siebelMasterLOvs = siebelMasterLOvs;
    }

    public void setSmsTemplatePOS(String smsTemplatePOS)
    {
        this.smsTemplatePOS = smsTemplatePOS;
    }

    public void setSmsTemplatePOSCOCP(String smsTemplatePOSCOCP)
    {
        this.smsTemplatePOSCOCP = smsTemplatePOSCOCP;
    }

    public void setSmsTemplateValidateMsisdn(String smsTemplateValidateMsisdn)
    {
        this.smsTemplateValidateMsisdn = smsTemplateValidateMsisdn;
    }

    public void setTncDeclarations(Map<String, String> tncDeclarations)
    {
        this.tncDeclarations = tncDeclarations;
    }

    public void setVanityReason(List<String> vanityReason)
    {
        this.vanityReason = vanityReason;
    }

    public void setVisaList(List<VisaDetailsBean> visaList)
    {
        this.visaList = visaList;
    }
}
