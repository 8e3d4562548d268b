/*
 * Holds one operator entry mapped from JSON by Gson and supplies the operator name as its Listable
 * label; the accessors store and return values unchecked.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorList implements ClickToSelectEditText.Listable {

	@SerializedName("operatorId")
	@Expose
	private String operatorId;
	@SerializedName("operatorName")
	@Expose
	private String operatorName;
	/**
	 * Kept as a separate value alongside operatorName. getLabel never reads it, so only
	 * operatorName reaches a selection list.
	 */
	@SerializedName("previousOperatorName")
	@Expose
	private String previousOperatorName;
	/**
	 * Uses the same JSON key as the upcPrefix field of CircleList, so both operator and circle
	 * entries can carry a prefix.
	 */
	@SerializedName("upcPrefix")
	@Expose
	private String upcPrefix;
	
	/**
	 * @return The operatorId
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * @param operatorId
	 *            The operatorId
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * @return The operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * @param operatorName
	 *            The operatorName
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * @return The previousOperatorName
	 */
	public String getPreviousOperatorName() {
		return previousOperatorName;
	}

	/**
	 * @param previousOperatorName
	 *            The previousOperatorName
	 */
	public void setPreviousOperatorName(String previousOperatorName) {
		this.previousOperatorName = previousOperatorName;
	}

	/**
	 * Yields null when operatorName was absent from the payload and never set.
	 */
	@Override
	public String getLabel() {
		return getOperatorName();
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
