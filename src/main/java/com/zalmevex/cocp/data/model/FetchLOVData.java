/*
 * Gathers lookup data in one mutable holder: CommonCOCPLov lists grouped under integer keys,
 * declaration texts keyed by string, two SMS template strings, and CountryDetailsRequest entries
 * keyed by string. Every field starts null, and the getters return the stored maps themselves, so
 * changes made through a returned map show up in this object.
 */
package com.zalmevex.cocp.data.model;

import java.util.LinkedList;
import java.util.Map;

public class FetchLOVData {
    /**
     * LinkedList keeps each group's entries in the order they were added.
     */
    Map<Integer, LinkedList<CommonCOCPLov>> siebelMasterLOvs;
    Map<String, String> tncDeclarations;
    /**
     * The two templates are private, unlike the package-private maps, so they can only be reached
     * through their accessors.
     */
    private String smsTemplatePOSCOCP;
    private String smsTemplatePOS;
    Map<String, CountryDetailsRequest> countryDetailsMap;

    public Map<String, CountryDetailsRequest> getCountryDetailsMap() {
        return countryDetailsMap;
    }

    public void setCountryDetailsMap(Map<String, CountryDetailsRequest> countryDetailsMap) {
        this.countryDetailsMap = countryDetailsMap;
    }

    public Map<Integer, LinkedList<CommonCOCPLov>> getSiebelMasterLOvs() {
        return siebelMasterLOvs;
    }

    public String getSmsTemplatePOSCOCP() {
        return smsTemplatePOSCOCP;
    }

    public String getSmsTemplatePOS() {
        return smsTemplatePOS;
    }

    public void setSiebelMasterLOvs(Map<Integer, LinkedList<CommonCOCPLov>> siebelMasterLOvs) {
        this.siebelMasterLOvs = siebelMasterLOvs;
    }

    public void setSmsTemplatePOSCOCP(String smsTemplatePOSCOCP) {
        this.smsTemplatePOSCOCP = smsTemplatePOSCOCP;
    }

    public void setSmsTemplatePOS(String smsTemplatePOS) {
        this.smsTemplatePOS = smsTemplatePOS;
    }

    public Map<String, String> getTncDeclarations() {
        return tncDeclarations;
    }

    public void setTncDeclarations(Map<String, String> tncDeclarations) {
        this.tncDeclarations = tncDeclarations;
    }
}
