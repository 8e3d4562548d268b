/*
 * Defines the fixed key names used by this bridge package and exposes each through a string getter
 * on the single Companion instance, reached as Keys.companion. Because the interface has no access
 * modifier, only classes in this package can see it. Every getter returns the literal key text.
 * For every key except isProduction, that text equals the field name; isProduction yields
 * "production". The getters named isX return a key string, not a boolean flag, so callers use them
 * to look values up rather than to test a condition.
 */
package com.zalmevex.apblib.reactnative.bridge;

/**
 * Declares no methods; its one member is the companion field.
 */
interface Keys {
    /**
     * Interface fields are implicitly public, static and final, so Keys.companion always refers to
     * the same Companion.INSTANCE object.
     */
    Companion companion = Companion.INSTANCE;

    /**
     * Holds each key in a private static field and offers an instance getter for it. Because the
     * fields are static, every getter returns the same text whichever instance is used, and the
     * private constructor leaves INSTANCE as the only one.
     */
    final class Companion {
        /**
         * Built during class initialisation, before the static block below runs. This is harmless
         * because the constructor reads no fields and the getters read them at call time, after
         * initialisation has finished.
         */
        static final Companion INSTANCE = new Companion();
        /**
         * These fields have no initialisers and are assigned in the static block, so they are not
         * compile-time constants and are not inlined into callers. Their values are read through
         * the getters at run time.
         */
        private static final String bbpsChannel;
        private static final String actorId;
        private static final String agentId;
        private static final String feSessionId;
        private static final String customerId;
        private static final String customerName;
        private static final String geoCode;
        private static final String bbpsRefNo;
        private static final String bbpsRefNumber;
        private static final String dueAmount;
        private static final String billAmount;
        private static final String conFee;
        private static final String retailerBalance;
        private static final String latitude;
        private static final String longitude;
        private static final String postalCode;
        private static final String terminalId;
        private static final String txnDateTime;
        private static final String txnId;
        private static final String voltTxnId;
        private static final String reqType;
        private static final String isTimeOut;
        private static final String ccf;
        private static final String isProduction;
        private static final String billerName;
        private static final String isBBPS;
        private static final String customerMobileNo;
        private static final String reference1;
        private static final String reference2;
        private static final String reference3;
        private static final String reference4;
        private static final String reference5;
        private static final String isSuccess;
        private static final String ref5Label;
        private static final String ref5Value;
        private static final String ref1Label;
        private static final String ref2Value;
        private static final String ref2Label;
        private static final String ref3Value;
        private static final String ref3Label;
        private static final String ref4Value;
        private static final String ref4Label;
        private static final String ref1Value;

        static {
            // Assigns every key exactly once. The order differs from the declaration order, which
            // has no effect because nothing reads the fields before the block ends. A new blank
            // static final field must also be assigned here, or the class fails to compile.
            feSessionId = "feSessionId";
            customerId = "customerId";
            actorId = "actorId";
            customerName = "customerName";
            geoCode = "geoCode";
            postalCode = "postalCode";
            agentId = "agentId";
            reqType = "reqType";
            bbpsChannel = "bbpsChannel";
            latitude = "latitude";
            longitude = "longitude";
            retailerBalance = "retailerBalance";
            bbpsRefNo = "bbpsRefNo";
            voltTxnId = "voltTxnId";
            txnDateTime = "txnDateTime";
            isBBPS = "isBBPS";
            billerName = "billerName";
            customerMobileNo = "customerMobileNo";
            billAmount = "billAmount";
            conFee = "conFee";
            bbpsRefNumber = "bbpsRefNumber";
            txnId = "txnId";
            isSuccess = "isSuccess";
            ccf = "ccf";
            dueAmount = "dueAmount";
            isTimeOut = "isTimeOut";
            reference1 = "reference1";
            reference2 = "reference2";
            reference3 = "reference3";
            reference4 = "reference4";
            reference5 = "reference5";
            ref1Label = "ref1Label";
            ref5Label = "ref5Label";
            ref2Label = "ref2Label";
            ref3Label = "ref3Label";
            ref4Label = "ref4Label";
            ref1Value = "ref1Value";
            ref2Value = "ref2Value";
            ref3Value = "ref3Value";
            ref4Value = "ref4Value";
            ref5Value = "ref5Value";
            terminalId = "terminalId";
            // The one key whose text differs from its field name: isProduction() gives
            // "production", so a map written with the key "isProduction" would not match it.
            isProduction = "production";
        }

        /**
         * Private so that INSTANCE remains the sole instance.
         */
        private Companion() {
        }

        public final String getBbpsChannel() {
            return bbpsChannel;
        }

        public final String getActorId() {
            return actorId;
        }

        public final String getAgentId() {
            return agentId;
        }

        public final String getFeSessionId() {
            return feSessionId;
        }

        public final String getCustomerId() {
            return customerId;
        }

        public final String getCustomerName() {
            return customerName;
        }

        public final String getGeoCode() {
            return geoCode;
        }

        public final String getBbpsRefNo() {
            return bbpsRefNo;
        }

        /**
         * bbpsRefNumber and bbpsRefNo have different text, so getBbpsRefNumber and getBbpsRefNo
         * address two different entries.
         */
        public final String getBbpsRefNumber() {
            return bbpsRefNumber;
        }

        public final String getDueAmount() {
            return dueAmount;
        }

        public final String getBillAmount() {
            return billAmount;
        }

        public final String getConFee() {
            return conFee;
        }

        public final String getRetailerBalance() {
            return retailerBalance;
        }

        public final String getLatitude() {
            return latitude;
        }

        public final String getLongitude() {
            return longitude;
        }

        public final String getPostalCode() {
            return postalCode;
        }

        public final String getTerminalId() {
            return terminalId;
        }

        public final String getTxnDateTime() {
            return txnDateTime;
        }

        public final String getTxnId() {
            return txnId;
        }

        public final String getVoltTxnId() {
            return voltTxnId;
        }

        public final String getReqType() {
            return reqType;
        }

        /**
         * Returns the key text "isTimeOut", not a timeout state; isProduction, isBBPS and
         * isSuccess behave the same way.
         */
        public final String isTimeOut() {
            return isTimeOut;
        }

        public final String getCcf() {
            return ccf;
        }

        public final String isProduction() {
            return isProduction;
        }

        public final String getBillerName() {
            return billerName;
        }

        public final String isBBPS() {
            return isBBPS;
        }

        public final String getCustomerMobileNo() {
            return customerMobileNo;
        }

        /**
         * The referenceN keys are separate from the refNLabel and refNValue keys below; each N
         * from 1 to 5 has all three.
         */
        public final String getReference1() {
            return reference1;
        }

        public final String getReference2() {
            return reference2;
        }

        public final String getReference3() {
            return reference3;
        }

        public final String getReference4() {
            return reference4;
        }

        public final String getReference5() {
            return reference5;
        }

        public final String isSuccess() {
            return isSuccess;
        }

        public final String getRef5Label() {
            return ref5Label;
        }

        public final String getRef5Value() {
            return ref5Value;
        }

        public final String getRef1Label() {
            return ref1Label;
        }

        public final String getRef2Value() {
            return ref2Value;
        }

        public final String getRef2Label() {
            return ref2Label;
        }

        public final String getRef3Value() {
            return ref3Value;
        }

        public final String getRef3Label() {
            return ref3Label;
        }

        public final String getRef4Value() {
            return ref4Value;
        }

        public final String getRef4Label() {
            return ref4Label;
        }

        public final String getRef1Value() {
            return ref1Value;
        }
    }
}
