package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.io.Serializable;

/* These set of this are the beans require for parsing the services w.r.t to my inbox msisdn */

public class MsisdnList implements Serializable {

	private String msisdn;
	/**
	 * It is exposed through getStatus and setStatus, so bean mappers use the name status, not
	 * msisdnStatus.
	 */
	private String msisdnStatus;
	public String getMsisdn()
	{
		return msisdn;
	}
	public String getStatus()
	{
		return msisdnStatus;
	}
	public void setMsisdn(String param)
	{
		this.msisdn = param;
	}
	
	public void setStatus(String param)
	{
		this.msisdnStatus = param;
	}
}
