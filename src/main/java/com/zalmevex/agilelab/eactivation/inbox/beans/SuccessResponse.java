/*
 * Holds one page of MSISDN entries along with a CAF number, a CAF date and a timestamp; every
 * value is stored and returned exactly as given.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.io.Serializable;
import java.util.List;

public class SuccessResponse implements Serializable{
	/**
	 * The list reference is stored as passed, not copied, so later changes to the caller's list
	 * show through getMsisdnList.
	 */
	private List<MsisdnList> msisdnList;
	private String timestamp;
	private String cafGenratedDate;
	private String cafNumber;
	/**
	 * Paging values are Strings, so callers must parse them before any arithmetic, and nothing
	 * here checks that they are numeric.
	 */
	private String pageSize;
	private String pageNumber;
	
	public List<MsisdnList> getMsisdnList()
	{
		return msisdnList;
	}
	
	public String getCafGenratedDate()
	{
		return cafGenratedDate;
	}
	
	public String getCafNumber()
	{
		return cafNumber;
	}
	
	public String getPageSize()
	{
		return pageSize;
	}
	public String getPageNumber()
	{
		return pageNumber;
	}
	
	public String getTimestamp()
	{
		return timestamp;
	}
	
	public void setCafGenratedDate(String param)
	{
		this.cafGenratedDate = param;
	}
	
	public void setMsisdnList(List<MsisdnList> param)
	{
		this.msisdnList = param;
	}
	
	public void setCafNumber(String param)
	{
		this.cafNumber = param;
	}
	
	public void setPageSize(String param)
	{
		this.pageSize = param;
	}
	
	public void setPageNumber(String param)
	{
		this.pageNumber = param;
	}
	
	public void setTimestamp(String param)
	{
		this.timestamp = param;
	}
}
