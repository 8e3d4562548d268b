/*
 * Holds one postal address as strings plus an AddressPKBean id, and gives addresses a
 * case-insensitive identity. equals compares eight location fields: house number, street,
 * locality, landmark, district, pin code, city and state. addressType, careOf, country, the two
 * dates and id play no part in it. hashCode folds the same eight fields in the same order, and
 * clone gives a field-by-field copy.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.StringUtils2;

public class AddressBean implements Serializable, Cloneable
{
    /**
     * The id this class had before hashCode was added, so addresses saved to the draft files
     * still load.
     */
    private static final long serialVersionUID = -3553470059355355984L;
    
    /**
     * Not part of equality, so two addresses of different types with the same location text
     * compare equal.
     */
    private String addressType; 

    private String careOf; 

    private String cityName; 

    public String country;
    private String createdDate; 

    private String district; 

    private String houseNo; 

    /**
     * Left out of equals and hashCode, so two addresses with different ids but the same location
     * text compare equal.
     */
    private AddressPKBean id; 

    private String landmark; 

    private String locality; 

    private String modifiedDate; 

    private String pinCode; 

    private String stateName;
    private String streetName;
    /**
     * A field matches when both sides are null, or when both are non-null and equal ignoring case;
     * one null against one empty string does not match. Example: houseNo "12A" against "12a", with
     * every other field null on both sides, gives true. But landmark null against "" makes it
     * false even when everything else matches.
     */
    @Override
    public boolean equals(Object obj) {

        // Two addresses that are completely blank are never considered equal
        if ((obj instanceof AddressBean)) {
            AddressBean userDetailsBean = (AddressBean) obj;
            // Returns early only when all sixteen values, eight from each side, are blank; a
            // single non-blank field on either side sends the check on to the field-by-field
            // comparison below.
            if (AppUtils.isBlank(userDetailsBean.getHouseNo())
                    && AppUtils.isBlank(houseNo)
                    && AppUtils.isBlank(userDetailsBean.getStreetName())
                    && AppUtils.isBlank(streetName)
                    && AppUtils.isBlank(userDetailsBean.getLocality())
                    && AppUtils.isBlank(locality)
                    && AppUtils.isBlank(userDetailsBean.getLandmark())
                    && AppUtils.isBlank(landmark)
                    && AppUtils.isBlank(userDetailsBean.getDistrict())
                    && AppUtils.isBlank(district)
                    && AppUtils.isBlank(userDetailsBean.getPinCode())
                    && AppUtils.isBlank(pinCode)
                    && AppUtils.isBlank(userDetailsBean.getCityName())
                    && AppUtils.isBlank(cityName)
                    && AppUtils.isBlank(userDetailsBean.getStateName())
                    && AppUtils.isBlank(stateName)){
                return false;
            }
        }
        // The instanceof test comes first, so null or any other type yields false before any cast
        // is tried.
        return (obj instanceof AddressBean) && (
                (((AddressBean) obj).getHouseNo()==null && houseNo==null)
                        ||(((AddressBean) obj).getHouseNo()!=null&&houseNo!=null&&((AddressBean) obj).getHouseNo().equalsIgnoreCase(houseNo))
        ) &&( (((AddressBean) obj).getStreetName()==null && streetName==null)
                ||(((AddressBean) obj).getStreetName()!=null&&streetName!=null&&((AddressBean) obj).getStreetName().equalsIgnoreCase(streetName)))
                &&( (((AddressBean) obj).getLocality()==null && locality==null)
                ||(((AddressBean) obj).getLocality()!=null&&locality!=null&&((AddressBean) obj).getLocality().equalsIgnoreCase(locality)))
                &&( (((AddressBean) obj).getLandmark()==null && landmark==null)
                ||(((AddressBean) obj).getLandmark()!=null&&landmark!=null&&((AddressBean) obj).getLandmark().equalsIgnoreCase(landmark)))
                &&( (((AddressBean) obj).getDistrict()==null && district==null)
                ||(((AddressBean) obj).getDistrict()!=null&&district!=null&&((AddressBean) obj).getDistrict().equalsIgnoreCase(district)))
                &&( (((AddressBean) obj).getPinCode()==null && pinCode==null)
                ||(((AddressBean) obj).getPinCode()!=null&&pinCode!=null&&((AddressBean) obj).getPinCode().equalsIgnoreCase(pinCode)))
                &&( (((AddressBean) obj).getCityName()==null && cityName==null)
                ||(((AddressBean) obj).getCityName()!=null&&cityName!=null&&((AddressBean) obj).getCityName().equalsIgnoreCase(cityName)))
                &&( (((AddressBean) obj).getStateName()==null && stateName==null)
                ||(((AddressBean) obj).getStateName()!=null&&stateName!=null&&((AddressBean) obj).getStateName().equalsIgnoreCase(stateName)));

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // order equals compares them. Int overflow wraps silently. With per-field hashes h1 to h8,
        // the result is h1*31^7 + h2*31^6 + ... + h8, modulo 2^32.
        int result = StringUtils2.ignoreCaseHash(houseNo);
        result = 31 * result + StringUtils2.ignoreCaseHash(streetName);
        result = 31 * result + StringUtils2.ignoreCaseHash(locality);
        result = 31 * result + StringUtils2.ignoreCaseHash(landmark);
        result = 31 * result + StringUtils2.ignoreCaseHash(district);
        result = 31 * result + StringUtils2.ignoreCaseHash(pinCode);
        result = 31 * result + StringUtils2.ignoreCaseHash(cityName);
        result = 31 * result + StringUtils2.ignoreCaseHash(stateName);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the copy shares the same AddressPKBean id
        // object with the original. It works because the class implements Cloneable; without that
        // it would throw CloneNotSupportedException.
        return super.clone();
    }

    public String getAddressType(){
        return addressType;
    }

    public String getCareOf(){
        return careOf;
    }

    public String getCityName(){
        return cityName;
    }

    public String getCountry(){
        return country;
    }

    public String getCreatedDate(){
        return createdDate;
    }

    public String getDistrict(){
        return district;
    }

    public String getHouseNo(){
        return houseNo;
    }

    public AddressPKBean getId(){
        return id;
    }

    public String getLandmark(){
        return landmark;
    }

    public String getLocality(){
        return locality;
    }

    public String getModifiedDate(){
        return modifiedDate;
    }

    public String getPinCode(){
        return pinCode;
    }

    public String getStateName(){
        return stateName;
    }

    public String getStreetName(){
        return streetName;
    }

    public void setAddressType(String addressType){this.addressType = addressType;}

    public void setCareOf(String careOf){this.careOf = careOf;}

    public void setCityName(String cityName){this.cityName = cityName;}

    public void setCountry(String country){this.country = country;}

    public void setCreatedDate(String createdDate){this.createdDate = createdDate;}

    public void setDistrict(String district){this.district = district;}

    public void setHouseNo(String houseNo){this.houseNo = houseNo;}

    public void setId(AddressPKBean id){this.id = id;}

    public void setLandmark(String landmark){this.landmark = landmark;}

    public void setLocality(String locality){this.locality = locality;}

    public void setModifiedDate(String modifiedDate){this.modifiedDate = modifiedDate;}

    public void setPinCode(String pinCode){this.pinCode = pinCode;}

    public void setStateName(String stateName){this.stateName = stateName;}

    public void setStreetName(String streetName){this.streetName = streetName;}
}
