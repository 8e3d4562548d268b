/*
 * Mutable record for one image in a capture flow. Upload fields hold the image bytes or files,
 * identifiers, location and sync state. Display fields hold the label, required flag and image
 * name shown to the user. CaptureResponse carries a list of these. Getters return the stored
 * objects themselves, so a caller that changes the returned byte array alters this bean.
 */
package com.zalmevex.b2b.bean;

import java.io.File;

public class ImageRequestBean {

    //Upload Details
    private int anchor = 1;
    /**
     * Raw image data; getImageValue and setImageValue pass the array reference without making a
     * copy.
     */
    private byte[] imageValue;
    private String customerUUID;
    private String transactionId;
    private String imageUrl;
    /**
     * Public, so it can also be read or written without the accessors.
     */
    public String documentType;
    private String securedImageUrl;
    private String interactionId;
    private String imageType;
    /**
     * Coordinates are kept as strings, not parsed numbers.
     */
    private String longitude;
    private String latitude;
    private File file;
    /**
     * False until setSynced(true) is called.
     */
    private boolean isSynced;
    /**
     * Held alongside file; isNonWaterMarkRequired, false by default, is a separate flag that
     * nothing here ties to this field.
     */
    private File nonWaterMarkFile;
    private String mimeType;
    private boolean isNonWaterMarkRequired = false;


    //Display Details
    public String displayName;
    /**
     * Package-private, unlike displayName and imgName, so code in this package can set it
     * directly.
     */
    boolean isMandatory;
    public String imgName;

    public int getAnchor() {
        return anchor;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getDocumentType() {
        return documentType;
    }

    public File getFile() {
        return file;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public byte[] getImageValue() {
        return imageValue;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public File getNonWaterMarkFile() {
        return nonWaterMarkFile;
    }

    public String getSecuredImageUrl() {
        return securedImageUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isSynced() {
        return isSynced;
    }

    /**
     * Accepts any int, including zero or negative values; no range check is made.
     */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageValue(byte[] imageValue) {
        this.imageValue = imageValue;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNonWaterMarkFile(File nonWaterMarkFile) {
        this.nonWaterMarkFile = nonWaterMarkFile;
    }

    public void setSecuredImageUrl(String securedImageUrl) {
        this.securedImageUrl = securedImageUrl;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isNonWaterMarkRequired() {
        return isNonWaterMarkRequired;
    }

    public void setNonWaterMarkRequired(boolean nonWaterMarkRequired) {
        isNonWaterMarkRequired = nonWaterMarkRequired;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
