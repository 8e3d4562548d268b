/*
 * Holds an imsiNo, a mobile number and a SIM number as strings, so leading zeros survive and no
 * length or digit check is applied.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class QRSIMBean
{
	private String imsiNo;
	private String mobileNo;
	private String simNo;

	public String getImsiNo()
	{
		return imsiNo;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getSimNo()
	{
		return simNo;
	}

	public void setImsiNo(String imsiNo)
	{
		this.imsiNo = imsiNo;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public void setSimNo(String simNo)
	{
		this.simNo = simNo;
	}

}
