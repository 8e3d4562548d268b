/*
 * Holds the login reply fields that Gson fills from JSON by the key in each @SerializedName, on
 * top of what GenericResponseDTO already carries. Gson writes the fields directly, so the setters
 * matter only to code that builds or edits an instance itself. Keys missing from the JSON leave
 * String fields null and boolean or int fields at false or 0.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class LoginUserResponseDto extends GenericResponseDTO {

	@SerializedName("accountNumber")
	private String accountNumber;
	/**
	 * The JSON key is capitalised "Name", unlike the other keys, and matching is case-sensitive,
	 * so a reply that sends "name" leaves this field null.
	 */
	@SerializedName("Name")
	private String Name;
	@SerializedName("status")
	private String status;
	/**
	 * Kept as the raw string from the reply; nothing here parses it as a number, so callers must
	 * convert it and handle a null or malformed value.
	 */
	@SerializedName("currentBal")
	private String currentBal;

	@SerializedName("actorType")
	private String actorType;
	@SerializedName("lastLogin")
	private String lastLogin;

	/**
	 * A missing boolean key reads as false, so a reply that omits a flag looks the same as one
	 * that sends false.
	 */
	@SerializedName("isTrainingComplete")
	private boolean isTrainingComplete;
	@SerializedName("isSkipAvailable")
	private boolean isSkipAvailable;
	/**
	 * Both counts are primitives, so an absent key reads as 0 and cannot be told apart from a real
	 * zero.
	 */
	@SerializedName("trainingDayLeft")
	private int trainingDayLeft;
	@SerializedName("skipCount")
	private int skipCount;
	@SerializedName("freezeFlag")
	private boolean freezeFlag;

	/**
	 * Reads the JSON key "locationTL"; renaming this field leaves the key unchanged, but editing
	 * the annotation changes it.
	 */
	@SerializedName("locationTL")
	private String locationTimeLimit;
	@SerializedName("actorCategory")
	private String actorCategory;
	@SerializedName("actorCreationDate")
	private String actorCreationDate;
	@SerializedName("isFirstLogin")
	private boolean isFirstLogin;
	@SerializedName("codCategory")
	private String codCategory;
	@SerializedName("isBdayDay")
	private boolean isBdayDay;
	@SerializedName("isBdayWeek")
	private boolean isBdayWeek;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getName() {
		return Name;
	}

	public String getStatus() {
		return status;
	}

	public String getCurrentBal() {
		return currentBal;
	}


	public String getActorType() {
		return actorType;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public boolean isTrainingComplete() {
		return isTrainingComplete;
	}

	public boolean isSkipAvailable() {
		return isSkipAvailable;
	}

	public int getTrainingDayLeft() {
		return trainingDayLeft;
	}

	public int getSkipCount() {
		return skipCount;
	}

	public boolean isFreezeFlag() {
		return freezeFlag;
	}

	public String getLocationTimeLimit() {
		return locationTimeLimit;
	}

	public String getActorCategory() {
		return actorCategory;
	}

	public String getActorCreationDate() {
		return actorCreationDate;
	}

	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public String getCodCategory() {
		return codCategory;
	}

	public boolean isBdayDay() {
		return isBdayDay;
	}

	public boolean isBdayWeek() {
		return isBdayWeek;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCurrentBal(String currentBal) {
		this.currentBal = currentBal;
	}


	public void setActorType(String actorType) {
		this.actorType = actorType;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	/**
	 * Setters for the is-prefixed booleans drop the prefix from their own names but write the same
	 * fields that the matching is... getters return.
	 */
	public void setTrainingComplete(boolean trainingComplete) {
		isTrainingComplete = trainingComplete;
	}

	public void setSkipAvailable(boolean skipAvailable) {
		isSkipAvailable = skipAvailable;
	}

	public void setTrainingDayLeft(int trainingDayLeft) {
		this.trainingDayLeft = trainingDayLeft;
	}

	public void setSkipCount(int skipCount) {
		this.skipCount = skipCount;
	}

	public void setFreezeFlag(boolean freezeFlag) {
		this.freezeFlag = freezeFlag;
	}

	public void setLocationTimeLimit(String locationTimeLimit) {
		this.locationTimeLimit = locationTimeLimit;
	}

	public void setActorCategory(String actorCategory) {
		this.actorCategory = actorCategory;
	}

	public void setActorCreationDate(String actorCreationDate) {
		this.actorCreationDate = actorCreationDate;
	}

	public void setFirstLogin(boolean firstLogin) {
		isFirstLogin = firstLogin;
	}

	public void setCodCategory(String codCategory) {
		this.codCategory = codCategory;
	}

	public void setBdayDay(boolean bdayDay) {
		isBdayDay = bdayDay;
	}

	public void setBdayWeek(boolean bdayWeek) {
		isBdayWeek = bdayWeek;
	}
}
