/*
 * Carries an order total as a double alongside three vanity-code values held as text, as a plain
 * mutable serializable bean whose setters store whatever they receive without checks.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

public class OtherParameters implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * A double, so decimal money amounts such as 0.1 are held as binary approximations; it reads
	 * 0.0 when never set.
	 */
	private double totalAmount;
	private String vanityCode;
	private String vanityDiscount;
	private String vanityFlag;

	public double getTotalAmount()
	{
		return totalAmount;
	}

	public String getVanityCode()
	{
		return vanityCode;
	}

	public String getVanityDiscount()
	{
		return vanityDiscount;
	}

	public String getVanityFlag()
	{
		return vanityFlag;
	}

	public void setTotalAmount(double totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setVanityCode(String vanityCode)
	{
		this.vanityCode = vanityCode;
	}

	public void setVanityDiscount(String vanityDiscount)
	{
		this.vanityDiscount = vanityDiscount;
	}

	public void setVanityFlag(String vanityFlag)
	{
		this.vanityFlag = vanityFlag;
	}
}
