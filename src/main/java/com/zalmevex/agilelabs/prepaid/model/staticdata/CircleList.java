package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleList implements ClickToSelectEditText.Listable {

	@SerializedName("circleCode")
	@Expose
	private String circleCode;
	@SerializedName("circleName")
	@Expose
	private String circleName;
	@SerializedName("sysDate")
	@Expose
	private int sysDate=15;
	@SerializedName("upcPrefix")
	@Expose
	private String upcPrefix;

	/**
	 * @return The circleCode
	 */
	public String getCircleCode() {
		return circleCode;
	}

	/**
	 * @param circleCode
	 *            The circleCode
	 */
	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	/**
	 * @return The circleName
	 */
	public String getCircleName() {
		return circleName;
	}

	/**
	 * @param circleName
	 *            The circleName
	 */
	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	/**
	 * @return The sysDate
	 */
	public int getSysDate() {
		return sysDate;
	}

	/**
	 * @param sysDate
	 *            The sysDate
	 */
	public void setSysDate(int sysDate) {
		this.sysDate = sysDate;
	}

	@Override
	public String getLabel() {
		return getCircleName();
	}

	/**
	 * @return the upcPrefix
	 */
	public String getUpcPrefix() {
		return upcPrefix;
	}

	/**
	 * @param upcPrefix the upcPrefix to set
	 */
	public void setUpcPrefix(String upcPrefix) {
		this.upcPrefix = upcPrefix;
	}

}
