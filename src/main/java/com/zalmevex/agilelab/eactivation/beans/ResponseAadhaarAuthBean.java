/*
 * Pairs an AadhaarAuthBean result with a circle code; unlike the other Response beans here, it
 * neither extends BaseResponseBean nor carries an error field.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class ResponseAadhaarAuthBean
{
	private AadhaarAuthBean authResponse;
	private String circleCode;

	public AadhaarAuthBean getAuthResponse()
	{
		return authResponse;
	}

	public String getCircleCode()
	{
		return circleCode;
	}

	public void setAuthResponse(AadhaarAuthBean authResponse)
	{
		this.authResponse = authResponse;
	}

	public void setCircleCode(String circleCode)
	{
		this.circleCode = circleCode;
	}

}
