/*
 * Request data for a prepaid-to-postpaid move: circle id, MSISDN, OTP code and token, and old SIM
 * number. Only the MSISDN and the OTP token can be read back through getters.
 */
package com.android.postpaid_jk.beans;

public class PreToPostBean
{
	String circleID;
	String msisdn;
	String otpCode;
	String otpToken;
	String oldSimNumber;

	public String getMsisdn()
	{
		return msisdn;
	}

	public String getOtpToken()
	{
		return otpToken;
	}

	public void setCircleID(String circleID)
	{
		this.circleID = circleID;
	}

	public void setMsisdn(String msisdn)
	{
		this.msisdn = msisdn;
	}

	public void setOtpCode(String otpCode)
	{
		this.otpCode = otpCode;
	}

	public void setOtpToken(String otpToken)
	{
		this.otpToken = otpToken;
	}

	public void setOldSimNumber(String oldSimNumber)
	{
		this.oldSimNumber = oldSimNumber;
	}
}
