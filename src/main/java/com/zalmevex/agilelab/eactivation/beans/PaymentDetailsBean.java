/*
 * Holds a payment mode and bank details (account number, name, branch and address) as plain
 * serializable strings. Nothing here checks that the bank fields are filled for any particular
 * payment mode, or relates the fields to one another.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

public class PaymentDetailsBean implements Serializable
{
		/**
		 * Kept as a String so leading zeros in the account number are preserved and no numeric
		 * overflow can occur.
		 */
		private String bankAccountNum;
		private String bankAddress;
		private String bankName;
		private String branch;
		private String paymentMode;
		
		public String getBankAccountNum()
		{
			return bankAccountNum;
		}
		public String getBankAddress()
		{
			return bankAddress;
		}
		public String getBankName()
		{
			return bankName;
		}
		public String getBranch()
		{
			return branch;
		}
		public String getPaymentMode()
		{
			return paymentMode;
		}
		public void setBankAccountNum(String bankAccountNum)
		{
			this.bankAccountNum = bankAccountNum;
		}
		public void setBankAddress(String bankAddress)
		{
			this.bankAddress = bankAddress;
		}
		public void setBankName(String bankName)
		{
			this.bankName = bankName;
		}
		public void setBranch(String branch)
		{
			this.branch = branch;
		}
		public void setPaymentMode(String paymentMode)
		{
			this.paymentMode = paymentMode;
		}
		
	
}
