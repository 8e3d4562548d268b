/*
 * Holds one pin-code entry with city, district and state names, and defines value equality so
 * entries can be compared or deduplicated in hash-based collections. equals and hashCode both draw
 * on the pin code, city and state, ignoring letter case, while district is left out of both.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

import unnamed.StringUtils2;

public class PINBean implements Serializable
{
	public PINBean(String pinCode)
	{
		this.pinCode = pinCode;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two entries match when pin code, city and state are each equal ignoring case, or each
		// null on both sides; districts may differ, and a null on only one side makes them
		// unequal.
		if(obj instanceof PINBean)
		{
			PINBean pin = (PINBean) obj;
			if(((pin.getPinCode() == null && pinCode == null) || (pin.getPinCode() != null && pinCode != null && pin.getPinCode().equalsIgnoreCase(pinCode)))
					&&
					((pin.getCityName() == null && cityName == null) || (pin.getCityName() != null && cityName != null && pin.getCityName().equalsIgnoreCase(cityName)))
					&&
					((pin.getStateName() == null && stateName == null) || (pin.getStateName() != null && stateName != null && pin.getStateName().equalsIgnoreCase(stateName))))
				return true;
		}		
		
		return false;
	}

	@Override
	public int hashCode()
	{
		// Folds the same three fields as equals, in the same order, multiplying by 31 at each
		// step; it stays consistent with equals only while StringUtils2.ignoreCaseHash returns one
		// value for strings that differ only in case.
		int result = StringUtils2.ignoreCaseHash(pinCode);
		result = 31 * result + StringUtils2.ignoreCaseHash(cityName);
		result = 31 * result + StringUtils2.ignoreCaseHash(stateName);
		return result;
	}

	private String cityName;
	private String district;
	private String pinCode;
	private String stateName;
	
	public PINBean()
	{
		super();
	}

	public String getCityName()
	{
		return cityName;
	}

	public String getDistrict()
	{
		return district;
	}

	public String getPinCode()
	{
		return pinCode;
	}

	public String getStateName()
	{
		return stateName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public void setDistrict(String district)
	{
		this.district = district;
	}

	public void setPinCode(String pinCode)
	{
		this.pinCode = pinCode;
	}

	public void setStateName(String stateName)
	{
		this.stateName = stateName;
	}
}
