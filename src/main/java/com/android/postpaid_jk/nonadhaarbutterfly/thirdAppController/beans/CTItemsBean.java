package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

/**
 * One item line. noOfAllocations is a primitive int, so it reads 0 when never set rather than
 * null.
 */
public class CTItemsBean {

	private String dbpFlag;
	private String freebiesBooster;
	private String freebiesorBoosterPlanName;
	private String itemType;
	private int noOfAllocations;
	public String getDbpFlag() {
		return dbpFlag;
	}
	public String getFreebiesBooster() {
		return freebiesBooster;
	}
	public String getFreebiesorBoosterPlanName() {
		return freebiesorBoosterPlanName;
	}
	public String getItemType() {
		return itemType;
	}
	public int getNoOfAllocations() {
		return noOfAllocations;
	}
	public void setDbpFlag(String dbpFlag) {
		this.dbpFlag = dbpFlag;
	}
	public void setFreebiesorBoosterPlanName(String freebiesorBoosterPlanName) {
		this.freebiesorBoosterPlanName = freebiesorBoosterPlanName;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public void setNoOfAllocations(int noOfAllocations) {
		this.noOfAllocations = noOfAllocations;
	}
	
	
	
	
}
