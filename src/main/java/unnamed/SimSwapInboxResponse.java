/*
 * Models a JSON response for a SIM swap inbox that Gson fills by reflection using the
 * SerializedName keys. The top level holds error, result and status objects, and the result holds
 * paging numbers and a list of CAF records. No setters or constructors are declared, so instances
 * come from deserialization, and any key missing from the JSON leaves its field null. Every class
 * defines equality and a hash over all of its fields, and the CAF record adds display helpers that
 * map nulls and codes to fixed strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class SimSwapInboxResponse {
    /**
     * Null when the JSON has no error key; the getter returns it as is, so callers must check for
     * null.
     */
    @SerializedName("error")
    private SimSwapInboxError error;

    @SerializedName("result")
    private SimSwapInboxResult result;

    @SerializedName("status")
    private SimSwapInboxStatus status;

    public final SimSwapInboxError getError() {
        return error;
    }

    public final SimSwapInboxResult getResult() {
        return result;
    }

    public final SimSwapInboxStatus getStatus() {
        return status;
    }

    /**
     * Two responses are equal only when Intrinsics.c accepts each of the three field pairs,
     * checked in error, result, status order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimSwapInboxResponse)) return false;
        SimSwapInboxResponse that = (SimSwapInboxResponse) other;
        if (!Intrinsics.c(error, that.error)) return false;
        if (!Intrinsics.c(result, that.result)) return false;
        if (!Intrinsics.c(status, that.status)) return false;
        return true;
    }

    /**
     * Folds the three fields as ((e*31)+r)*31+s, with 0 standing for any null field. With all
     * fields null the result is 0, and with only status set the result is status.hashCode().
     */
    @Override
    public int hashCode() {
        int errorHash = (this.error == null ? 0 : this.error.hashCode()) * 31;
        int resultHash = errorHash + (this.result == null ? 0 : this.result.hashCode());
        return (resultHash * 31) + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public String toString() {
        return "SimSwapInboxSimSwapInboxResponse(error=" + this.error + ", result=" + this.result + ", status=" + this.status + ")";
    }

    /**
     * Holds the statusCode and statusMessage pair from the JSON; both getters may return null.
     */
    public static final class SimSwapInboxStatus {
        @SerializedName("statusCode")
        private String code;

        @SerializedName("statusMessage")
        private String message;

        public final String getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SimSwapInboxStatus)) return false;
            SimSwapInboxStatus that = (SimSwapInboxStatus) other;
            if (!Intrinsics.c(code, that.code)) return false;
            if (!Intrinsics.c(message, that.message)) return false;
            return true;
        }

        /**
         * Example: code "a" (hash 97) with a null message gives 97*31 + 0 = 3007.
         */
        @Override
        public int hashCode() {
            int codeHash = (this.code == null ? 0 : this.code.hashCode()) * 31;
            return codeHash + (this.message == null ? 0 : this.message.hashCode());
        }

        @Override
        public String toString() {
            return "SimSwapInboxStatus(statusCode=" + this.code + ", statusMessage=" + this.message + ")";
        }
    }

    /**
     * errorCode has no getter and is read only by equals, hashCode and toString; getErrorMessage
     * may return null.
     */
    public static final class SimSwapInboxError {
        @SerializedName("errorCode")
        private String errorCode;

        @SerializedName("errorMessage")
        private String errorMessage;

        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SimSwapInboxError)) return false;
            SimSwapInboxError that = (SimSwapInboxError) other;
            if (!Intrinsics.c(errorCode, that.errorCode)) return false;
            if (!Intrinsics.c(errorMessage, that.errorMessage)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int codeHash = (this.errorCode == null ? 0 : this.errorCode.hashCode()) * 31;
            return codeHash + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        }

        @Override
        public String toString() {
            return "SimSwapInboxError(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
        }
    }

    /**
     * Page numbers arrive as boxed Integers, so getPageNumber and getTotalNoOfPages return null
     * rather than 0 when their keys are absent. fromDate, toDate and pageSize have no getters.
     */
    public static final class SimSwapInboxResult {
        @SerializedName("cafList")
        private ArrayList<SimSwapInboxCaf> cafs;

        @SerializedName("pageNumber")
        private Integer pageNumber;

        @SerializedName("totalNoOfPages")
        private Integer totalNoOfPages;

        @SerializedName("fromDate")
        private String fromDate;

        @SerializedName("pageSize")
        private Integer pageSize;

        @SerializedName("toDate")
        private String toDate;

        /**
         * Returns the deserialized list itself, so any change a caller makes is also seen by
         * equals, hashCode and later callers. It is null when cafList is absent.
         */
        public final ArrayList<SimSwapInboxCaf> getCafs() {
            return cafs;
        }

        public final Integer getPageNumber() {
            return pageNumber;
        }

        public final Integer getTotalNoOfPages() {
            return totalNoOfPages;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SimSwapInboxResult)) return false;
            SimSwapInboxResult that = (SimSwapInboxResult) other;
            if (!Intrinsics.c(cafs, that.cafs)) return false;
            if (!Intrinsics.c(fromDate, that.fromDate)) return false;
            if (!Intrinsics.c(pageNumber, that.pageNumber)) return false;
            if (!Intrinsics.c(pageSize, that.pageSize)) return false;
            if (!Intrinsics.c(toDate, that.toDate)) return false;
            if (!Intrinsics.c(totalNoOfPages, that.totalNoOfPages)) return false;
            return true;
        }

        /**
         * Hashes in the order that equals compares and toString prints (cafs, fromDate,
         * pageNumber, pageSize, toDate, totalNoOfPages), not in declaration order. Each null
         * contributes 0 before the next multiply by 31.
         */
        @Override
        public int hashCode() {
            int hash = (this.cafs == null ? 0 : this.cafs.hashCode()) * 31;
            hash += (this.fromDate == null ? 0 : this.fromDate.hashCode());
            hash = (hash * 31) + (this.pageNumber == null ? 0 : this.pageNumber.hashCode());
            hash = (hash * 31) + (this.pageSize == null ? 0 : this.pageSize.hashCode());
            hash = (hash * 31) + (this.toDate == null ? 0 : this.toDate.hashCode());
            return (hash * 31) + (this.totalNoOfPages == null ? 0 : this.totalNoOfPages.hashCode());
        }

        @Override
        public String toString() {
            return "SimSwapInboxResult(cafList=" + this.cafs + ", fromDate=" + this.fromDate + ", pageNumber=" + this.pageNumber + ", pageSize=" + this.pageSize + ", toDate=" + this.toDate + ", totalNoOfPages=" + this.totalNoOfPages + ")";
        }

        /**
         * One inbox record. Every field is a String taken verbatim from the JSON, and only the
         * helper getters below replace null or coded values with other text.
         */
        public static final class SimSwapInboxCaf {
            @SerializedName("cafGenerationDate")
            private String cafGenerationDate;

            @SerializedName("cafNumber")
            private String cafNumber;

            @SerializedName("customerName")
            private String customerName;

            @SerializedName("failureReason")
            private String failureReason;

            @SerializedName("haEkyc")
            private String haEkyc;

            @SerializedName("modifiedDate")
            private String modifiedDate;

            @SerializedName("msisdn")
            private String msisdn;

            @SerializedName("performaNo")
            private String performaNo;

            @SerializedName("productType")
            private String productType;

            @SerializedName("retailerLoginId")
            private String retailerLoginId;

            @SerializedName("status")
            private String status;

            /**
             * Maps haEkyc without regard to case, checking Y, then N, then H. "y" gives "EKYC",
             * "N" gives "DKYC" and "h" gives "EKYC-HA", while null, empty or any other value such
             * as "YES" gives "NA".
             */
            public final String getKycType() {
                boolean isEkyc = false;
                boolean isDkyc = false;
                boolean isHaEkyc = false;
                // Each comparison is guarded so that a null haEkyc leaves every flag false and
                // control falls through to the final "NA".
                if (haEkyc != null) {
                    isEkyc = StringsKt.equals(haEkyc, "Y", true);
                }
                if (isEkyc) {
                    return "EKYC";
                }
                if (haEkyc != null) {
                    isDkyc = StringsKt.equals(haEkyc, "N", true);
                }
                if (isDkyc) {
                    return "DKYC";
                }
                if (haEkyc != null) {
                    isHaEkyc = StringsKt.equals(haEkyc, "H", true);
                }
                return isHaEkyc ? "EKYC-HA" : "NA";
            }

            public final String getCafNumber() {
                return cafNumber;
            }

            public final String getCustomerName() {
                return customerName;
            }

            /**
             * Drops everything from the last colon on, or keeps the whole string when there is no
             * colon: "ab:cd:ef" gives "ab:cd" and "abc" stays "abc". A null field gives an empty
             * string rather than null.
             */
            public final String getCafGenerationDatePart() {
                String datePart = cafGenerationDate;
                if (datePart != null) {
                    // The third argument is what substringBeforeLast returns when the delimiter is
                    // missing, which here is the original string.
                    String part = StringsKt.substringBeforeLast(datePart, ":", datePart);
                    if (part != null) {
                        return part;
                    }
                }
                return "";
            }

            public final String getMsisdn() {
                return msisdn;
            }

            /**
             * Checks all eleven fields, with performaNo last even though it is declared in the
             * middle; hashCode and toString use the same order.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof SimSwapInboxCaf)) return false;
                SimSwapInboxCaf that = (SimSwapInboxCaf) other;
                if (!Intrinsics.c(cafGenerationDate, that.cafGenerationDate)) return false;
                if (!Intrinsics.c(cafNumber, that.cafNumber)) return false;
                if (!Intrinsics.c(customerName, that.customerName)) return false;
                if (!Intrinsics.c(failureReason, that.failureReason)) return false;
                if (!Intrinsics.c(haEkyc, that.haEkyc)) return false;
                if (!Intrinsics.c(modifiedDate, that.modifiedDate)) return false;
                if (!Intrinsics.c(msisdn, that.msisdn)) return false;
                if (!Intrinsics.c(productType, that.productType)) return false;
                if (!Intrinsics.c(retailerLoginId, that.retailerLoginId)) return false;
                if (!Intrinsics.c(status, that.status)) return false;
                if (!Intrinsics.c(performaNo, that.performaNo)) return false;
                return true;
            }

            public final String getPerformaNo() {
                return performaNo;
            }

            public final String getProductType() {
                return productType;
            }

            public final String getRetailerLoginId() {
                return retailerLoginId;
            }

            /**
             * Starts from cafGenerationDate times 31 and folds each later field in as hash*31 +
             * fieldHash, counting null as 0. Java int overflow wraps silently, so long field
             * values still give a valid hash.
             */
            @Override
            public int hashCode() {
                int hash = (this.cafGenerationDate == null ? 0 : this.cafGenerationDate.hashCode()) * 31;
                hash += (this.cafNumber == null ? 0 : this.cafNumber.hashCode());
                hash = (hash * 31) + (this.customerName == null ? 0 : this.customerName.hashCode());
                hash = (hash * 31) + (this.failureReason == null ? 0 : this.failureReason.hashCode());
                hash = (hash * 31) + (this.haEkyc == null ? 0 : this.haEkyc.hashCode());
                hash = (hash * 31) + (this.modifiedDate == null ? 0 : this.modifiedDate.hashCode());
                hash = (hash * 31) + (this.msisdn == null ? 0 : this.msisdn.hashCode());
                hash = (hash * 31) + (this.productType == null ? 0 : this.productType.hashCode());
                hash = (hash * 31) + (this.retailerLoginId == null ? 0 : this.retailerLoginId.hashCode());
                hash = (hash * 31) + (this.status == null ? 0 : this.status.hashCode());
                return (hash * 31) + (this.performaNo == null ? 0 : this.performaNo.hashCode());
            }

            public final String getStatus() {
                return status;
            }

            /**
             * Only null is replaced by "NA"; an empty string is returned unchanged, whereas
             * getKycType also maps unknown codes to "NA".
             */
            public final String getFailureReasonOrDefault() {
                return this.failureReason == null ? "NA" : this.failureReason;
            }

            /**
             * Prints every field in the same order as equals, with a null field shown as the text
             * null.
             */
            @Override
            public String toString() {
                return "SimSwapInboxCaf(cafGenerationDate=" + this.cafGenerationDate + ", cafNumber=" + this.cafNumber + ", customerName=" + this.customerName + ", failureReason=" + this.failureReason + ", haEkyc=" + this.haEkyc + ", modifiedDate=" + this.modifiedDate + ", msisdn=" + this.msisdn + ", productType=" + this.productType + ", retailerLoginId=" + this.retailerLoginId + ", status=" + this.status + ", performaNo=" + this.performaNo + ")";
            }
        }
    }
}
