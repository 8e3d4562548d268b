/*
 * Holds one retailer document's server attributes together with the files picked locally for it.
 * The integer status code drives isNeverUploaded and isPending. The nested ThumbData records each
 * picked file's URI, a normalized kind and whether it has been uploaded. setThumb caps the
 * thumbnail list at maxNumber and setAllUploaded marks every thumbnail uploaded, so maxNumber has
 * to be set before any thumbnail is added. The remaining members are getters and setters over
 * mostly nullable wrapper fields.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.net.Uri;

import com.zalmevex.apblib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RetDocDetailItem {
    private static final String TAG = "RetDocDetailItem";

    /**
     * Document status definition not uploaded
     */
    public static final int STATUS_NOTUPLOADED = 0;
    /**
     * Document status definition expired
     */
    public static final int STATUS_EXPIRED = 1;
    /**
     * Document status definition rejected
     */
    public static final int STATUS_REJECTED = 2;
    /**
     * Document status definition under review
     */
    public static final int STATUS_UNDERREVIEW = 3;
    /**
     * Document status definition accepted
     */
    public static final int STATUS_ACCEPTED = 4;

    private String docID;
    private String docLabel;
    private int docStatusCode;

    /**
     * Stays null until setDocumentNames is called; it is not defaulted to an empty list.
     */
    private List<String> documentNames = null;
    private String documentURL;
    private String errorMessage;
    private String expiryDate;
    /**
     * The Boolean and Integer fields from here on are wrappers and stay null until set, so reading
     * one as a primitive before it is set throws a NullPointerException.
     */
    private Boolean expiryStatus;
    private Integer expiryTime;
    private String info;
    private String lastUpdatedDt;
    private Boolean mandatory;
    private Integer maxNumber;
    private Boolean rejectionStatus;
    private String status;
    private Boolean shouldBeShownAsMandatoryOnUI;
    private Integer skipsLeft;
    private String uploadStatus;

    /**
     * Kept apart from the per-thumbnail statuses; nothing in this class derives it from them or
     * changes them from it.
     */
    private boolean isUploadedNow;

    /**
     * Thumbnails in the order they were added; never null, since the list is created with the
     * object.
     */
    private List<ThumbData> mDataThumbList = new ArrayList<>();

    /**
     * Marks every thumbnail as uploaded; an empty list is left as it is.
     */
    public void setAllUploaded() {
        for(ThumbData thumbData : mDataThumbList){
            thumbData.setThumbUploadStatus(true);
        }
    }

    /**
     * thumbType is the raw code that ThumbData maps onto its TYPE_ constants. A thumbnail is kept
     * only while the list holds fewer than maxNumber entries: with maxNumber 2 the first two calls
     * add, and the third is logged and dropped. getMaxNumber() is unboxed for the comparison, so
     * it must be non-null.
     */
    public void setThumb(Uri uri, int thumbType) {
        ThumbData thumbData = new ThumbData(uri, thumbType);

        if(mDataThumbList.size() < getMaxNumber()) {
            mDataThumbList.add(thumbData);
        }else{
            LogUtils.errorLog(TAG, "This should not be called if max limit is reached");
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes show up in this item and in
     * getThumbCount.
     */
    public List<ThumbData> getDataThumbList() {
        return mDataThumbList;
    }

    public String getDocID() {
        return docID;
    }

    public String getDocLabel() {
        return docLabel;
    }

    public int getDocStatusCode() {
        return docStatusCode;
    }

    public List<String> getDocumentNames() {
        return documentNames;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Boolean getExpiryStatus() {
        return expiryStatus;
    }

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public String getInfo() {
        return info;
    }

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public Boolean getRejectionStatus() {
        return rejectionStatus;
    }

    public Boolean getShouldBeShownAsMandatoryOnUI() {
        return shouldBeShownAsMandatoryOnUI;
    }

    public Integer getSkipsLeft() {
        return skipsLeft;
    }

    public String getStatus() {
        return status;
    }

    public int getThumbCount() {
        return mDataThumbList.size();
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Only status code 0 counts; every other code, including expired and rejected, returns false.
     */
    public boolean isNeverUploaded() {
        return getDocStatusCode() == STATUS_NOTUPLOADED;
    }

    /**
     * Anything other than accepted or under review counts as pending, including not uploaded,
     * expired, rejected and any code outside 0 to 4. For example, code 2 gives true and code 3
     * gives false.
     */
    public boolean isPending() {
        int docStatus = getDocStatusCode();
        return docStatus != STATUS_ACCEPTED && docStatus != STATUS_UNDERREVIEW;
    }

    public boolean isUploadedNow() {
        return isUploadedNow;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    public void setDocStatusCode(int docStatusCode) {
        this.docStatusCode = docStatusCode;
    }

    public void setDocumentNames(List<String> documentNames) {
        this.documentNames = documentNames;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryStatus(Boolean expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.lastUpdatedDt = lastUpdatedDt;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setRejectionStatus(Boolean rejectionStatus) {
        this.rejectionStatus = rejectionStatus;
    }

    public void setShouldBeShownAsMandatoryOnUI(Boolean shouldBeShownAsMandatoryOnUI) {
        this.shouldBeShownAsMandatoryOnUI = shouldBeShownAsMandatoryOnUI;
    }

    public void setSkipsLeft(Integer skipsLeft) {
        this.skipsLeft = skipsLeft;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUploadedNow(boolean uploadedNow) {
        isUploadedNow = uploadedNow;
    }

    /**
     * One picked file: its URI, a kind from the TYPE_ constants and a two-state upload flag that
     * starts at STATUS_INITIAL.
     */
    public static class ThumbData{
        private int mStatus;
        private int mThumbType;

        private Uri mUri;

        public static final int TYPE_DEFAULT = 100;
        public static final int TYPE_IMAGE = 101;
        public static final int TYPE_DOC = 102;

        public static final int STATUS_INITIAL = 0;
        public static final int STATUS_UPLOADED = 1;

        public ThumbData(Uri uri, int thumbType){

            this.mUri = uri;
            // Normalizes the caller's code. 0 and 1 both become TYPE_IMAGE (101) and 2 becomes
            // TYPE_DOC (102). Any other value, including 101 or 102 themselves, falls through to
            // TYPE_DEFAULT (100).
            switch (thumbType){
                case 0:
                case 1:
                    mThumbType = TYPE_IMAGE;
                    break;
                case 2:
                    mThumbType = TYPE_DOC;
                    break;
                default:
                    mThumbType = TYPE_DEFAULT;
            }

            mStatus = STATUS_INITIAL;
        }

        /**
         * Passing false sets an uploaded thumbnail back to STATUS_INITIAL.
         */
        public void setThumbUploadStatus(boolean isUploadedNow) {
            if(isUploadedNow){
                mStatus = STATUS_UPLOADED;
            }else{
                mStatus = STATUS_INITIAL;
            }
        }

        public int getThumbType() {
            return mThumbType;
        }

        public Uri getUri() {
            return mUri;
        }

        public boolean isThumbUploaded() {
            return mStatus == STATUS_UPLOADED;
        }

        public void setUri(Uri uri) {
            this.mUri = uri;
        }
    }
}
