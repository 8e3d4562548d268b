/*
 * Holds customer, address and order strings and passes them between Android components as a
 * Parcelable. writeToParcel writes all twelve fields as strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A Parcel stores no
 * field names, so the two sequences must stay aligned. The no-argument constructor builds an empty
 * bean that is filled through setters.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {
    private String customerName,alternateMobileNumber;
    /**
     * This field is public and also has a getter and setter, so callers may read or assign it
     * directly.
     */
    public String connectionType;
    private String emailAddress, houseNumber,streeName,landmark,locality,pincode,journey,orderId,subOrderId;

    public KonnectBean() {
    }


    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors; all twelve fields are plain
        // strings.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the wire format, from customerName first to subOrderId last. Adding a
        // field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeString(customerName);
        dest.writeString(connectionType);
        dest.writeString(emailAddress);
        dest.writeString(alternateMobileNumber);
        dest.writeString(houseNumber);
        dest.writeString(streeName);
        dest.writeString(landmark);
        dest.writeString(locality);
        dest.writeString(pincode);
        dest.writeString(journey);
        dest.writeString(orderId);
        dest.writeString(subOrderId);
    }
    /**
     * Android uses this static CREATOR to rebuild beans from a Parcel and to size arrays of them,
     * and it looks for this exact name.
     */
    public static final Creator<KonnectBean> CREATOR = new Creator<KonnectBean>() {
        @Override
        public KonnectBean createFromParcel(Parcel in) {
            return new KonnectBean(in);
        }
        @Override
        public KonnectBean[] newArray(int size) {
            return new KonnectBean[size];
        }
    };
    /**
     * Reads the strings in write order. For example, if emailAddress were read before
     * connectionType, each would receive the other's value. A null written by writeString comes
     * back as null.
     */
    protected KonnectBean(Parcel in) {
        this.customerName = in.readString();
        this.connectionType= in.readString();
        this.emailAddress=in.readString();
        this. alternateMobileNumber=in.readString();
        this. houseNumber=in.readString();
        streeName=in.readString();
        landmark=in.readString();
        locality=in.readString();
        pincode=in.readString();
        journey=in.readString();
        orderId=in.readString();
        subOrderId=in.readString();
        
        
        
    }
    
    public String getAlternateMobileNumber() {
        return alternateMobileNumber;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getJourney() {
        return journey;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStreeName() {
        return streeName;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setAlternateMobileNumber(String alternateMobileNumber) {
        this.alternateMobileNumber = alternateMobileNumber;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStreeName(String streeName) {
        this.streeName = streeName;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
