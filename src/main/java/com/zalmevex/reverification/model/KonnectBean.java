/*
 * Carries a customer's contact details, address and order identifiers between Android components
 * as a Parcelable of twelve strings. writeToParcel and the Parcel constructor must write and read
 * the same fields in the same order, because a Parcel stores values by position only. A
 * no-argument constructor and setters let callers build an instance field by field.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {
    private String customerName;
    private String emailAddress;
    private String alternateMobileNumber;

    private String houseNumber;
    /**
     * streeName is spelled this way in the field, the getter and the setter, so any mapping by
     * name sees that spelling.
     */
    private String streeName;
    private String landmark;
    private String locality;
    private String pincode;

    private String journey;
    /**
     * orderId and subOrderId are declared together but are written and read as two separate
     * strings, orderId first.
     */
    private String orderId,subOrderId;
    private String connectionType;

    /**
     * Leaves every field null until a setter or the Parcel constructor fills it.
     */
    public KonnectBean(){}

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in three groups: contact, then address, then journey and order.
     * Any of them can be null, since writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        dest.writeString(this.emailAddress);
        dest.writeString(this.alternateMobileNumber);

        dest.writeString(this.houseNumber);
        dest.writeString(this.streeName);
        dest.writeString(this.landmark);
        dest.writeString(this.locality);
        dest.writeString(this.pincode);

        dest.writeString(this.journey);
        dest.writeString(this.orderId);
        dest.writeString(this.subOrderId);
        dest.writeString(this.connectionType);
    }

    /**
     * Mirrors writeToParcel read for read. Because every value is a string, a reordered line would
     * silently move data into the wrong field, for example a pincode landing in locality.
     */
    protected KonnectBean(Parcel in) {
        this.customerName = in.readString();
        this.emailAddress = in.readString();
        this.alternateMobileNumber = in.readString();

        this.houseNumber = in.readString();
        this.streeName = in.readString();
        this.landmark = in.readString();
        this.locality = in.readString();
        this.pincode = in.readString();

        this.journey = in.readString();
        this.orderId = in.readString();
        this.subOrderId = in.readString();
        this.connectionType = in.readString();
    }

    /**
     * Android rebuilds a KonnectBean from a Parcel through this static CREATOR. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<KonnectBean> CREATOR = new Parcelable.Creator<KonnectBean>() {
        @Override
        public KonnectBean createFromParcel(Parcel source) {
            return new KonnectBean(source);
        }

        @Override
        public KonnectBean[] newArray(int size) {
            return new KonnectBean[size];
        }
    };
}
