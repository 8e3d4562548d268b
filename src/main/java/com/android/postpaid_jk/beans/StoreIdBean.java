/*
 * Holds the store and agent profile: ids and codes, circle, contact number, store names and
 * addresses for prepaid and postpaid, activation fees, feature flags and the list of disabled
 * features. It is plain data with accessors. Its only defaults are false for the boolean flags and
 * an empty string for the agent name.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class StoreIdBean {

	private String storeId;
	private String posCode;
	private String circleName;
	private String posMobileNumber;
	private String posUid;
	private String agentStatus;
	private String lapuNumber;
	private String uniquePosCode;
	private String activationFees;
	private String aadharNumber;
	private String postPaidStoreAddress;
	private String prePaidStoreAddress;
	private String postStoreName;
	private String preStoreName;
	/**
	 * A primitive like the other flags below it, so it reads false until a value is assigned.
	 */
	private boolean outstationEnabled;
	private boolean apblAuth;
	private String apblMessage;
	private String agentInteractionId;
	private String agentEkycInteractionId;
	/**
	 * Handed out by reference from getDisableFeatures, so changes to the returned list change this
	 * bean.
	 */
	private List<String> disableFeatures;
	private String restrictedMobilityProducts;
	private String agentProfileStatus;
	private String endChannel;
	private boolean simSwapEnabled;
	/**
	 * Starts as an empty string, so getPosAgentName returns "" rather than null until
	 * setPosAgentName is called; passing null there replaces the default.
	 */
	private String posAgentName = "";
	private boolean showProfile;
	
	public String getAadharNumber() {
		return aadharNumber;
	}
	public String getActivationFees() {
		return activationFees;
	}
	
	public String getAgentEkycInteractionId() {
		return agentEkycInteractionId;
	}
	public String getAgentInteractionId() {
		return agentInteractionId;
	}
	public String getAgentProfileStatus() {
		return agentProfileStatus;
	}
	public String getAgentStatus() {
		return agentStatus;
	}
	public String getCircleName() {
		return circleName;
	}
	public List<String> getDisableFeatures() {
		return disableFeatures;
	}
	/**
	 * Returns restrictedMobilityProducts, the same field setDisableLobList writes. The accessor
	 * name differs from the field name, so trace this value by the accessors.
	 */
	public String getDisableLobList() {
		return restrictedMobilityProducts;
	}
	public String getEndChannel() {
		return endChannel;
	}
	public String getLapuNumber() {
		return lapuNumber;
	}
	public String getPosAgentName() {
		return posAgentName;
	}
	public String getPosCode() {
		return posCode;
	}
	public String getPosMobileNumber() {
		return posMobileNumber;
	}
	public String getPostPaidStoreAddress() {
		return postPaidStoreAddress;
	}
	public String getPostStoreName() {
		return postStoreName;
	}
	public String getPrePaidStoreAddress() {
		return prePaidStoreAddress;
	}
	public String getPreStoreName() {
		return preStoreName;
	}
	public String getStoreId() {
		return storeId;
	}
	public String getUniquePosCode() {
		return uniquePosCode;
	}
	public boolean isApblAuth() {
		return apblAuth;
	}
	public boolean isOutstationEnabled() {
		return outstationEnabled;
	}
	public boolean isShowProfile() {
		return showProfile;
	}
	
	public boolean isSimSwapEnabled() {
		return simSwapEnabled;
	}
	public void setAadharNumber(String aadharNumber) {
		this.aadharNumber = aadharNumber;
	}
	public void setAgentEkycInteractionId(String agentEkycInteractionId) {
		this.agentEkycInteractionId = agentEkycInteractionId;
	}
	public void setAgentProfileStatus(String agentProfileStatus) {
		this.agentProfileStatus = agentProfileStatus;
	}
	public void setApblAuth(boolean apblAuth) {
		this.apblAuth = apblAuth;
	}
	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}
	/**
	 * Writes restrictedMobilityProducts; a getDisableLobList call after it returns exactly this
	 * string.
	 */
	public void setDisableLobList(String restrictedMobilityProducts) {
		this.restrictedMobilityProducts = restrictedMobilityProducts;
	}
	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}
	public void setPosAgentName(String posAgentName) {
		this.posAgentName = posAgentName;
	}
	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}
	public void setPosMobileNumber(String posMobileNumber) {
		this.posMobileNumber = posMobileNumber;
	}
	public void setPostPaidStoreAddress(String postPaidStoreAddress) {
		this.postPaidStoreAddress = postPaidStoreAddress;
	}
	public void setPrePaidStoreAddress(String prePaidStoreAddress) {
		this.prePaidStoreAddress = prePaidStoreAddress;
	}
	public void setShowProfile(boolean showProfile) {
		this.showProfile = showProfile;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
