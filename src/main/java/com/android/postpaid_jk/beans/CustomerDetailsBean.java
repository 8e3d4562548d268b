package com.android.postpaid_jk.beans;

/**
 * Customer and SIM details kept as plain Strings, with matchFound as the only non-String field.
 * Nothing is validated here, so names, numbers and dates keep whatever text the caller sets.
 */
public class CustomerDetailsBean {
	
	private String customerName;
	/**
	 * dateOfBirth is not parsed here, so its format is whatever the caller stores. Comparing two
	 * values as text only orders them correctly when both use the same fixed-width layout.
	 */
	private String dateOfBirth;
	private String fatherName;
	private String email;
	/**
	 * alternateNumber and simNumber are Strings, so leading zeros are kept. Converting them to
	 * numbers would drop those zeros.
	 */
	private String alternateNumber;
	
	private String simNumber;
	private String hlrNo;
	private String activationType;
	private String simSwapReason;
	private String circleName;
	private String productType;
	/**
	 * matchFound has three states: true, false, or null when never set. Unboxing it into a boolean
	 * when it is null throws NullPointerException.
	 */
	private Boolean matchFound;
	
	/**
	 * This will return the ActivationType value.
	 * <p>
	 * This method will return the ActivationType value.
	 * @return - ActivationType value
	 * 
	 */
	public String getActivationType() {
		return activationType;
	}
	/**
	 * This will return the AlternateNumber value.
	 * <p>
	 * This method will return the AlternateNumber value.
	 * @return - AlternateNumber value
	 * 
	 */
	public String getAlternateNumber() {
		return alternateNumber;
	}
	/**
	 * This will return the CircleName value.
	 * <p>
	 * This method will return the CircleName value.
	 * @return - CircleName value
	 * 
	 */
	public String getCircleName() {
		return circleName;
	}
	/**
	 * This will return the CustomerName value.
	 * <p>
	 * This method will return the CustomerName value.
	 * @return - CustomerName value
	 * 
	 */
	public String getCustomerName() {
		return customerName;
	}
	/**
	 * This will return the DateOfBirth value.
	 * <p>
	 * This method will return the DateOfBirth value.
	 * @return - DateOfBirth value
	 * 
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	/**
	 * This will return the Email value.
	 * <p>
	 * This method will return the Email value.
	 * @return - Email value
	 * 
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * This will return the FatherName value.
	 * <p>
	 * This method will return the FatherName value.
	 * @return - FatherName value
	 * 
	 */
	public String getFatherName() {
		return fatherName;
	}
	/**
	 * This will return the HlrNo value.
	 * <p>
	 * This method will return the HlrNo value.
	 * @return - HlrNo value
	 * 
	 */
	public String getHlrNo() {
		return hlrNo;
	}
	
	
	/**
	 * This will return the matchFound value.
	 * <p>
	 * This method will return the matchFound value.
	 * @return - matchFound value
	 * 
	 */
	public Boolean getMatchFound() {
		return matchFound;
	}
	/**
	 * This will return the ProductType value.
	 * <p>
	 * This method will return the ProductType value.
	 * @return - ProductType value
	 * 
	 */
	public String getProductType() {
		return productType;
	}
	/**
	 * This will return the SimNumber value.
	 * <p>
	 * This method will return the SimNumber value.
	 * @return - SimNumber value
	 * 
	 */
	public String getSimNumber() {
		return simNumber;
	}
	/**
	 * This will return the SimSwapReason value.
	 * <p>
	 * This method will return the SimSwapReason value.
	 * @return - SimSwapReason value
	 * 
	 */
	public String getSimSwapReason() {
		return simSwapReason;
	}
	/**
	 * This will set the ActivationType value.
	 * <p>
	 * This method will set the ActivationType value.
	 * 
	 */
	public void setActivationType(String activationType) {
		this.activationType = activationType;
	}
	/**
	 * This will set the AlternateNumber value.
	 * <p>
	 * This method will set the AlternateNumber value.
	 * 
	 */
	public void setAlternateNumber(String alternateNumber) {
		this.alternateNumber = alternateNumber;
	}
	/**
	 * This will set the CircleName value.
	 * <p>
	 * This method will set the CircleName value.
	 * 
	 */
	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}
	/**
	 * This will set the CustomerName value.
	 * <p>
	 * This method will set the CustomerName value.
	 * 
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	/**
	 * This will set the DateOfBirth value.
	 * <p>
	 * This method will set the DateOfBirth value.
	 * 
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	/**
	 * This will set the Email value.
	 * <p>
	 * This method will set the Email value.
	 * 
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * This will set the FatherName value.
	 * <p>
	 * This method will set the FatherName value.
	 * 
	 */
	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}
	/**
	 * This will set the HlrNo value.
	 * <p>
	 * This method will set the HlrNo value.
	 * 
	 */
	public void setHlrNo(String hlrNo) {
		this.hlrNo = hlrNo;
	}
	/**
	 * This will set the matchFound value.
	 * <p>
	 * This method will set the matchFound value.
	 * 
	 */
	public void setMatchFound(Boolean matchFound) {
		this.matchFound = matchFound;
	}
	/**
	 * This will set the ProductType value.
	 * <p>
	 * This method will set the ProductType value.
	 * 
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}
	/**
	 * This will set the SimNumber value.
	 * <p>
	 * This method will set the SimNumber value.
	 * 
	 */
	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}
	/**
	 * This will set the SimSwapReason value.
	 * <p>
	 * This method will set the SimSwapReason value.
	 * 
	 */
	public void setSimSwapReason(String simSwapReason) {
		this.simSwapReason = simSwapReason;
	}

	
	
}
