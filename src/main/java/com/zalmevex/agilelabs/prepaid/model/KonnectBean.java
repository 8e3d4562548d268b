/*
 * Carries an order's customer contact and address details, with order and sub-order IDs, journey
 * and connection type, and lets Android parcel it between components. Setters fill it,
 * writeToParcel flattens all twelve strings in one fixed sequence, and the CREATOR rebuilds an
 * instance by reading that sequence back through the Parcel constructor. No field is validated, so
 * null or empty strings pass through unchanged.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {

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
     * Declaration order here does not affect parcelling; only the sequence in writeToParcel and
     * the Parcel constructor counts, and that sequence starts with customerName, not locality.
     */
    private String locality;
    private String pincode;
    private String orderId;
    private String subOrderId;
    private String alternateMobileNumber;
    private String connectionType;
    private String journey;
    private String houseNumber;
    private String streeName;
    private String landmark;
    private String emailAddress;
    private String customerName;

    public KonnectBean() {

    }

    /**
     * Reads the twelve strings in the order writeToParcel writes them: contact details first, then
     * address lines through pincode, then journey, the order IDs and connection type. Swapping two
     * reads would silently put, say, the pincode into locality, since both are plain strings and
     * nothing fails; a field written as null reads back as null.
     */
    protected KonnectBean(Parcel in) {

        customerName = in.readString();
        emailAddress = in.readString();
        alternateMobileNumber = in.readString();
        houseNumber = in.readString();
        streeName = in.readString();
        landmark = in.readString();
        locality = in.readString();
        pincode = in.readString();

        journey = in.readString();
        orderId = in.readString();
        subOrderId = in.readString();
        connectionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * flags goes unused because no nested Parcelable receives it; keep this order in step with the
     * constructor, and append any new field at the end of both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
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
        dest.writeString(connectionType);

    }
}
