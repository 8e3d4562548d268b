package com.zalmevex.agilelab.eactivation.beans;

public class QRBean
{
	private String adharNumber;
	private String dob;
	private String fatherFirstName;
	private String fatherLastName;
	private String fatherMiddleName;
	private String firstName;
	private char gender;
	/**
	 * The field keeps the is prefix, which shapes the accessor names further down.
	 */
	private boolean isGirlMarried;
	private String lastName;
	private String localCity;
	private String localDistrict;
	private String localHouseNo;
	private String localLandmark;
	private String localLocality;
	/**
	 * Kept as text, so leading zeros survive; it is not checked against any PINBean or pin-code
	 * list here.
	 */
	private String localPin;
	private String localState;
	private String localStreetName;
	private String middleName;
	/**
	 * Held as text independently of dob; no year is derived from dob or written back to it.
	 */
	private String yob;

	public String getAdharNumber()
	{
		return adharNumber;
	}

	public String getDob()
	{
		return dob;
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

	public String getFirstName()
	{
		return firstName;
	}

	public char getGender()
	{
		return gender;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getLocalCity()
	{
		return localCity;
	}

	public String getLocalDistrict()
	{
		return localDistrict;
	}

	public String getLocalHouseNo()
	{
		return localHouseNo;
	}

	public String getLocalLandmark()
	{
		return localLandmark;
	}

	public String getLocalLocality()
	{
		return localLocality;
	}

	public String getLocalPin()
	{
		return localPin;
	}

	public String getLocalState()
	{
		return localState;
	}

	public String getLocalStreetName()
	{
		return localStreetName;
	}

	public String getMiddleName()
	{
		return middleName;
	}

	public String getYob()
	{
		return yob;
	}

	/**
	 * Under JavaBeans naming this getter exposes a read property called girlMarried, while the
	 * setter below is named after the whole field and exposes a write property called
	 * isGirlMarried; tools that pair accessors by property name treat them as two separate
	 * properties, so renaming either changes what those tools see.
	 */
	public boolean isGirlMarried()
	{
		return isGirlMarried;
	}

	public void setAdharNumber(String adharNumber)
	{
		this.adharNumber = adharNumber;
	}

	public void setDob(String dob)
	{
		this.dob = dob;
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

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public void setGender(char gender)
	{
		this.gender = gender;
	}

	/**
	 * Accepts any boolean; the field reads false until this is called.
	 */
	public void setIsGirlMarried(boolean isGirlMarried)
	{
		this.isGirlMarried = isGirlMarried;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setLocalCity(String localCity)
	{
		this.localCity = localCity;
	}

	public void setLocalDistrict(String localDistrict)
	{
		this.localDistrict = localDistrict;
	}

	public void setLocalHouseNo(String localHouseNo)
	{
		this.localHouseNo = localHouseNo;
	}

	public void setLocalLandmark(String localLandmark)
	{
		this.localLandmark = localLandmark;
	}

	public void setLocalLocality(String localLocality)
	{
		this.localLocality = localLocality;
	}

	public void setLocalPin(String localPin)
	{
		this.localPin = localPin;
	}

	public void setLocalState(String localState)
	{
		this.localState = localState;
	}

	public void setLocalStreetName(String localStreetName)
	{
		this.localStreetName = localStreetName;
	}

	public void setMiddleName(String middleName)
	{
		this.middleName = middleName;
	}

	public void setYob(String yob)
	{
		this.yob = yob;
	}
}
