/*
 * Holds a customer's personal, identity-document, reference and billing details as one mutable
 * serializable bean, with a getter and setter for each field and no other logic. Nearly every
 * field is a String, including dates, counts, incomes and numbers, so no format, range or parse
 * check happens here. Every setter stores its argument as given, null and empty text included. The
 * exceptions are age as a nullable Integer, gender as a char, and consolidatedBilling and
 * dobPresent as booleans that default to false. Neither equals nor hashCode is overridden, so two
 * beans holding the same values are still distinct objects.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

public class PersonalDetailsBean implements Serializable
{
		/**
		 * Kept as a String, so leading zeros and any separators survive as typed; no length or
		 * digit check is made.
		 */
		private String adharNumber;
		/**
		 * Boxed so that an unknown age can be held as null rather than being indistinguishable
		 * from zero.
		 */
		private Integer age;
		/**
		 * The alternate-number fields (this one and the business, mobile and home variants) are
		 * independent; setting one neither fills nor clears another.
		 */
		private String alternateNumber;
		private String alternateNumberRelationType;
		private String billType;
		private String billedId;
		private String businessAlternateNumber;
		
		/**
		 * Stored as plain text with no normalisation, so the same number written with and without
		 * a prefix would be two different values.
		 */
		private String callingPartyNumber; 
		private String country;
		/**
		 * createdDate and modifiedDate are plain strings that nothing here sets automatically or
		 * checks for format or order, so callers must fill and maintain them.
		 */
		private String createdDate;
		
		private String customerRank;
		/**
		 * Held as text with no parsing; dobPresent further down is a separate flag that is not
		 * kept in step with this field, so a caller that sets one must set the other.
		 */
		private String dob;		
		
		private String email;
		/**
		 * A count held as a String, so comparing or adding it requires parsing, which fails on
		 * null or non-numeric text.
		 */
		private String existingNumCount;
		
		/**
		 * existingNumber and existingNumbers are separate fields; nothing here derives one from
		 * the other or splits the plural one.
		 */
		private String existingNumber;
		private String existingNumbers;
		private String existingOperator;
		/**
		 * Income values are strings, so no numeric range, unit or currency is enforced.
		 */
		private String familyYIncome;
		private String fatherFirstName;
		private String incomeProofForm;
		private String individualYIncome;
		private String lastName;
		private String middleName;
		private String mobileAlternateNumber;
		
		private String modifiedDate;
		private String nationality;
		private String pan;
		
		/**
		 * parentId and parentMsisdn are stored separately; neither is looked up from or checked
		 * against the other.
		 */
		private String parentId;
		private String parentMsisdn;
		/**
		 * The poa fields and the poi fields below each hold a type, number, place, issue
		 * authority, issue date and expiry date as raw text, with no check that the issue date
		 * comes before the expiry date.
		 */
		private String poaExpiryDate;
		private String poaIssueAuthority;
		private String poaIssueDate;
		private String poaNumber;
		private String poaPlace;
		private String poaType;
		private String poiExpiryDate;
		
		private String poiIssueAuthority;
		private String poiIssueDate;
		private String poiNumber;
		private String poiPlace;
		private String poiType;
		private String profession;
		private String referenceAddress;
		private String referenceName;
		private String referenceNumber;
		private String title;
		/**
		 * gstCode and stateCode are independent strings; nothing here checks one against the
		 * other.
		 */
		private String gstCode;
		
		private char gender;
		
		private String stateCode;
		/**
		 * The customer's name parts (title, firstName, middleName, lastName) and the father's
		 * three name parts are separate fields; no full name is assembled here.
		 */
		private String firstName;
		private String fatherLastName;
		private String fatherMiddleName;
		private String reasonForMultipleCon;
		/**
		 * Defaults to false when never set; the is-prefixed getter follows the JavaBeans naming
		 * for boolean properties.
		 */
		private boolean consolidatedBilling;
		private String homeAlternateNumber;
		private boolean dobPresent;
		
		public String getAdharNumber()
		{
			return adharNumber;
		}
		
		/**
		 * Reads only the stored flag and never looks at dob, so it can report true while getDob
		 * returns null, or false while a date is set.
		 */
		public boolean isDobPresent()
		{
			return dobPresent;
		}

		public void setDobPresent(boolean dobPresent)
		{
			this.dobPresent = dobPresent;
		}

		public String getReasonForMultipleCon()
		{
			return reasonForMultipleCon;
		}

		public void setReasonForMultipleCon(String reasonForMultipleCon)
		{
			this.reasonForMultipleCon = reasonForMultipleCon;
		}

		public boolean isConsolidatedBilling()
		{
			return consolidatedBilling;
		}

		public void setConsolidatedBilling(boolean consolidatedBilling)
		{
			this.consolidatedBilling = consolidatedBilling;
		}

		public String getHomeAlternateNumber()
		{
			return homeAlternateNumber;
		}

		public void setHomeAlternateNumber(String homeAlternateNumber)
		{
			this.homeAlternateNumber = homeAlternateNumber;
		}

		public String getFirstName()
		{
			return firstName;
		}

		public String getFatherFirstName()
		{
			return fatherFirstName;
		}

		public String getFatherLastName()
		{
			return fatherLastName;
		}

		public String getFatherMiddleName()
		{
			return fatherMiddleName;
		}

		public void setFirstName(String firstName)
		{
			this.firstName = firstName;
		}

		public void setFatherFirstName(String fatherFirstName)
		{
			this.fatherFirstName = fatherFirstName;
		}

		public void setFatherLastName(String fatherLastName)
		{
			this.fatherLastName = fatherLastName;
		}

		public void setFatherMiddleName(String fatherMiddleName)
		{
			this.fatherMiddleName = fatherMiddleName;
		}

		/**
		 * Returns null when no age was set; assigning the result to an int unboxes it and throws a
		 * NullPointerException in that case.
		 */
		public Integer getAge()
		{
			return age;
		}

		public String getAlternateNumber()
		{
			return alternateNumber;
		}

		public String getAlternateNumberRelationType()
		{
			return alternateNumberRelationType;
		}

		public String getBillType()
		{
			return billType;
		}

		public String getBilledId()
		{
			return billedId;
		}

		public String getBusinessAlternateNumber()
		{
			return businessAlternateNumber;
		}

		public String getCallingPartyNumber()
		{
			return callingPartyNumber;
		}

		public String getCountry()
		{
			return country;
		}

		public String getCreatedDate()
		{
			return createdDate;
		}

		public String getCustomerRank()
		{
			return customerRank;
		}

		/**
		 * Returns the text exactly as set; no date parsing is done, so whatever format setDob
		 * received comes back unchanged.
		 */
		public String getDob()
		{
			return dob;
		}

		public String getEmail()
		{
			return email;
		}

		/**
		 * Returns the raw text; callers needing a number must parse it and handle null or
		 * non-numeric values themselves.
		 */
		public String getExistingNumCount()
		{
			return existingNumCount;
		}

		public String getExistingNumber()
		{
			return existingNumber;
		}

		public String getExistingNumbers()
		{
			return existingNumbers;
		}

		public String getExistingOperator()
		{
			return existingOperator;
		}

		public String getFamilyYIncome()
		{
			return familyYIncome;
		}

		public String getIncomeProofForm()
		{
			return incomeProofForm;
		}

		public String getIndividualYIncome()
		{
			return individualYIncome;
		}

		public String getLastName()
		{
			return lastName;
		}

		public String getMiddleName()
		{
			return middleName;
		}

		public String getMobileAlternateNumber()
		{
			return mobileAlternateNumber;
		}

		public String getModifiedDate()
		{
			return modifiedDate;
		}

		public String getNationality()
		{
			return nationality;
		}

		public String getPan()
		{
			return pan;
		}

		public String getParentId()
		{
			return parentId;
		}

		public String getParentMsisdn()
		{
			return parentMsisdn;
		}

		public String getPoaExpiryDate()
		{
			return poaExpiryDate;
		}

		public String getPoaIssueAuthority()
		{
			return poaIssueAuthority;
		}

		public String getPoaIssueDate()
		{
			return poaIssueDate;
		}

		public String getPoaNumber()
		{
			return poaNumber;
		}

		public String getPoaPlace()
		{
			return poaPlace;
		}

		public String getPoaType()
		{
			return poaType;
		}

		public String getPoiExpiryDate()
		{
			return poiExpiryDate;
		}

		public String getPoiIssueAuthority()
		{
			return poiIssueAuthority;
		}

		public String getPoiIssueDate()
		{
			return poiIssueDate;
		}

		public String getPoiNumber()
		{
			return poiNumber;
		}

		public String getPoiPlace()
		{
			return poiPlace;
		}

		public String getPoiType()
		{
			return poiType;
		}

		public String getProfession()
		{
			return profession;
		}

		public String getReferenceAddress()
		{
			return referenceAddress;
		}

		public String getReferenceName()
		{
			return referenceName;
		}

		public String getReferenceNumber()
		{
			return referenceNumber;
		}

		public String getTitle()
		{
			return title;
		}

		public void setAdharNumber(String adharNumber)
		{
			this.adharNumber = adharNumber;
		}

		/**
		 * Accepts null, zero and negative values alike; no range is enforced.
		 */
		public void setAge(Integer age)
		{
			this.age = age;
		}

		public void setAlternateNumber(String alternateNumber)
		{
			this.alternateNumber = alternateNumber;
		}

		public void setAlternateNumberRelationType(String alternateNumberRelationType)
		{
			this.alternateNumberRelationType = alternateNumberRelationType;
		}

		public void setBillType(String billType)
		{
			this.billType = billType;
		}

		public void setBilledId(String billedId)
		{
			this.billedId = billedId;
		}

		public void setBusinessAlternateNumber(String businessAlternateNumber)
		{
			this.businessAlternateNumber = businessAlternateNumber;
		}

		public void setCallingPartyNumber(String callingPartyNumber)
		{
			this.callingPartyNumber = callingPartyNumber;
		}

		public void setCountry(String country)
		{
			this.country = country;
		}

		public void setCreatedDate(String createdDate)
		{
			this.createdDate = createdDate;
		}

		public void setCustomerRank(String customerRank)
		{
			this.customerRank = customerRank;
		}

		public void setDob(String dob)
		{
			this.dob = dob;
		}

		public void setEmail(String email)
		{
			this.email = email;
		}

		public void setExistingNumCount(String existingNumCount)
		{
			this.existingNumCount = existingNumCount;
		}

		public void setExistingNumber(String existingNumber)
		{
			this.existingNumber = existingNumber;
		}

		public void setExistingNumbers(String existingNumbers)
		{
			this.existingNumbers = existingNumbers;
		}

		public void setExistingOperator(String existingOperator)
		{
			this.existingOperator = existingOperator;
		}

		public void setFamilyYIncome(String familyYIncome)
		{
			this.familyYIncome = familyYIncome;
		}

		public void setIncomeProofForm(String incomeProofForm)
		{
			this.incomeProofForm = incomeProofForm;
		}

		public void setIndividualYIncome(String individualYIncome)
		{
			this.individualYIncome = individualYIncome;
		}

		public void setLastName(String lastName)
		{
			this.lastName = lastName;
		}

		public void setMiddleName(String middleName)
		{
			this.middleName = middleName;
		}

		public void setMobileAlternateNumber(String mobileAlternateNumber)
		{
			this.mobileAlternateNumber = mobileAlternateNumber;
		}

		public void setModifiedDate(String modifiedDate)
		{
			this.modifiedDate = modifiedDate;
		}

		public void setNationality(String nationality)
		{
			this.nationality = nationality;
		}

		public void setPan(String pan)
		{
			this.pan = pan;
		}

		public void setParentId(String parentId)
		{
			this.parentId = parentId;
		}

		public void setParentMsisdn(String parentMsisdn)
		{
			this.parentMsisdn = parentMsisdn;
		}

		public void setPoaExpiryDate(String poaExpiryDate)
		{
			this.poaExpiryDate = poaExpiryDate;
		}

		public void setPoaIssueAuthority(String poaIssueAuthority)
		{
			this.poaIssueAuthority = poaIssueAuthority;
		}

		public void setPoaIssueDate(String poaIssueDate)
		{
			this.poaIssueDate = poaIssueDate;
		}

		public void setPoaNumber(String poaNumber)
		{
			this.poaNumber = poaNumber;
		}

		public void setPoaPlace(String poaPlace)
		{
			this.poaPlace = poaPlace;
		}

		public void setPoaType(String poaType)
		{
			this.poaType = poaType;
		}

		public void setPoiExpiryDate(String poiExpiryDate)
		{
			this.poiExpiryDate = poiExpiryDate;
		}

		public void setPoiIssueAuthority(String poiIssueAuthority)
		{
			this.poiIssueAuthority = poiIssueAuthority;
		}

		public void setPoiIssueDate(String poiIssueDate)
		{
			this.poiIssueDate = poiIssueDate;
		}

		public void setPoiNumber(String poiNumber)
		{
			this.poiNumber = poiNumber;
		}

		public void setPoiPlace(String poiPlace)
		{
			this.poiPlace = poiPlace;
		}

		public void setPoiType(String poiType)
		{
			this.poiType = poiType;
		}

		public void setProfession(String profession)
		{
			this.profession = profession;
		}

		public void setReferenceAddress(String referenceAddress)
		{
			this.referenceAddress = referenceAddress;
		}

		public void setReferenceName(String referenceName)
		{
			this.referenceName = referenceName;
		}

		public void setReferenceNumber(String referenceNumber)
		{
			this.referenceNumber = referenceNumber;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}

		public char getGender()
		{
			return gender;
		}

		/**
		 * Accepts any char; nothing restricts it to a fixed set of codes or to upper or lower
		 * case.
		 */
		public void setGender(char gender)
		{
			this.gender = gender;
		}

		public String getStateCode()
		{
			return stateCode;
		}

		public void setStateCode(String stateCode)
		{
			this.stateCode = stateCode;
		}

		public String getGstCode()
		{
			return gstCode;
		}

		public void setGstCode(String gstCode)
		{
			this.gstCode = gstCode;
		}
		
}
