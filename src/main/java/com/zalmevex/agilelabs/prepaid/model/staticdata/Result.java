/*
 * Carries the static reference data of one response: the entry lists that feed selection widgets,
 * plain string lists, declaration texts and a property map. Gson fills each field from the JSON
 * key named in its annotation. The entry classes it holds, Country, OperatorList, CircleList,
 * VisaList and PoaPoiList, each give a label through Listable. Accessors hand out and take the
 * stored references directly, without copying or validation, and any key absent from the payload
 * leaves its field null.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Result {

	/**
	 * relationList and familyRelationList share the RelationList element type but come from
	 * different JSON keys and are read and set independently.
	 */
	@SerializedName("relationList")
	@Expose
	private List<RelationList> relationList = null;

	@SerializedName("familyRelationList")
	@Expose
	private List<RelationList> familyRelationList;
	
	@SerializedName("operatorList")
	@Expose
	private List<OperatorList> operatorList = null;
	@SerializedName("circleList")
	@Expose
	private List<CircleList> circleList = null;
	@SerializedName("countries")
	@Expose
	private List<Country> countries = null;
	/**
	 * The JSON key is visaDtoList, not the field name; only the annotation links them, so a change
	 * to the key must be made there.
	 */
	@SerializedName("visaDtoList")
	@Expose
	private List<VisaList> visaList = null;
	/**
	 * Declared as LinkedList rather than List, so Gson deserializes the array into a LinkedList.
	 * The setter accepts only that type, though the getter returns it as List.
	 */
	@SerializedName("poiList")
	@Expose
	private LinkedList<PoaPoiList> poiList = null;
	@SerializedName("poaList")
	@Expose
	private LinkedList<PoaPoiList> poaList = null;

	@SerializedName("customerType")
	@Expose
	private List<String> customerType = null;
	
	@SerializedName("incomeList")
	@Expose
	private List<IncomeList> incomeList = null;
	
	@SerializedName("profession")
	@Expose
	private List<String> profession = null;
	
	@SerializedName("careOf")
	@Expose
	private List<String> careOf = null;

	@SerializedName("customerDeclaration")
	@Expose
	private String customerDeclaration;
	
	@SerializedName("posDeclaration")
	@Expose
	private String posDeclaration;
	
	@SerializedName("familyDeclaration")
	@Expose
	private String familyDeclaration;
	
	/**
	 * Holds the whole properties object as a string-to-string map. The field is null when the key
	 * is missing, so callers must check it before looking up an entry.
	 */
	@SerializedName("properties")
	@Expose
	private HashMap<String, String> properties;
	
	
	/**
	 * @return the relationList
	 */
	public List<RelationList> getRelationList() {
		return relationList;
	}

	/**
	 * @return the operatorList
	 */
	public List<OperatorList> getOperatorList() {
		return operatorList;
	}

	/**
	 * @return the circleList
	 */
	public List<CircleList> getCircleList() {
		return circleList;
	}

	/**
	 * @return the countries
	 */
	public List<Country> getCountries() {
		return countries;
	}

	/**
	 * @return the visaList
	 */
	public List<VisaList> getVisaList() {
		return visaList;
	}

	/**
	 * @return the poiList
	 */
	public List<PoaPoiList> getPoiList() {
		return poiList;
	}

	/**
	 * @return the poaList
	 */
	public List<PoaPoiList> getPoaList() {
		return poaList;
	}

	/**
	 * @param relationList the relationList to set
	 */
	public void setRelationList(List<RelationList> relationList) {
		this.relationList = relationList;
	}

	/**
	 * @param operatorList the operatorList to set
	 */
	public void setOperatorList(List<OperatorList> operatorList) {
		this.operatorList = operatorList;
	}

	/**
	 * @param circleList the circleList to set
	 */
	public void setCircleList(List<CircleList> circleList) {
		this.circleList = circleList;
	}

	/**
	 * @param countries the countries to set
	 */
	public void setCountries(List<Country> countries) {
		this.countries = countries;
	}

	/**
	 * @param visaList the visaList to set
	 */
	public void setVisaList(List<VisaList> visaList) {
		this.visaList = visaList;
	}

	/**
	 * @param poiList the poiList to set
	 */
	public void setPoiList(LinkedList<PoaPoiList> poiList) {
		this.poiList = poiList;
	}

	/**
	 * @param poaList the poaList to set
	 */
	public void setPoaList(LinkedList<PoaPoiList> poaList) {
		this.poaList = poaList;
	}

	/**
	 * @return the customerType
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	/**
	 * @param customerType the customerType to set
	 */
	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	public List<IncomeList> getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(List<IncomeList> incomeList) {
		this.incomeList = incomeList;
	}

	public List<String> getProfession() {
		return profession;
	}

	public void setProfession(List<String> profession) {
		this.profession = profession;
	}

	public List<String> getCareOf() {
		return careOf;
	}

	public void setCareOf(List<String> careOf) {
		this.careOf = careOf;
	}
	
	public String getCustomerDeclaration() {
		return customerDeclaration;
	}

	public void setCustomerDeclaration(String customerDeclaration) {
		this.customerDeclaration = customerDeclaration;
	}

	public String getPosDeclaration() {
		return posDeclaration;
	}

	public void setPosDeclaration(String posDeclaration) {
		this.posDeclaration = posDeclaration;
	}

	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

	public List<RelationList> getFamilyRelationList() {
		return familyRelationList;
	}

	public void setFamilyRelationList(List<RelationList> familyRelationList) {
		this.familyRelationList = familyRelationList;
	}

	public String getFamilyDeclaration() {
		return familyDeclaration;
	}

	public void setFamilyDeclaration(String familyDeclaration) {
		this.familyDeclaration = familyDeclaration;
	}

}
