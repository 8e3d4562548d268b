package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

import unnamed.AppUtils2;
import unnamed.StringUtils2;

/**
 * Address record that is serializable and can be shallow-copied through clone. Equality looks only
 * at the eight location fields and ignores case.
 */
public class AddressBean implements Serializable,Cloneable {

	private String houseNo;
	private String streetName;
	private String locality;
	private String landmark;
	private String district;
	private String pinCode;
	private String cityName;
	private String stateName;
	private String createdDate;
    private String modifiedDate;
    /**
     * country is public, so code can change it without going through setCountry.
     */
    public String country;
    private String addressType;
    private String careOf;
    
    
	/**
	 * Two addresses whose houseNo, streetName, locality, landmark, district, pinCode, cityName and
	 * stateName are all blank never compare equal, not even an instance compared with itself.
	 * careOf, country, addressType, createdDate, modifiedDate and id play no part in equality.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		AddressBean bean = null;
		if(obj instanceof AddressBean){
			bean = (AddressBean)obj;
			// Without this check, two addresses with every location field null would pass the
			// match below and count as equal.
			if(AppUtils2.isBlank(bean.getHouseNo()) && AppUtils2.isBlank(houseNo)
					&&AppUtils2.isBlank(bean.getStreetName())&&AppUtils2.isBlank(streetName)
					&&AppUtils2.isBlank(bean.getLocality())&&AppUtils2.isBlank(locality)
					&&AppUtils2.isBlank(bean.getLandmark())&&AppUtils2.isBlank(landmark)
					&&AppUtils2.isBlank(bean.getDistrict())&&AppUtils2.isBlank(district)
					&&AppUtils2.isBlank(bean.getPinCode())&&AppUtils2.isBlank(pinCode)
					&&AppUtils2.isBlank(bean.getCityName())&&AppUtils2.isBlank(cityName)
					&&AppUtils2.isBlank(bean.getStateName())&&AppUtils2.isBlank(stateName)){
				return false;
			}
		}
		// Each field matches when both sides are null, or when both are non-null and equal
		// ignoring case. So "A-12" matches "a-12", but null does not match "" even though both
		// count as blank above.
		if(obj instanceof AddressBean){
			bean = (AddressBean)obj;
			if(((bean.getHouseNo()==null&&houseNo==null)||(bean.getHouseNo()!=null&&houseNo!=null&&bean.getHouseNo().equalsIgnoreCase(houseNo)))
				&&((bean.getStreetName()==null&&streetName==null)||(bean.getStreetName()!=null&&streetName!=null&&bean.getStreetName().equalsIgnoreCase(streetName)))
				&&((bean.getLocality()==null&&locality==null)||(bean.getLocality()!=null&&locality!=null&&bean.getLocality().equalsIgnoreCase(locality)))
				&&((bean.getLandmark()==null&&landmark==null)||(bean.getLandmark()!=null&&landmark!=null&&bean.getLandmark().equalsIgnoreCase(landmark)))
				&&((bean.getDistrict()==null&&district==null)||(bean.getDistrict()!=null&&district!=null&&bean.getDistrict().equalsIgnoreCase(district)))
				&&((bean.getPinCode()==null&&pinCode==null)||(bean.getPinCode()!=null&&pinCode!=null&&bean.getPinCode().equalsIgnoreCase(pinCode)))
				&&((bean.getCityName()==null&&cityName==null)||(bean.getCityName()!=null&&cityName!=null&&bean.getCityName().equalsIgnoreCase(cityName)))
				&&((bean.getStateName()==null&&stateName==null)||(bean.getStateName()!=null&&stateName!=null&&bean.getStateName().equalsIgnoreCase(stateName)))){
				// A null argument or any object that is not an AddressBean leaves this false.
				equals = true;
			}
		}
		return equals;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + StringUtils2.ignoreCaseHash(houseNo);
		result = 31 * result + StringUtils2.ignoreCaseHash(streetName);
		result = 31 * result + StringUtils2.ignoreCaseHash(locality);
		result = 31 * result + StringUtils2.ignoreCaseHash(landmark);
		result = 31 * result + StringUtils2.ignoreCaseHash(district);
		result = 31 * result + StringUtils2.ignoreCaseHash(pinCode);
		result = 31 * result + StringUtils2.ignoreCaseHash(cityName);
		result = 31 * result + StringUtils2.ignoreCaseHash(stateName);
		return result;
	}
	/**
	 * The key object is set only through setId and is not part of equals.
	 */
	private AddressPKBean id;

