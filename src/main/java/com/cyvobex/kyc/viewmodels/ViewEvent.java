/*
 * Defines a family of immutable event objects, one nested final class per kind of action, each
 * carrying the inputs that action needs. Every subclass reaches the base through the marker
 * constructor with null. Every subclass rejects null for its non-primitive required fields at
 * construction through Intrinsics checks, so a bad argument fails at once instead of later. Each
 * one implements value equality, hashing and a readable toString over all its fields, so two
 * events of the same kind with equal fields compare equal and hash alike. SubmitOrderEvent is the
 * only one with a field that may hold null.
 */
package com.cyvobex.kyc.viewmodels;

import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.data.models.OtpRequestModel;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base type with no state; its no-argument constructor is private, so subclasses enter through the
 * marker constructor below.
 */
public abstract class ViewEvent {
    private ViewEvent() {
    }

    /**
     * The marker argument is ignored; every nested event passes null for it.
     */
    public ViewEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds one boolean and exposes no getter for it, so the flag is observable only through
     * equals, hashCode and toString.
     */
    public static final class ConfigFetchEvent extends ViewEvent {
        private final boolean flag;

        public ConfigFetchEvent(boolean flag) {
            super(null);
            this.flag = flag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfigFetchEvent)) {
                return false;
            }
            return this.flag == ((ConfigFetchEvent) other).flag;
        }

        @Override
        public int hashCode() {
            // A true flag hashes to 1 and false to 0, so the only two distinct events of this kind
            // never share a hash.
            boolean flag = this.flag;
            if (flag) {
                return 1;
            }
            return flag ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ConfigFetchEvent(boolean=" + this.flag + ')';
        }
    }

    /**
     * Keeps the mobile number string exactly as given; nothing here checks its format, only that
     * it is not null.
     */
    public static final class FetchOperatorEvent extends ViewEvent {
        private final String mobileNumber;

        public FetchOperatorEvent(String mobileNumber) {
            super(null);
            // checkNotNullParameter throws immediately when a null reaches this constructor, for
            // example from Java code.
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            this.mobileNumber = mobileNumber;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchOperatorEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.mobileNumber, ((FetchOperatorEvent) other).mobileNumber);
        }

        @Override
        public int hashCode() {
            // Hashing the number alone keeps hashCode consistent with equals, which compares only
            // the number.
            return this.mobileNumber.hashCode();
        }

        @Override
        public String toString() {
            return "FetchOperatorEvent(mobileNumber=" + this.mobileNumber + ')';
        }
    }

    /**
     * Carries a pin code, the pinCodeFor string and an int retryFlag; the five-argument
     * constructor lets a caller omit retryFlag.
     */
    public static final class PinCodeEvent extends ViewEvent {
        private final String pinCode;
        private final String pinCodeFor;
        private final int retryFlag;

        public PinCodeEvent(String pinCode, String pinCodeFor, int retryFlag) {
            super(null);
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            Intrinsics.checkNotNullParameter(pinCodeFor, "pinCodeFor");
            this.pinCode = pinCode;
            this.pinCodeFor = pinCodeFor;
            this.retryFlag = retryFlag;
        }

        // Default-argument constructor: bit 4 of the mask makes retryFlag 0.
        public PinCodeEvent(String pinCode, String pinCodeFor, int retryFlag, int mask, DefaultConstructorMarker marker) {
            // With mask 4 and retryFlag 3 the stored flag is 0; with mask 0 it stays 3. No other
            // mask bit is read, so pinCode and pinCodeFor always pass through and must be
            // non-null.
            this(pinCode, pinCodeFor, (mask & 4) != 0 ? 0 : retryFlag);
        }

        public final String getPinCode() {
            return this.pinCode;
        }

        public final String getPinCodeFor() {
            return this.pinCodeFor;
        }

        public final int getRetryFlag() {
            return this.retryFlag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PinCodeEvent)) {
                return false;
            }
            PinCodeEvent pinCodeEvent = (PinCodeEvent) other;
            // All three fields must match; the int flag is compared directly, the strings by
            // content.
            return Intrinsics.areEqual(this.pinCode, pinCodeEvent.pinCode) && Intrinsics.areEqual(this.pinCodeFor, pinCodeEvent.pinCodeFor) && this.retryFlag == pinCodeEvent.retryFlag;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31: with string hashes a and b
            // and retryFlag 2 the result is (a*31 + b)*31 + 2, wrapping on int overflow.
            return (((this.pinCode.hashCode() * 31) + this.pinCodeFor.hashCode()) * 31) + this.retryFlag;
        }

        @Override
        public String toString() {
            return "PinCodeEvent(pinCode=" + this.pinCode + ", pinCodeFor=" + this.pinCodeFor + ", retryFlag=" + this.retryFlag + ')';
        }
    }

    /**
     * Carries one lob string, stored unchanged after the null check.
     */
    public static final class LobSetterEvent extends ViewEvent {
        private final String lob;

        public LobSetterEvent(String lob) {
            super(null);
            Intrinsics.checkNotNullParameter(lob, "lob");
            this.lob = lob;
        }

        public final String getLob() {
            return this.lob;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LobSetterEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.lob, ((LobSetterEvent) other).lob);
        }

        @Override
        public int hashCode() {
            return this.lob.hashCode();
        }

        @Override
        public String toString() {
            return "LobSetterEvent(lob=" + this.lob + ')';
        }
    }

    /**
     * Carries one gstin string; no length or format check happens here.
     */
    public static final class GSTINChangedEvent extends ViewEvent {
        private final String gstin;

        public GSTINChangedEvent(String gstin) {
            super(null);
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            this.gstin = gstin;
        }

        public final String getGstin() {
            return this.gstin;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GSTINChangedEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.gstin, ((GSTINChangedEvent) other).gstin);
        }

        @Override
        public int hashCode() {
            return this.gstin.hashCode();
        }

        @Override
        public String toString() {
            return "GSTINChangedEvent(gstin=" + this.gstin + ')';
        }
    }

    /**
     * Holds the whole otpMessage text as given; this class extracts no code from it.
     */
    public static final class AutoReadOtpEvent extends ViewEvent {
        private final String otpMessage;

        public AutoReadOtpEvent(String otpMessage) {
            super(null);
            Intrinsics.checkNotNullParameter(otpMessage, "otpMessage");
            this.otpMessage = otpMessage;
        }

        public final String getOtpMessage() {
            return this.otpMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AutoReadOtpEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.otpMessage, ((AutoReadOtpEvent) other).otpMessage);
        }

        @Override
        public int hashCode() {
            return this.otpMessage.hashCode();
        }

        @Override
        public String toString() {
            return "AutoReadOtpEvent(otpMessage=" + this.otpMessage + ')';
        }
    }

    public static final class SubmitOrderEvent extends ViewEvent {
        private final String cartId;
        /**
         * The list is stored by reference, not copied, so later changes to it through the caller's
         * reference also change equals, hashCode and toString for this event.
         */
        private final ArrayList<String> cartSubIds;
        /**
         * The only nullable field; the main constructor does not null-check it, while the other
         * five fields are checked.
         */
        private final String commonKycConsentTxt;
        private final String customerTnC;
        private final KycFormData formData;
        private final String posTnC;

        // Default-argument constructor: bit 0x20 of the mask makes commonKycConsentTxt null.
        public SubmitOrderEvent(String cartId, ArrayList cartSubIds, KycFormData formData, String customerTnC, String posTnC, String commonKycConsentTxt, int mask, DefaultConstructorMarker marker) {
            // Passing mask 0x20 stores null for the consent text whatever value was given; the
            // other five arguments pass through and are still null-checked by the main
            // constructor.
            this(cartId, cartSubIds, formData, customerTnC, posTnC, (mask & 0x20) != 0 ? null : commonKycConsentTxt);
        }

        public SubmitOrderEvent(String cartId, ArrayList<String> cartSubIds, KycFormData formData, String customerTnC, String posTnC, String commonKycConsentTxt) {
            super(null);
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            Intrinsics.checkNotNullParameter(cartSubIds, "cartSubIds");
            Intrinsics.checkNotNullParameter(formData, "formData");
            Intrinsics.checkNotNullParameter(customerTnC, "customerTnC");
            Intrinsics.checkNotNullParameter(posTnC, "posTnC");
            this.cartId = cartId;
            this.cartSubIds = cartSubIds;
            this.formData = formData;
            this.customerTnC = customerTnC;
            this.posTnC = posTnC;
            this.commonKycConsentTxt = commonKycConsentTxt;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public final ArrayList<String> getCartSubIds() {
            return this.cartSubIds;
        }

        public final String getCommonKycConsentTxt() {
            return this.commonKycConsentTxt;
        }

        public final String getCustomerTnC() {
            return this.customerTnC;
        }

        public final KycFormData getFormData() {
            return this.formData;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubmitOrderEvent)) {
                return false;
            }
            SubmitOrderEvent submitOrderEvent = (SubmitOrderEvent) other;
            // The sub-id lists compare element by element in order, and a null consent text equals
            // only another null consent text.
            return Intrinsics.areEqual(this.cartId, submitOrderEvent.cartId) && Intrinsics.areEqual(this.cartSubIds, submitOrderEvent.cartSubIds) && Intrinsics.areEqual(this.formData, submitOrderEvent.formData) && Intrinsics.areEqual(this.customerTnC, submitOrderEvent.customerTnC) && Intrinsics.areEqual(this.posTnC, submitOrderEvent.posTnC) && Intrinsics.areEqual(this.commonKycConsentTxt, submitOrderEvent.commonKycConsentTxt);
        }

        public final String getPosTnC() {
            return this.posTnC;
        }

        @Override
        public int hashCode() {
            // The five required fields are folded with multiplier 31, and the running value is
            // multiplied by 31 once more so the consent text can be added last.
            int hashCode = ((((((((this.cartId.hashCode() * 31) + this.cartSubIds.hashCode()) * 31) + this.formData.hashCode()) * 31) + this.customerTnC.hashCode()) * 31) + this.posTnC.hashCode()) * 31;
            String consentText = this.commonKycConsentTxt;
            // A null consent text adds 0, so an event without it hashes to exactly the
            // 31-multiplied partial value computed above.
            return hashCode + (consentText == null ? 0 : consentText.hashCode());
        }

        @Override
        public String toString() {
            return "SubmitOrderEvent(cartId=" + this.cartId + ", cartSubIds=" + this.cartSubIds + ", formData=" + this.formData + ", customerTnC=" + this.customerTnC + ", posTnC=" + this.posTnC + ", commonKycConsentTxt=" + this.commonKycConsentTxt + ')';
        }
    }

    /**
     * Wraps a single OtpRequestModel; equality and hashing rely on that model's own equals and
     * hashCode.
     */
    public static final class OtpEvent extends ViewEvent {
        private final OtpRequestModel otpRequestModel;

        public OtpEvent(OtpRequestModel otpRequestModel) {
            super(null);
            Intrinsics.checkNotNullParameter(otpRequestModel, "otpRequestModel");
            this.otpRequestModel = otpRequestModel;
        }

        public final OtpRequestModel getOtpRequestModel() {
            return this.otpRequestModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OtpEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.otpRequestModel, ((OtpEvent) other).otpRequestModel);
        }

        @Override
        public int hashCode() {
            return this.otpRequestModel.hashCode();
        }

        @Override
        public String toString() {
            return "OtpEvent(otpRequestModel=" + this.otpRequestModel + ')';
        }
    }

    public static final class SafoLinkEvent extends ViewEvent {
        private final String leadId;
        private final String mobileNumber;

        public SafoLinkEvent(String leadId, String mobileNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(leadId, "leadId");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            this.leadId = leadId;
            this.mobileNumber = mobileNumber;
        }

        public final String getLeadId() {
            return this.leadId;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SafoLinkEvent)) {
                return false;
            }
            SafoLinkEvent safoLinkEvent = (SafoLinkEvent) other;
            return Intrinsics.areEqual(this.leadId, safoLinkEvent.leadId) && Intrinsics.areEqual(this.mobileNumber, safoLinkEvent.mobileNumber);
        }

        @Override
        public int hashCode() {
            // For example, leadId hash h1 and mobileNumber hash h2 give h1*31 + h2, so swapping
            // the two strings generally changes the hash.
            return (this.leadId.hashCode() * 31) + this.mobileNumber.hashCode();
        }

        @Override
        public String toString() {
            return "SAFOLinkEvent(leadId=" + this.leadId + ", mobileNumber=" + this.mobileNumber + ')';
        }
    }
}
