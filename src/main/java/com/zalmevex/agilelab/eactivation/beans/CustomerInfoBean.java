package com.zalmevex.agilelab.eactivation.beans;

/**
 * Pairs a KYC response with the customer details. The two are set independently, so either may be
 * null.
 */
public class CustomerInfoBean {

	private AadhaarKYCBean kycResponse;
	private CustomerDetailsBean customerDetails;
	/**
	 * This will return the CustomerDetails value.
	 * <p>
	 * This method will return the CustomerDetails value.
	 * @return - CustomerDetails value
	 * 
	 */
	public CustomerDetailsBean getCustomerDetails() {
		return customerDetails;
	}
	/**
	 * This will return the KycResponse value.
	 * <p>
	 * This method will return the KycResponse value.
	 * @return - KycResponse value
	 * 
	 */
	public AadhaarKYCBean getKycResponse() {
		return kycResponse;
	}
	/**
	 * This will set the CustomerDetails value.
	 * <p>
	 * This method will set the CustomerDetails value.
	 * 
	 */
	public void setCustomerDetails(CustomerDetailsBean customerDetails) {
		this.customerDetails = customerDetails;
	}
	/**
	 * This will set the KycResponse value.
	 * <p>
	 * This method will set the KycResponse value.
	 * 
	 */
	public void setKycResponse(AadhaarKYCBean kycResponse) {
		this.kycResponse = kycResponse;
	}
	
}
