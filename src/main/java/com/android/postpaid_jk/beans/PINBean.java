/*
 * Holds a PIN code with city, state and district names, created empty or from a PIN code alone.
 * equals compares pinCode, cityName and stateName ignoring case; two nulls count as a match, and
 * one null against a value counts as a mismatch. district is not compared. hashCode combines the
 * same three fields through StringUtils2.ignoreCaseHash.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

import unnamed.StringUtils2;

public class PINBean implements Serializable{
	private String pinCode;
	private String cityName;
	private String stateName;
	private String district;
	
	public PINBean(String pinCode){
		this.pinCode = pinCode;
	}
	
	public PINBean() {
		
	}

	public String getCityName() {
		return cityName;
	}

	public String getDistrict() {
		return district;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getStateName() {
		return stateName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PINBean) {
			PINBean objBean = (PINBean) obj;
			// Example: ("110001", "CityA", "StateB") equals ("110001", "CITYA", "stateb"), but not
			// ("110001", null, "StateB"), because only one side has a null cityName.
			return ((objBean.getPinCode() == null && this.pinCode==null) || (objBean.getPinCode()!=null && this.pinCode!=null && (objBean.getPinCode().equalsIgnoreCase(this.pinCode)))) && ((objBean.getCityName()==null && this.cityName==null) || (objBean.getCityName()!=null && this.cityName!=null && (objBean.getCityName().equalsIgnoreCase(this.cityName)))) && ((objBean.getStateName() == null && this.stateName==null) || (objBean.getStateName()!=null && this.stateName!=null && (objBean.getStateName().equalsIgnoreCase(this.stateName))));
		} 
		return false;
	}

	@Override
	public int hashCode() {
		// Example: result starts at 17, becomes 31*17 plus the pinCode hash, and each later field
		// multiplies by 31 before adding its own hash. Because of this, the same three values in a
		// different field order give a different result.
		int result = 17;
		result = 31 * result + StringUtils2.ignoreCaseHash(pinCode);
		result = 31 * result + StringUtils2.ignoreCaseHash(cityName);
		result = 31 * result + StringUtils2.ignoreCaseHash(stateName);
		return result;
	}
}
