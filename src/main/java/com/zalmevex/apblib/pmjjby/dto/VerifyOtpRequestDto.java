/*
 * Holds two nested reply types and has no members of its own. The payment data is Parcelable: its
 * Parcel constructor reads the six strings in the same order that writeToParcel writes them, and
 * CREATOR lets Android rebuild it from a Bundle. The payment request id reply carries a single
 * string. No setters are shown, so the fields are only read through the getters here.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class VerifyOtpRequestDto {
    /** The reply of a scheme premium payment: the payment made (data). */
    public static class PmjjByPaymentResponceDto {
        /**
         * The payment made: its purpose (code and reference), the partner's reference, the bank's
         * transaction id and date, and the amount. It travels to the result screen in a Bundle.
         */
        public static class Data implements android.os.Parcelable {
            private String purposeCode;
            private String purposeRefNo;
            private String partnerRefNo;
            private String transactionId;
            private String transactionDate;
            private String totalTxnAmount;

            public Data() {
            }

            /**
             * Fields are read in exactly the order writeToParcel writes them; Parcel has no keys,
             * so reordering either side would put each value into the wrong field.
             */
            protected Data(android.os.Parcel in) {
                purposeCode = in.readString();
                purposeRefNo = in.readString();
                partnerRefNo = in.readString();
                transactionId = in.readString();
                transactionDate = in.readString();
                totalTxnAmount = in.readString();
            }

            public String getPurposeCode() {
                return purposeCode;
            }

            public String getPurposeRefNo() {
                return purposeRefNo;
            }

            public String getPartnerRefNo() {
                return partnerRefNo;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public String getTransactionDate() {
                return transactionDate;
            }

            public String getTotalTxnAmount() {
                return totalTxnAmount;
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
                // The order here must match the Parcel constructor field for field.
                dest.writeString(purposeCode);
                dest.writeString(purposeRefNo);
                dest.writeString(partnerRefNo);
                dest.writeString(transactionId);
                dest.writeString(transactionDate);
                dest.writeString(totalTxnAmount);
            }

            @Override
            public int describeContents() {
                // Zero means the parcel holds no file descriptors or other special objects.
                return 0;
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild Data from a Parcel,
             * and uses newArray when it rebuilds arrays of Data.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(android.os.Parcel in) {
                    return new Data(in);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
        /**
         * Stays null until something fills it, so callers of getData must handle null.
         */
        private Data data;

        public Data getData() {
            return data;
        }
    }
    public static class PrIdGeneratorResponceDto {
        /**
         * Within this class, Data names the nested PrIdGeneratorResponceDto.Data below, not the
         * Parcelable payment Data, because a member class shadows the outer one.
         */
        private Data data;

        public Data getData() {
            return data;
        }
        /**
         * The data block of the reply: the payment request id that the payment goes on with.
         */
        public static class Data {
            private String prId;

            public String getPrId() {
                return prId;
            }
        }
    }
}
