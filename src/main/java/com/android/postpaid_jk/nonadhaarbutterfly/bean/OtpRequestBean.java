/*
 * Gathers the fields of an OTP request: mobile numbers for the device, the selected line and a
 * child, customer and child names, latitude and longitude strings, a plan name and charge, a store
 * id, an operation type, the OTP text, a lob value, an ID object and a nested
 * MessageTemplateFiller. Every member is a plain getter or setter, so the class enforces nothing,
 * and any field a caller leaves unset stays null.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

public class OtpRequestBean {
    private String childMsisdn;

    private String childName;

    private String customerName;

    private String deviceMsisdn;

    private ID id;

    /**
     * Coordinates are kept as strings, not numbers, so no range or format check happens here and
     * they pass on exactly as set.
     */
    private String latitude;

    private String lob;

    private String longitude;

    /**
     * Child name, customer name and plan charge also appear in MessageTemplateFiller. The two
     * copies are separate fields, and setting one does not update the other.
     */
    private MessageTemplateFiller messageTemplateFillers;

    private String msisdn;

    private String operationType;

    /**
     * Stored as a string, so any leading zeros in the code are kept.
     */
    private String otp;

    private String planCharge;

    private String planName;

    private String selectedMsisdn;

    private String storeId;

    public String getChildMsisdn ()
    {
        return childMsisdn;
    }

    public String getChildName ()
    {
        return childName;
    }

    public String getCustomerName ()
    {
        return customerName;
    }

    public String getDeviceMsisdn ()
    {
        return deviceMsisdn;
    }

    public ID getId ()
    {
        return id;
    }

    public String getLatitude ()
    {
        return latitude;
    }

    public String getLob ()
    {
        return lob;
    }

    public String getLongitude ()
    {
        return longitude;
    }

    public MessageTemplateFiller getMessageTemplateFillers ()
    {
        return messageTemplateFillers;
    }

    public String getMsisdn ()
    {
        return msisdn;
    }

    public String getOperationType ()
    {
        return operationType;
    }

    public String getOtp ()
    {
        return otp;
    }

    public String getPlanCharge ()
    {
        return planCharge;
    }

    public String getPlanName ()
    {
        return planName;
    }

    public String getSelectedMsisdn ()
    {
        return selectedMsisdn;
    }

    public String getStoreId ()
    {
        return storeId;
    }

    public void setChildMsisdn (String childMsisdn)
    {
        this.childMsisdn = childMsisdn;
    }

    public void setChildName (String childName)
    {
        this.childName = childName;
    }

    public void setCustomerName (String customerName)
    {
        this.customerName = customerName;
    }

    public void setDeviceMsisdn (String deviceMsisdn)
    {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setId (ID id)
    {
        this.id = id;
    }

    public void setLatitude (String latitude)
    {
        this.latitude = latitude;
    }

    public void setLob (String lob)
    {
        this.lob = lob;
    }

    public void setLongitude (String longitude)
    {
        this.longitude = longitude;
    }

    /**
     * The filler is stored by reference, so later changes made through its setters show up in this
     * request.
     */
    public void setMessageTemplateFillers (MessageTemplateFiller messageTemplateFillers)
    {
        this.messageTemplateFillers = messageTemplateFillers;
    }

    public void setMsisdn (String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setOperationType (String operationType)
    {
        this.operationType = operationType;
    }

    public void setOtp (String otp)
    {
        this.otp = otp;
    }

    public void setPlanCharge (String planCharge)
    {
        this.planCharge = planCharge;
    }

    public void setPlanName (String planName)
    {
        this.planName = planName;
    }

    public void setSelectedMsisdn (String selectedMsisdn)
    {
        this.selectedMsisdn = selectedMsisdn;
    }

    public void setStoreId (String storeId)
    {
        this.storeId = storeId;
    }
}
