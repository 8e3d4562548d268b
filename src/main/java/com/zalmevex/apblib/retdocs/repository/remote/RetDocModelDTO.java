/*
 * Describes the document list reply. CommonResponseDTO carries the outer part, and DataDTO carries
 * the payload, whose retDocList holds one RetDocDTO per document. Unlike the retailer address
 * DTOs, no field here carries @SerializedName, so each field name must itself match the key in the
 * reply.
 */
package com.zalmevex.apblib.retdocs.repository.remote;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import java.util.List;

/**
 * The retailer's documents as the server lists them.
 */
public class RetDocModelDTO extends CommonResponseDTO<RetDocModelDTO.DataDTO> {

    /**
     * RetDocDTOConvertor.convertList takes retDocList from here.
     */
    public static class DataDTO {

        /**
         * Null when no list is given. convertList turns a null here into an empty list.
         */
        private List<RetDocDTO> retDocList;

        public List<RetDocDTO> getRetDocList() {
            return retDocList;
        }

        public void setRetDocList(List<RetDocDTO> retDocList) {
            this.retDocList = retDocList;
        }
    }

    /**
     * One document as the server lists it. Its seventeen fields match RetDocDetailModel one for
     * one, and RetDocDTOConvertor copies them across.
     */
    public static class RetDocDTO {

        private String docID;

        private String docLabel;

        /**
         * A primitive int, so a code that was never set is 0 rather than null, and
         * RetDocDetailModel.isPending counts 0 as pending.
         */
        private int docStatusCode;

        /**
         * Both converters pass this list object on unchanged.
         */
        private List<String> documentNames;

        private String documentURL;

        /**
         * Dates and times stay strings through both converters. No layer shown here parses them.
         */
        private String expiryDate;

        /**
         * The boxed Boolean and Integer fields keep null for a missing value, and both converters
         * carry that null through unchanged.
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

        /**
         * A count kept for each document, separate from the skipCount in
         * ForceUploadCheckModel.DataDTO.
         */
        private Integer skipsLeft;

        private String uploadStatus;

        public String getDocID() {
            return docID;
        }

        public void setDocID(String docID) {
            this.docID = docID;
        }

        public String getDocLabel() {
            return docLabel;
        }

        public void setDocLabel(String docLabel) {
            this.docLabel = docLabel;
        }

        public int getDocStatusCode() {
            return docStatusCode;
        }

        public void setDocStatusCode(int docStatusCode) {
            this.docStatusCode = docStatusCode;
        }

        public List<String> getDocumentNames() {
            return documentNames;
        }

        public void setDocumentNames(List<String> documentNames) {
            this.documentNames = documentNames;
        }

        public String getDocumentURL() {
            return documentURL;
        }

        public void setDocumentURL(String documentURL) {
            this.documentURL = documentURL;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public Boolean getExpiryStatus() {
            return expiryStatus;
        }

        public void setExpiryStatus(Boolean expiryStatus) {
            this.expiryStatus = expiryStatus;
        }

        public Integer getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(Integer expiryTime) {
            this.expiryTime = expiryTime;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getLastUpdatedDt() {
            return lastUpdatedDt;
        }

        public void setLastUpdatedDt(String lastUpdatedDt) {
            this.lastUpdatedDt = lastUpdatedDt;
        }

        public Boolean getMandatory() {
            return mandatory;
        }

        public void setMandatory(Boolean mandatory) {
            this.mandatory = mandatory;
        }

        public Integer getMaxNumber() {
            return maxNumber;
        }

        public void setMaxNumber(Integer maxNumber) {
            this.maxNumber = maxNumber;
        }

        public Boolean getRejectionStatus() {
            return rejectionStatus;
        }

        public void setRejectionStatus(Boolean rejectionStatus) {
            this.rejectionStatus = rejectionStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Boolean getShouldBeShownAsMandatoryOnUI() {
            return shouldBeShownAsMandatoryOnUI;
        }

        public void setShouldBeShownAsMandatoryOnUI(Boolean shouldBeShownAsMandatoryOnUI) {
            this.shouldBeShownAsMandatoryOnUI = shouldBeShownAsMandatoryOnUI;
        }

        public Integer getSkipsLeft() {
            return skipsLeft;
        }

        public void setSkipsLeft(Integer skipsLeft) {
            this.skipsLeft = skipsLeft;
        }

        public String getUploadStatus() {
            return uploadStatus;
        }

        public void setUploadStatus(String uploadStatus) {
            this.uploadStatus = uploadStatus;
        }
    }
}
