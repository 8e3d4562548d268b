/*
 * Holds one loan case's details as nullable strings set through setters, and carries them between
 * Android components as a Parcelable. writeToParcel writes the eleven fields in a fixed order, and
 * the private Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * two orders must stay identical when a field is added or moved, because every field is a String
 * and a mismatch would silently put values into the wrong fields. Null fields survive the round
 * trip, since Parcel.writeString accepts null and readString returns it.
 */
package com.solvitec.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A POJO class to save case details
 */

public class LoanCaseDetails implements Parcelable
{
    /**
     * Receive customer's Mobile No.
     */
    private String mobileNumber;
    public String getMobileNumber()
    {
        return mobileNumber;
    }
    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }


    /**
     * Receive ADF Number.
     */
    private String adfNumber;
    public String getAdfNumber()
    {
        return adfNumber;
    }
    public void setAdfNumber(String adfNumber)
    {
        this.adfNumber = adfNumber;
    }


    /**
     * Receive customer's Order Id.
     */
    private String orderId;
    public String getOrderId()
    {
        return orderId;
    }
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }



    /**
     * Receive customer's Aadhaar No.
     */
    private String aadhaarNumber;
    public String getAadhaarNumber()
    {
        return aadhaarNumber;
    }
    public void setAadhaarNumber(String aadhaarNumber)
    {
        this.aadhaarNumber = aadhaarNumber;
    }


    /**
     * Receive customer's name.
     */
    private String customerName;
    public String getCustomerName()
    {
        return customerName;
    }
    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    /**
     * Receive customer's DOB.
     */
    private String customerDOB;
    public String getCustomerDOB()
    {
        return customerDOB;
    }
    public void setCustomerDOB(String customerDOB)
    {
        this.customerDOB = customerDOB;
    }

    /**
     * Receive Lender's Name.
     */
    private String lenderName;
    public String getLenderName()
    {
        return lenderName;
    }
    public void setLenderName(String lenderName)
    {
        this.lenderName = lenderName;
    }

    /**
     * Receive Lender's Code.
     */
    private String lenderCode;
    public String getLenderCode()
    {
        return lenderCode;
    }
    public void setLenderCode(String lenderCode)
    {
        this.lenderCode = lenderCode;
    }

    /**
     * Save Device Id.
     */
    private String deviceId;
    public String getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * Save Delivery Agent Id.
     */
    private String deliveryAgentId;
    public String getDeliveryAgentId()
    {
        return deliveryAgentId;
    }
    public void setDeliveryAgentId(String deliveryAgentId)
    {
        this.deliveryAgentId = deliveryAgentId;
    }

    /**
     * Save Device IP Address
     */
    private String deviceIp;
    public String getDeviceIp()
    {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /**
     * Zero means the parcelled contents include no file descriptors; all eleven fields are plain
     * strings.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order here is the wire format read by the private constructor; a new field must be
     * appended in the same position in both places. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mobileNumber);
        dest.writeString(this.adfNumber);
        dest.writeString(this.orderId);
        dest.writeString(this.aadhaarNumber);
        dest.writeString(this.customerName);
        dest.writeString(this.customerDOB);
        dest.writeString(this.lenderName);
        dest.writeString(this.lenderCode);
        dest.writeString(this.deviceId);
        dest.writeString(this.deliveryAgentId);
        dest.writeString(this.deviceIp);
    }

    /**
     * The public no-argument constructor leaves every field null until the matching setters are
     * called.
     */
    public LoanCaseDetails()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading one too few or too
     * many would shift every later value.
     */
    private LoanCaseDetails(Parcel in)
    {
        this.mobileNumber = in.readString();
        this.adfNumber = in.readString();
        this.orderId = in.readString();
        this.aadhaarNumber = in.readString();
        this.customerName = in.readString();
        this.customerDOB = in.readString();
        this.lenderName = in.readString();
        this.lenderCode = in.readString();
        this.deviceId = in.readString();
        this.deliveryAgentId = in.readString();
        this.deviceIp = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel, so the field name and its static modifier cannot change.
     */
    public static final Parcelable.Creator<LoanCaseDetails> CREATOR = new Parcelable.Creator<LoanCaseDetails>()
    {
        @Override
        public LoanCaseDetails createFromParcel(Parcel source)
        {
            return new LoanCaseDetails(source);
        }

        @Override
        public LoanCaseDetails[] newArray(int size)
        {
            // Returns an array of the requested size whose slots are all null.
            return new LoanCaseDetails[size];
        }
    };
}
