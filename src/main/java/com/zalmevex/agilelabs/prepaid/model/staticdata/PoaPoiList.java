/*
 * Describes one document type as sent in JSON. Result keeps entries of this class in two separate
 * lists, poiList and poaList, so one class serves both. The name field is the label it offers
 * through Listable.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoaPoiList implements ClickToSelectEditText.Listable {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("issueAuthority")
	@Expose
	private String issueAuthority;
	/**
	 * maxLength and minLength are stored exactly as received, and an absent key leaves 0. The
	 * class keeps no relation between the two values.
	 */
	@SerializedName("maxLength")
	@Expose
	private int maxLength;
	@SerializedName("minLength")
	@Expose
	private int minLength;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * ocrScannable and scannable are separate flags that are read independently; a missing key
	 * leaves false.
	 */
	@SerializedName("ocrScannable")
	@Expose
	private boolean ocrScannable;
	@SerializedName("poi")
	@Expose
	private boolean poi;
	@SerializedName("scannable")
	@Expose
	private boolean scannable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIssueAuthority() {
		return issueAuthority;
	}

	public void setIssueAuthority(String issueAuthority) {
		this.issueAuthority = issueAuthority;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isOcrScannable() {
		return ocrScannable;
	}

	public void setOcrScannable(boolean ocrScannable) {
		this.ocrScannable = ocrScannable;
	}

	public boolean isPoi() {
		return poi;
	}

	public void setPoi(boolean poi) {
		this.poi = poi;
	}

	public boolean isScannable() {
		return scannable;
	}

	public void setScannable(boolean scannable) {
		this.scannable = scannable;
	}

	/**
	 * Returns name, or null when it is unset.
	 */
	@Override
	public String getLabel() {
		return getName();
	}

}
