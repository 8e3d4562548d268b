/*
 * Groups a number, a SIM value and a request ID as plain serializable text fields; the setters
 * store input unchecked, so any of them may be null.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

public class P2PNumberBean implements Serializable
{

	private String number;
	private String requestId;
	private String sim;

	public String getNumber()
	{
		return number;
	}

	public String getRequestId()
	{
		return requestId;
	}

	public String getSim()
	{
		return sim;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void setRequestId(String requestId)
	{
		this.requestId = requestId;
	}

	public void setSim(String sim)
	{
		this.sim = sim;
	}

}