	/**
	 * This will return the AddressType value.
	 * <p>
	 * This method will return the AddressType value.
	 * 
	 * @return - AddressType value
	 * 
	 */
	public String getAddressType() {
		return addressType;
	}

	/**
	 * This will return the careOf value.
	 * <p>
	 * This method will return the careOf value.
	 * 
	 * @return - careOf value
	 * 
	 */
	public String getCareOf() {
		return careOf;
	}

	/**
	 * This will return the CityName value.
	 * <p>
	 * This method will return the CityName value.
	 * 
	 * @return - CityName value
	 * 
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * This will return the country value.
	 * <p>
	 * This method will return the country value.
	 * 
	 * @return - country value
	 * 
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * This will return the CreatedDate value.
	 * <p>
	 * This method will return the CreatedDate value.
	 * 
	 * @return - CreatedDate value
	 * 
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * This will return the District value.
	 * <p>
	 * This method will return the District value.
	 * 
	 * @return - District value
	 * 
	 */
	public String getDistrict() {
		return district;
	}

	/**
	 * This will return the HouseNo value.
	 * <p>
	 * This method will return the House Number value.
	 * 
	 * @return - HouseNo value
	 * 
	 */
	public String getHouseNo() {
		return houseNo;
	}

	public AddressPKBean getId() {
		return id;
	}

	/**
	 * This will return the Landmark value.
	 * <p>
	 * This method will return the Landmark value.
	 * 
	 * @return - Landmark value
	 * 
	 */
	public String getLandmark() {
		return landmark;
	}

	/**
	 * This will return the Locality value.
	 * <p>
	 * This method will return the Locality value.
	 * 
	 * @return - Locality value
	 * 
	 */
	public String getLocality() {
		return locality;
	}

	/**
	 * This will return the ModifiedDate value.
	 * <p>
	 * This method will return the ModifiedDate value.
	 * 
	 * @return - ModifiedDate value
	 * 
	 */
	public String getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * This will return the PinCode value.
	 * <p>
	 * This method will return the PinCode value.
	 * 
	 * @return - PinCode value
	 * 
	 */
	public String getPinCode() {
		return pinCode;
	}

	/**
	 * This will return the StateName value.
	 * <p>
	 * This method will return the StateName value.
	 * 
	 * @return - StateName value
	 * 
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * This will return the StreetName value.
	 * <p>
	 * This method will return the StreetName value.
	 * 
	 * @return - StreetName value
	 * 
	 */
	public String getStreetName() {
		return streetName;
	}

	/**
	 * This will set the AddressType value.
	 * <p>
	 * This method will set the AddressType value.
	 * 
	 */
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	/**
	 * This will set the CareOf value.
	 * <p>
	 * This method will set the CareOf value.
	 * 
	 */
	public void setCareOf(String careOf) {
		this.careOf = careOf;
	}

	/**
	 * This will set the CityName value.
	 * <p>
	 * This method will set the CityName value.
	 * 
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * This will set the Country value.
	 * <p>
	 * This method will set the Country value.
	 * 
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * This will set the CreatedDate value.
	 * <p>
	 * This method will set the CreatedDate value.
	 * 
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * This will set the District value.
	 * <p>
	 * This method will set the District value.
	 * 
	 */
	public void setDistrict(String district) {
		this.district = district;
	}

	/**
	 * This will set the HouseNo value.
	 * <p>
	 * This method will set the House Number value.
	 * 
	 */
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setId(AddressPKBean id) {
		this.id = id;
	}

	/**
	 * This will set the Landmark value.
	 * <p>
	 * This method will set the Landmark value.
	 * 
	 */
	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	/**
	 * This will set the Locality value.
	 * <p>
	 * This method will set the Locality value.
	 * 
	 */
	public void setLocality(String locality) {
		this.locality = locality;
	}

	/**
	 * This will set the ModifiedDate value.
	 * <p>
	 * This method will set the ModifiedDate value.
	 * 
	 */
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	/**
	 * This will set the PinCode value.
	 * <p>
	 * This method will set the PinCode value.
	 * 
	 */
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	/**
	 * This will set the StateName value.
	 * <p>
	 * This method will set the StateName value.
	 * 
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	/**
	 * This will set the StreetName value.
	 * <p>
	 * This method will set the StreetName value.
	 * 
	 */
	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}
	/**
	 * super.clone copies field references. The copy gets the same immutable Strings and shares the
	 * same id object as the original.
	 */
	@Override
	public Object clone()throws CloneNotSupportedException {
		
		return super.clone();
	}

}
