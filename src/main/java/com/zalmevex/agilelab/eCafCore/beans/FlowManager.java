/*
 * Holds one flow's state in a single shared instance: flow type, cafNumber, msisdn, parent account
 * details and journey flags. getInstance creates the instance lazily, and destroy resets it and
 * drops the shared reference, so the next getInstance builds a fresh object.
 */
package com.zalmevex.agilelab.eCafCore.beans;

public class FlowManager
{
	/**
	 * Shared by every getInstance caller until destroy or setFlowManager changes it.
	 */
	private static FlowManager flowManager;
	private String cafNumber;
	private Boolean continueJourney;
	private Enum flowType;
	private Boolean isButterflyMigrated;
	private String msisdn;
	private String parentAccountId;
	private String parentBrand;
	private String parentMsisdn;

	public static FlowManager getInstance()
	{
		if(flowManager == null)
		{
			flowManager = new FlowManager();
		}

		return flowManager;
	}

	/**
	 * Clears most fields and the static reference; parentBrand and parentMsisdn keep their values,
	 * and isButterflyMigrated becomes FALSE rather than null. Code still holding this object sees
	 * those remaining values.
	 */
	public void destroy()
	{
		flowType = null;
		msisdn = null;
		cafNumber = null;
		continueJourney = null;
		parentAccountId = null;
		flowManager = null;
		isButterflyMigrated = Boolean.FALSE;
	}

	/**
	 * Null-safe read: an unset continueJourney reads as FALSE, while getContinueJourney returns
	 * null.
	 */
	public Boolean isContinueJourney()
	{		
		if(continueJourney != null)
			return continueJourney;
		else
			return Boolean.FALSE;
	}

	/**
	 * Maps through FlowType.getFlowType, so setFlowType(4) stores RETAIL_MYPLAN.
	 */
	public void setFlowType(int type)
	{
		flowType = FlowType.getFlowType(type);
	}

	public void setFlowType(Enum type)
	{
		flowType = type;

	}


	public static FlowManager getFlowManager() {
		return flowManager;
	}

	public static void setFlowManager(FlowManager flowManager) {
		FlowManager.flowManager = flowManager;
	}

	public String getCafNumber() {
		return cafNumber;
	}

	public Boolean getContinueJourney() {
		return continueJourney;
	}

	public Enum getFlowType() {
		return flowType;
	}

	public Boolean getIsButterflyMigrated() {
		return isButterflyMigrated;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getParentAccountId() {
		return parentAccountId;
	}

	public String getParentBrand() {
		return parentBrand;
	}

	public String getParentMsisdn() {
		return parentMsisdn;
	}

	/**
	 * Writes the same field as setIsButterflyMigrated.
	 */
	public void setButterflyMigrated(Boolean isButterflyMigrated) {
		this.isButterflyMigrated = isButterflyMigrated;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}

	public void setContinueJourney(Boolean continueJourney) {
		this.continueJourney = continueJourney;
	}

	public void setIsButterflyMigrated(Boolean isButterflyMigrated) {
		this.isButterflyMigrated = isButterflyMigrated;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setParentAccountId(String parentAccountId) {
		this.parentAccountId = parentAccountId;
	}

	public void setParentBrand(String parentBrand) {
		this.parentBrand = parentBrand;
	}

	public void setParentMsisdn(String parentMsisdn) {
		this.parentMsisdn = parentMsisdn;
	}

	

}
