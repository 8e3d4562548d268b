/*
 * Gson-mapped container for reverification static data: lookup lists of countries, circles,
 * operators, visas, relations, incomes, proof entries and reasons, plus declaration texts and a
 * string properties map. Every reference field stays null when its JSON key is missing, so each
 * getter can return null and callers must check before use.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Result {

    @SerializedName("properties")
    @Expose
    private HashMap<String, String> properties;
    /**
     * relationList and familyRelationList share the RelationList type but come from separate JSON
     * keys and are read independently.
     */
    @SerializedName("relationList")
    @Expose
    private List<RelationList> relationList = null;
    @SerializedName("posDeclaration")
    @Expose
    private String posDeclaration;
    @SerializedName("familyDeclaration")
    @Expose
    private String familyDeclaration;
    @SerializedName("operatorList")
    @Expose
    private List<OperatorList> operatorList = null;
    @SerializedName("circleList")
    @Expose
    private List<CircleList> circleList = null;
    /**
     * No explicit null initializer here, but as an object reference it is null just the same when
     * the key is absent.
     */
    @SerializedName("incomeList")
    @Expose
    private List<IncomeList> incomeList;
    @SerializedName("countries")
    @Expose
    private List<Country> countries = null;
    @SerializedName("customerDeclaration")
    @Expose
    private String customerDeclaration;
    /**
     * Filled from the JSON key "visaDtoList", so the field name does not match the wire name.
     */
    @SerializedName("visaDtoList")
    @Expose
    private List<VisaList> visaList = null;
    @SerializedName("careOf")
    @Expose
    private List<String> careOf;
    /**
     * Declared as LinkedList, so Gson instantiates a LinkedList; the getter widens it to List
     * while the setter still demands a LinkedList.
     */
    @SerializedName("poiList")
    @Expose
    private LinkedList<PoaPoiList> poiList = null;
    /**
     * Uses the same PoaPoiList element type as poiList, the two lists differing only by their JSON
     * key.
     */
    @SerializedName("poaList")
    @Expose
    private LinkedList<PoaPoiList> poaList = null;
    @SerializedName("languages")
    @Expose
    private List<String> languages;
    @SerializedName("profession")
    @Expose
    private List<String> profession;
    /**
     * This top-level customerType list is separate from the per-entry customerType lists on
     * Country and VisaList.
     */
    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;
    /**
     * Public, unlike the other fields, so code can read or replace it directly as well as through
     * its accessors.
     */
    @SerializedName("reasonsForMultipleConnections")
    @Expose
    public List<ReasonsForMultipleConnection> reasonsForMultipleConnections;
    @SerializedName("familyRelationList")
    @Expose
    private List<RelationList> familyRelationList;

    public List<String> getCareOf() {
        return careOf;
    }

    public List<CircleList> getCircleList() {
        return circleList;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public String getCustomerDeclaration() {
        return customerDeclaration;
    }

    public List<String> getCustomerType() {
        return customerType;
    }

    public String getFamilyDeclaration() {
        return familyDeclaration;
    }

    public List<RelationList> getFamilyRelationList() {
        return familyRelationList;
    }

    public List<IncomeList> getIncomeList() {
        return incomeList;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<OperatorList> getOperatorList() {
        return operatorList;
    }

    public List<PoaPoiList> getPoaList() {
        return poaList;
    }

    public List<PoaPoiList> getPoiList() {
        return poiList;
    }

    public String getPosDeclaration() {
        return posDeclaration;
    }

    public List<String> getProfession() {
        return profession;
    }

    public HashMap<String, String> getProperties() {
        // Returns the stored map itself, so changes a caller makes to it show in later calls.
        return properties;
    }

    public List<ReasonsForMultipleConnection> getReasonsForMultipleConnections() {
        return reasonsForMultipleConnections;
    }

    public List<RelationList> getRelationList() {
        return relationList;
    }

    public List<VisaList> getVisaList() {
        return visaList;
    }

    public void setCareOf(List<String> careOf) {
        this.careOf = careOf;
    }

    public void setCircleList(List<CircleList> circleList) {
        this.circleList = circleList;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setCustomerDeclaration(String customerDeclaration) {
        this.customerDeclaration = customerDeclaration;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setFamilyDeclaration(String familyDeclaration) {
        this.familyDeclaration = familyDeclaration;
    }

    public void setFamilyRelationList(List<RelationList> familyRelationList) {
        this.familyRelationList = familyRelationList;
    }

    public void setIncomeList(List<IncomeList> incomeList) {
        this.incomeList = incomeList;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setOperatorList(List<OperatorList> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * Takes a LinkedList to match the field type, so a plain List from getPoaList cannot be passed
     * back without converting it.
     */
    public void setPoaList(LinkedList<PoaPoiList> poaList) {
        this.poaList = poaList;
    }

    public void setPoiList(LinkedList<PoaPoiList> poiList) {
        this.poiList = poiList;
    }

    public void setPosDeclaration(String posDeclaration) {
        this.posDeclaration = posDeclaration;
    }

    public void setProfession(List<String> profession) {
        this.profession = profession;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setReasonsForMultipleConnections(List<ReasonsForMultipleConnection> reasonsForMultipleConnections) {
        this.reasonsForMultipleConnections = reasonsForMultipleConnections;
    }

    public void setRelationList(List<RelationList> relationList) {
        this.relationList = relationList;
    }

    public void setVisaList(List<VisaList> visaList) {
        this.visaList = visaList;
    }


}
