/*
 * Defines a family of value objects under one abstract base, with one nested final class for each
 * kind of event. Each class holds the arguments of its constructor in private fields, checks at
 * construction the ones it requires to be non-null, and then only reads them. All but EmptyEvent
 * implement equals, a hashCode built by the multiply-by-31 chain over the same fields in
 * declaration order, and a toString that names the class and every field. Several classes add a
 * Kotlin default-argument constructor that takes a bitmask and a marker, fills in defaults for the
 * omitted values, and then hands off to the full constructor.
 */
package com.cyvobex.cart.viewmodel;

import com.cyvobex.cart.data.models.CartCheckoutRequest;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.FetchCartResponse;
import com.cyvobex.cart.data.models.SlotBookingOtpRequest;
import com.cyvobex.cart.data.models.dth_models.KycData;
import com.cyvobex.cart.data.models.dth_models.TariffPacksDetailDto;
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew;
import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes;
import com.cyvobex.cart.domain.model.OtpRequestModel;
import com.cyvobex.cart.domain.model.dth.AbpPlansData;
import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData;
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;
import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract root with no fields and no abstract methods. Code that receives a ViewEvent can tell
 * one kind from another only by its runtime class, for example with instanceof, and then by
 * reading that subclass's own fields.
 */
public abstract class ViewEvent {
    /**
     * Private, yet each nested event still reaches it through its implicit super() call, because
     * Java lets a nested class call a private constructor of the class that encloses it.
     */
    private ViewEvent() {
    }

    /**
     * Public route to the same empty initialization. The marker argument is ignored; its only job
     * is to give this constructor a signature that no ordinary argument list would match.
     */
    public /*synthetic*/ ViewEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Event that carries no data. The private constructor leaves INSTANCE as the only object of
     * this class. Because equals and hashCode are not overridden, comparisons use identity, and
     * with a single instance that gives the same result as value equality. toString is the default
     * from Object.
     */
    public static final class EmptyEvent extends ViewEvent {
        public static final EmptyEvent INSTANCE = new EmptyEvent();
        private EmptyEvent() {}
    }

    /**
     * Carries what is needed to add an item: a parent index, an optional child index, whether the
     * item is primary, the selected connection, four journey flags and an optional lead mobile
     * number. No argument is null-checked, so positionChild, selectedConnection and
     * leadMobileNumber may each be null.
     */
    public static final class AddItem extends ViewEvent {
        private final int positionParent;
        /**
         * Boxed so that null can mean no child position. equals and hashCode both handle that
         * null: it matches only another null, and it hashes as 0.
         */
        private final Integer positionChild;
        private final boolean isPrimary;
        private final Profile.SiData selectedConnection;
        private final boolean isMNPChecked;
        private final boolean isP2PChecked;
        private final boolean isLeadChecked;
        private final boolean isPostpaidFamilyAddon;

        private final String leadMobileNumber;
        /**
         * Stores every argument exactly as given. It does not validate or copy anything, and it
         * does not range-check the positions, so a negative index passes through unchanged.
         */
        public AddItem(
                int positionParent,
                Integer positionChild,
                boolean isPrimary,
                Profile.SiData selectedConnection,
                boolean isMNPChecked,
                boolean isP2PChecked,
                boolean isLeadChecked,
                boolean isPostpaidFamilyAddon,
                String leadMobileNumber
        ) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.isPrimary = isPrimary;
            this.selectedConnection = selectedConnection;
            this.isMNPChecked = isMNPChecked;
            this.isP2PChecked = isP2PChecked;
            this.isLeadChecked = isLeadChecked;
            this.isPostpaidFamilyAddon = isPostpaidFamilyAddon;
            this.leadMobileNumber = leadMobileNumber;
        }

        /**
         * Kotlin default-argument form. Bit i of mask marks parameter i, counting from zero, as
         * omitted. Only bit 8 (value 256) is tested here, and it replaces leadMobileNumber, the
         * ninth parameter, with null. With mask 256 and a number passed in, the event stores null;
         * with mask 0 it keeps the number. The other eight values are always passed through.
         */
        public /*synthetic*/ AddItem(
                int positionParent,
                Integer positionChild,
                boolean isPrimary,
                Profile.SiData selectedConnection,
                boolean isMNPChecked,
                boolean isP2PChecked,
                boolean isLeadChecked,
                boolean isPostpaidFamilyAddon,
                String leadMobileNumber,
                int mask,
                DefaultConstructorMarker marker
        ) {
            this(positionParent, positionChild, isPrimary, selectedConnection, isMNPChecked, isP2PChecked, isLeadChecked, isPostpaidFamilyAddon, (mask & 256) != 0 ? null : leadMobileNumber);
        }

        public final String getLeadMobileNumber() {
            return leadMobileNumber;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public final Profile.SiData getSelectedConnection() {
            return selectedConnection;
        }

        public final boolean isLeadChecked() {
            return isLeadChecked;
        }

        public final boolean isMNPChecked() {
            return isMNPChecked;
        }

        public final boolean isP2PChecked() {
            return isP2PChecked;
        }

        public final boolean isPostpaidFamilyAddon() {
            return isPostpaidFamilyAddon;
        }

        public final boolean isPrimary() {
            return isPrimary;
        }

        /**
         * Value equality over all nine fields. Primitive flags are compared with ==.
         * Intrinsics.areEqual compares the nullable references, so two nulls match and a null
         * never matches a non-null. The instanceof test returns false for null and for every other
         * event class.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddItem)) {
                return false;
            }
            AddItem addItem = (AddItem) other;
            return this.positionParent == addItem.positionParent && Intrinsics.areEqual(this.positionChild, addItem.positionChild) && this.isPrimary == addItem.isPrimary && Intrinsics.areEqual(this.selectedConnection, addItem.selectedConnection) && this.isMNPChecked == addItem.isMNPChecked && this.isP2PChecked == addItem.isP2PChecked && this.isLeadChecked == addItem.isLeadChecked && this.isPostpaidFamilyAddon == addItem.isPostpaidFamilyAddon && Intrinsics.areEqual(this.leadMobileNumber, addItem.leadMobileNumber);
        }

        /**
         * Folds the fields in the same order equals reads them. Each null adds 0 and each flag
         * adds 1 or 0 before the next multiply by 31. Overflow wraps silently in int arithmetic,
         * so large or negative results are normal. Since this reads exactly the fields equals
         * compares, equal events always have the same hash.
         */
        public int hashCode() {
            Integer positionChild = this.positionChild;
            int hashCode = ((this.positionParent * 31) + (positionChild == null ? 0 : positionChild.hashCode())) * 31;
            hashCode = (hashCode + (this.isPrimary ? 1 : 0)) * 31;
            Profile.SiData selectedConnection = this.selectedConnection;
            hashCode = (hashCode + (selectedConnection == null ? 0 : selectedConnection.hashCode())) * 31;
            hashCode = (hashCode + (this.isMNPChecked ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.isP2PChecked ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.isLeadChecked ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.isPostpaidFamilyAddon ? 1 : 0)) * 31;
            String leadMobileNumber = this.leadMobileNumber;
            return hashCode + (leadMobileNumber != null ? leadMobileNumber.hashCode() : 0);
        }

        /**
         * Prints every field by name, including the nullable ones, which appear as null. Any field
         * added later must be added here, in equals and in hashCode to keep the three in step.
         */
        public String toString() {
            return "AddItem(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", isPrimary=" + this.isPrimary + ", selectedConnection=" + this.selectedConnection + ", isMNPChecked=" + this.isMNPChecked + ", isP2PChecked=" + this.isP2PChecked + ", isLeadChecked=" + this.isLeadChecked + ", isPostpaidFamilyAddon=" + this.isPostpaidFamilyAddon + ", leadMobileNumber=" + this.leadMobileNumber + ')';
        }
    }
    /**
     * Holds the same first four values as AddItem but none of its flags and no lead number.
     * Because equals checks the exact class, an AddHomeItem never equals an AddItem, even when all
     * shared values match.
     */
    public static final class AddHomeItem extends ViewEvent {
        private final int positionParent;
        private final Integer positionChild;
        private final boolean isPrimary;
        private final Profile.SiData selectedConnection;

        /**
         * Stores the four values without null checks, so positionChild and selectedConnection may
         * be null.
         */
        public AddHomeItem(
                int positionParent,
                Integer positionChild,
                boolean isPrimary,
                Profile.SiData selectedConnection
        ) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.isPrimary = isPrimary;
            this.selectedConnection = selectedConnection;
        }

        public final Integer getPositionChild() {
            return positionChild;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public final Profile.SiData getSelectedConnection() {
            return selectedConnection;
        }

        public final boolean isPrimary() {
            return isPrimary;
        }

        /**
         * Compares the two primitive fields with == and the two nullable references with
         * Intrinsics.areEqual, in declaration order.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddHomeItem)) {
                return false;
            }
            AddHomeItem addHomeItem = (AddHomeItem) other;
            return this.positionParent == addHomeItem.positionParent && Intrinsics.areEqual(this.positionChild, addHomeItem.positionChild) && this.isPrimary == addHomeItem.isPrimary && Intrinsics.areEqual(this.selectedConnection, addHomeItem.selectedConnection);
        }

        /**
         * Worked example: positionParent 2, positionChild 5, isPrimary true and no connection.
         * First (2*31 + 5)*31 = 2077, then (2077 + 1)*31 = 64418, and the null connection adds 0,
         * giving 64418.
         */
        public int hashCode() {
            Integer positionChild = this.positionChild;
            int hashCode = ((this.positionParent * 31) + (positionChild == null ? 0 : positionChild.hashCode())) * 31;
            hashCode = (hashCode + (this.isPrimary ? 1 : 0)) * 31;
            Profile.SiData selectedConnection = this.selectedConnection;
            return hashCode + (selectedConnection != null ? selectedConnection.hashCode() : 0);
        }

        public String toString() {
            return "AddHomeItem(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", isPrimary=" + this.isPrimary + ", selectedConnection=" + this.selectedConnection + ')';
        }
    }
    /**
     * Reports a completed add at one parent position. That single int is the whole identity of the
     * event.
     */
    public static final class ItemAddedSuccessfully extends ViewEvent {
        private final int positionParent;
        public ItemAddedSuccessfully(int positionParent) {
            this.positionParent = positionParent;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemAddedSuccessfully)) {
                return false;
            }
            ItemAddedSuccessfully itemAddedSuccessfully = (ItemAddedSuccessfully) other;
            return this.positionParent == itemAddedSuccessfully.positionParent;
        }

        /**
         * With a single int field, the hash is the position itself, so ItemAddedSuccessfully(3)
         * hashes to 3. ParentItemClickEvent(3) has the same hash, which does no harm because
         * equals also checks the class.
         */
        public int hashCode() {
            return this.positionParent;
        }

        public String toString() {
            return "ItemAddedSuccessfully(positionParent=" + this.positionParent + ')';
        }
    }

    /**
     * Asks for an OTP for a mobile number, together with a flag saying whether verification is
     * mandatory.
     */
    public static final class RequestOTPEvent extends ViewEvent {
        private final String mobileNumber;
        private final boolean isMandatoryOtpVerification;

        public RequestOTPEvent(String mobileNumber, boolean isMandatoryOtpVerification) {
            // Throws before any field is set when mobileNumber is null. So every event that gets
            // built has a number, and hashCode and equals can use it without their own null guard.
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            this.mobileNumber = mobileNumber;
            this.isMandatoryOtpVerification = isMandatoryOtpVerification;
        }

        /**
         * The Kotlin callers' form that leaves isMandatoryOtpVerification out: false.
         */
        public RequestOTPEvent(String mobileNumber) {
            this(mobileNumber, false);
        }

        /**
         * Bit 1 (value 2) of mask selects false for the flag. mobileNumber has no default, so it
         * always comes from the argument.
         */
        public /*synthetic*/ RequestOTPEvent(String mobileNumber, boolean isMandatoryOtpVerification, int mask, DefaultConstructorMarker marker) {
            this(mobileNumber, (mask & 2) != 0 ? false : isMandatoryOtpVerification);
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final boolean isMandatoryOtpVerification() {
            return this.isMandatoryOtpVerification;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestOTPEvent)) {
                return false;
            }
            RequestOTPEvent requestOtpEvent = (RequestOTPEvent) other;
            // Strings are compared by content through Intrinsics.areEqual, and the flag with ==.
            return Intrinsics.areEqual(this.mobileNumber, requestOtpEvent.mobileNumber) && this.isMandatoryOtpVerification == requestOtpEvent.isMandatoryOtpVerification;
        }

        /**
         * For a number whose String hash is h, the mandatory flag gives h*31 + 1 and the
         * non-mandatory flag gives h*31. The two hashes differ by exactly 1.
         */
        public int hashCode() {
            return (this.mobileNumber.hashCode() * 31) + (this.isMandatoryOtpVerification ? 1 : 0);
        }

        public String toString() {
            return "RequestOTPEvent(mobileNumber=" + this.mobileNumber + ", isMandatoryOtpVerification=" + this.isMandatoryOtpVerification + ')';
        }
    }

    /**
     * Pairs a parent position with a pincode string. The pincode must be non-null; the position
     * may be any int, since it is not range-checked.
     */
    public static final class CheckServiceabilityEvent extends ViewEvent {
        private final int positionParent;
        private final String pincode;

        /**
         * The null check runs first, so a null pincode fails before any field is assigned.
         */
        public CheckServiceabilityEvent(int positionParent, String pincode) {
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            this.positionParent = positionParent;
            this.pincode = pincode;
        }

        public final String getPincode() {
            return this.pincode;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckServiceabilityEvent)) {
                return false;
            }
            CheckServiceabilityEvent checkServiceabilityEvent = (CheckServiceabilityEvent) other;
            return this.positionParent == checkServiceabilityEvent.positionParent && Intrinsics.areEqual(this.pincode, checkServiceabilityEvent.pincode);
        }

        /**
         * The position is weighted by 31 and the pincode added after it. For position 4 and
         * pincode hash p, the result is 124 + p.
         */
        public int hashCode() {
            return (this.positionParent * 31) + this.pincode.hashCode();
        }

        public String toString() {
            return "CheckServiceabilityEvent(positionParent=" + this.positionParent + ", pincode=" + this.pincode + ')';
        }
    }

    /**
     * Wraps one OtpRequestModel. Equality and hash are handed entirely to that model's own equals
     * and hashCode, so this event compares by value only as far as the model does.
     */
    public static final class OtpEvent extends ViewEvent {
        private final OtpRequestModel otpRequestModel;

        public OtpEvent(OtpRequestModel otpRequestModel) {
            Intrinsics.checkNotNullParameter(otpRequestModel, "otpRequestModel");
            this.otpRequestModel = otpRequestModel;
        }

        public final OtpRequestModel getOtpRequestModel() {
            return this.otpRequestModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Puts the type test and the field comparison into one expression. A null argument
            // fails the instanceof test, so the result is false.
            return (other instanceof OtpEvent) && Intrinsics.areEqual(this.otpRequestModel, ((OtpEvent) other).otpRequestModel);
        }

        public int hashCode() {
            return this.otpRequestModel.hashCode();
        }

        public String toString() {
            return "OtpEvent(otpRequestModel=" + this.otpRequestModel + ')';
        }
    }


    /**
     * Carries what is needed to verify an OTP: a number, an interaction id, the code, its type and
     * two flags. The four strings must all be non-null once the event is built.
     */
    public static final class VerifyOTPEvent extends ViewEvent {
        private final String msidn;
        private final String interactionId;
        private final String otp;
        private final String otpType;
        private final boolean isOtpVerificationMandatory;
        private final boolean isFromExistingConnectionBS;
        public VerifyOTPEvent(
                String msidn,
                String interactionId,
                String otp,
                String otpType,
                boolean isOtpVerificationMandatory,
                boolean isFromExistingConnectionBS
        ) {
            // The checks run in parameter order. When several arguments are null, the exception
            // names the first of them: msidn, then interactionId, otp and otpType.
            Intrinsics.checkNotNullParameter(msidn, "msidn");
            Intrinsics.checkNotNullParameter(interactionId, "interactionId");
            Intrinsics.checkNotNullParameter(otp, "otp");
            Intrinsics.checkNotNullParameter(otpType, "otpType");
            this.msidn = msidn;
            this.interactionId = interactionId;
            this.otp = otp;
            this.otpType = otpType;
            this.isOtpVerificationMandatory = isOtpVerificationMandatory;
            this.isFromExistingConnectionBS = isFromExistingConnectionBS;
        }

        /**
         * The Kotlin callers' form that leaves the last three out: "PROFILEOTP" and both flags
         * false.
         */
        public VerifyOTPEvent(String msidn, String interactionId, String otp) {
            this(msidn, interactionId, otp, "PROFILEOTP", false, false);
        }

        /**
         * Defaults apply bit by bit. Bit 8 sets otpType to "PROFILEOTP"; bits 16 and 32 set the
         * two flags to false. msidn, interactionId and otp have no defaults, so bits 1, 2 and 4
         * change nothing. Mask 56 (8 + 16 + 32) gives the same event as the three-argument
         * constructor above.
         */
        public /*synthetic*/ VerifyOTPEvent(
                String msidn,
                String interactionId,
                String otp,
                String otpType,
                boolean isOtpVerificationMandatory,
                boolean isFromExistingConnectionBS,
                int mask,
                DefaultConstructorMarker marker
        ) {
            this(msidn, interactionId, otp, (mask & 8) != 0 ? "PROFILEOTP" : otpType, (mask & 16) != 0 ? false : isOtpVerificationMandatory, (mask & 32) != 0 ? false : isFromExistingConnectionBS);
        }

        public final String getInteractionId() {
            return this.interactionId;
        }

        public final String getMsidn() {
            return this.msidn;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final String getOtpType() {
            return this.otpType;
        }

        public final boolean isFromExistingConnectionBS() {
            return this.isFromExistingConnectionBS;
        }

        /**
         * Compares all six fields, the four strings through Intrinsics.areEqual and the two flags
         * with ==. Both flags take part, so events with the same code but different flags are not
         * equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyOTPEvent)) {
                return false;
            }
            VerifyOTPEvent verifyOtpEvent = (VerifyOTPEvent) other;
            return Intrinsics.areEqual(this.msidn, verifyOtpEvent.msidn) && Intrinsics.areEqual(this.interactionId, verifyOtpEvent.interactionId) && Intrinsics.areEqual(this.otp, verifyOtpEvent.otp) && Intrinsics.areEqual(this.otpType, verifyOtpEvent.otpType) && this.isOtpVerificationMandatory == verifyOtpEvent.isOtpVerificationMandatory && this.isFromExistingConnectionBS == verifyOtpEvent.isFromExistingConnectionBS;
        }

        /**
         * Six-step chain in field order. The last two terms are the flags, each 0 or 1. Two events
         * that differ only in isFromExistingConnectionBS have hashes exactly 1 apart; two that
         * differ only in isOtpVerificationMandatory have hashes exactly 31 apart.
         */
        public int hashCode() {
            return (((((((((this.msidn.hashCode() * 31) + this.interactionId.hashCode()) * 31) + this.otp.hashCode()) * 31) + this.otpType.hashCode()) * 31) + (this.isOtpVerificationMandatory ? 1 : 0)) * 31) + (this.isFromExistingConnectionBS ? 1 : 0);
        }

        public String toString() {
            return "VerifyOTPEvent(msidn=" + this.msidn + ", interactionId=" + this.interactionId + ", otp=" + this.otp + ", otpType=" + this.otpType + ", isOtpVerificationMandatory=" + this.isOtpVerificationMandatory + ", isFromExistingConnectionBS=" + this.isFromExistingConnectionBS + ')';
        }
    }



    /**
     * Holds the same first three values as VerifyOTPEvent, with no type and no flags. There is no
     * default-argument form, so all three strings must always be supplied non-null.
     */
    public static final class VerifyOTPCancellationEvent extends ViewEvent {
        private final String msidn;
        private final String interactionId;
        private final String otp;
        public VerifyOTPCancellationEvent(
                String msidn,
                String interactionId,
                String otp
        ) {
            Intrinsics.checkNotNullParameter(msidn, "msidn");
            Intrinsics.checkNotNullParameter(interactionId, "interactionId");
            Intrinsics.checkNotNullParameter(otp, "otp");
            this.msidn = msidn;
            this.interactionId = interactionId;
            this.otp = otp;
        }

        public final String getInteractionId() {
            return this.interactionId;
        }

        public final String getMsidn() {
            return this.msidn;
        }

        public final String getOtp() {
            return this.otp;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyOTPCancellationEvent)) {
                return false;
            }
            VerifyOTPCancellationEvent verifyOTPCancellationEvent = (VerifyOTPCancellationEvent) other;
            return Intrinsics.areEqual(this.msidn, verifyOTPCancellationEvent.msidn) && Intrinsics.areEqual(this.interactionId, verifyOTPCancellationEvent.interactionId) && Intrinsics.areEqual(this.otp, verifyOTPCancellationEvent.otp);
        }

        /**
         * Works out to msidn*961 + interactionId*31 + otp, using the String hashes and wrapping
         * int arithmetic. Swapping two of the strings therefore usually changes the result.
         */
        public int hashCode() {
            return (((this.msidn.hashCode() * 31) + this.interactionId.hashCode()) * 31) + this.otp.hashCode();
        }

        public String toString() {
            return "VerifyOTPCancellationEvent(msidn=" + this.msidn + ", interactionId=" + this.interactionId + ", otp=" + this.otp + ')';
        }
    }



    /**
     * Holds a caf number and a phone number, both non-null once built.
     */
    public static final class ResendLinkEvent extends ViewEvent {
        private final String cafNumber;
        private final String phoneNumber;

        public ResendLinkEvent(String cafNumber, String phoneNumber) {
            Intrinsics.checkNotNullParameter(cafNumber, "cafNumber");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.cafNumber = cafNumber;
            this.phoneNumber = phoneNumber;
        }

        public final String getCafNumber() {
            return this.cafNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResendLinkEvent)) {
                return false;
            }
            ResendLinkEvent resendLinkEvent = (ResendLinkEvent) other;
            return Intrinsics.areEqual(this.cafNumber, resendLinkEvent.cafNumber) && Intrinsics.areEqual(this.phoneNumber, resendLinkEvent.phoneNumber);
        }

        /**
         * cafNumber is weighted by 31 and phoneNumber is added without weight. Swapping the two
         * strings usually gives a different hash, and equals also treats the swapped pair as a
         * different event.
         */
        public int hashCode() {
            return (this.cafNumber.hashCode() * 31) + this.phoneNumber.hashCode();
        }

        public String toString() {
            return "ResendLinkEvent(cafNumber=" + this.cafNumber + ", phoneNumber=" + this.phoneNumber + ')';
        }
    }

    /**
     * Carries a validated number and a lob string, both required to be non-null at construction.
     */
    public static final class RequestProfileEvent extends ViewEvent {
        private final String validatedNumber;
        private final String lob;

        public RequestProfileEvent(String validatedNumber, String lob) {
            Intrinsics.checkNotNullParameter(validatedNumber, "validatedNumber");
            Intrinsics.checkNotNullParameter(lob, "lob");
            this.validatedNumber = validatedNumber;
            this.lob = lob;
        }

        public final String getLob() {
            return this.lob;
        }

        public final String getValidatedNumber() {
            return this.validatedNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestProfileEvent)) {
                return false;
            }
            RequestProfileEvent requestProfileEvent = (RequestProfileEvent) other;
            // Both strings must match by content; the instanceof test rejects null and every other
            // event class.
            return Intrinsics.areEqual(this.validatedNumber, requestProfileEvent.validatedNumber) && Intrinsics.areEqual(this.lob, requestProfileEvent.lob);
        }

        public int hashCode() {
            return (this.validatedNumber.hashCode() * 31) + this.lob.hashCode();
        }

        public String toString() {
            return "RequestProfileEvent(validatedNumber=" + this.validatedNumber + ", lob=" + this.lob + ')';
        }
    }

    /**
     * Holds a boolean flag, a lead id and isBrandFamilyJourney. Despite its name,
     * isBrandFamilyJourney is a String, and its accessor returns that String rather than a
     * boolean.
     */
    public static final class FetchLead extends ViewEvent {

        private final boolean lcoBlackEnable;
        private final String leadId;
        private final String isBrandFamilyJourney;

        /**
         * leadId and isBrandFamilyJourney are checked for null; lcoBlackEnable is primitive and
         * needs no check.
         */
        public FetchLead(boolean lcoBlackEnable, String leadId, String isBrandFamilyJourney) {
            Intrinsics.checkNotNullParameter(leadId, "leadId");
            Intrinsics.checkNotNullParameter(isBrandFamilyJourney, "isBrandFamilyJourney");
            this.lcoBlackEnable = lcoBlackEnable;
            this.leadId = leadId;
            this.isBrandFamilyJourney = isBrandFamilyJourney;
        }

        public final String isBrandFamilyJourney() {
            return isBrandFamilyJourney;
        }

        public final String getLeadId() {
            return leadId;
        }

        public final boolean isLcoBlackEnable() {
            return lcoBlackEnable;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchLead)) {
                return false;
            }
            FetchLead fetchLead = (FetchLead) other;
            return this.lcoBlackEnable == fetchLead.lcoBlackEnable && Intrinsics.areEqual(this.leadId, fetchLead.leadId) && Intrinsics.areEqual(this.isBrandFamilyJourney, fetchLead.isBrandFamilyJourney);
        }

        /**
         * The flag starts the chain as 0 or 1. With lcoBlackEnable true, a leadId hash of a and an
         * isBrandFamilyJourney hash of b, the result is (31 + a)*31 + b.
         */
        public int hashCode() {
            return ((((this.lcoBlackEnable ? 1 : 0) * 31) + this.leadId.hashCode()) * 31) + this.isBrandFamilyJourney.hashCode();
        }

        public String toString() {
            return "FetchLead(lcoBlackEnable=" + this.lcoBlackEnable + ", leadId=" + this.leadId + ", isBrandFamilyJourney=" + this.isBrandFamilyJourney + ')';
        }
    }

    /**
     * Carries one required product name. That name alone decides equality and hash.
     */
    public static final class ProductModifiedEvent extends ViewEvent {
        private final String productName;

        public ProductModifiedEvent(String productName) {
            Intrinsics.checkNotNullParameter(productName, "productName");
            this.productName = productName;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProductModifiedEvent)) {
                return false;
            }
            ProductModifiedEvent productModifiedEvent = (ProductModifiedEvent) other;
            return Intrinsics.areEqual(this.productName, productModifiedEvent.productName);
        }

        /**
         * Equal to the String hash of the name, so two events with the same name hash and compare
         * as equal.
         */
        public int hashCode() {
            return this.productName.hashCode();
        }

        public String toString() {
            return "ProductModifiedEvent(productName=" + this.productName + ')';
        }
    }

    /**
     * Click on a parent row, identified only by the row's position.
     */
    public static final class ParentItemClickEvent extends ViewEvent {
        private final int positionParent;
        public ParentItemClickEvent(int positionParent) {
            this.positionParent = positionParent;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ParentItemClickEvent)) {
                return false;
            }
            ParentItemClickEvent parentItemClickEvent = (ParentItemClickEvent) other;
            return this.positionParent == parentItemClickEvent.positionParent;
        }

        /**
         * The hash is the position itself, which keeps it consistent with an equals that compares
         * only that int.
         */
        public int hashCode() {
            return this.positionParent;
        }

        public String toString() {
            return "ParentItemClickEvent(positionParent=" + this.positionParent + ')';
        }
    }

    /**
     * Same shape as ParentItemClickEvent but a separate class. The two are never equal, even at
     * the same position, so code matching on one will not catch the other.
     */
    public static final class ParentItemClickEventFamily extends ViewEvent {
        private final int positionParent;
        public ParentItemClickEventFamily(int positionParent) {
            this.positionParent = positionParent;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ParentItemClickEventFamily)) {
                return false;
            }
            ParentItemClickEventFamily parentItemClickEventFamily = (ParentItemClickEventFamily) other;
            return this.positionParent == parentItemClickEventFamily.positionParent;
        }

        public int hashCode() {
            return this.positionParent;
        }

        public String toString() {
            return "ParentItemClickEventFamily(positionParent=" + this.positionParent + ')';
        }
    }


    /**
     * A pair of primitive positions. Neither is checked against any range.
     */
    public static final class SoftBundleItemClick extends ViewEvent {
        private final int positionParent;
        private final int positionChild;
        public SoftBundleItemClick(int positionParent, int positionChild) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
        }

        public final int getPositionChild() {
            return positionChild;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SoftBundleItemClick)) {
                return false;
            }
            SoftBundleItemClick softBundleItemClick = (SoftBundleItemClick) other;
            return this.positionParent == softBundleItemClick.positionParent && this.positionChild == softBundleItemClick.positionChild;
        }

        /**
         * Parent 2 and child 3 give 2*31 + 3 = 65. Parent 0 and child 65 also give 65, a collision
         * that equals then sorts out by comparing both fields.
         */
        public int hashCode() {
            return (this.positionParent * 31) + this.positionChild;
        }

        public String toString() {
            return "SoftBundleItemClick(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ')';
        }
    }

    /**
     * Carries one yes-or-no choice, so only two distinct values of this event exist.
     */
    public static final class DraftCartSelectionEvent extends ViewEvent {
        private final boolean continueWithOldCart;
        public DraftCartSelectionEvent(boolean continueWithOldCart) {
            this.continueWithOldCart = continueWithOldCart;
        }

        public final boolean isContinueWithOldCart() {
            return continueWithOldCart;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DraftCartSelectionEvent)) {
                return false;
            }
            DraftCartSelectionEvent draftCartSelectionEvent = (DraftCartSelectionEvent) other;
            return this.continueWithOldCart == draftCartSelectionEvent.continueWithOldCart;
        }

        /**
         * true hashes to 1 and false to 0, which matches equals comparing only the flag.
         */
        public int hashCode() {
            return this.continueWithOldCart ? 1 : 0;
        }

        public String toString() {
            return "DraftCartSelectionEvent(continueWithOldCart=" + this.continueWithOldCart + ')';
        }
    }

    /**
     * Holds an optional name and number. Neither is null-checked, so either may be null.
     */
    public static final class GoToInbox extends ViewEvent {
        private final String name;
        private final String number;
        public GoToInbox(String name, String number) {
            this.name = name;
            this.number = number;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoToInbox)) {
                return false;
            }
            GoToInbox goToInboxEvent = (GoToInbox) other;
            return Intrinsics.areEqual(this.name, goToInboxEvent.name) && Intrinsics.areEqual(this.number, goToInboxEvent.number);
        }

        /**
         * Each null field counts as 0. With both fields null the result is 0*31 + 0 = 0.
         */
        public int hashCode() {
            String name = this.name;
            int hashCode = (name == null ? 0 : name.hashCode()) * 31;
            String number = this.number;
            return hashCode + (number != null ? number.hashCode() : 0);
        }

        public String toString() {
            return "GoToInbox(name=" + this.name + ", number=" + this.number + ')';
        }
    }

    /**
     * Wraps a FetchCartData that may be null, since the constructor does no check.
     */
    public static final class DraftCartPreSelectionEvent extends ViewEvent {
        private final FetchCartResponse.FetchCartData fetchCartData;

        public DraftCartPreSelectionEvent(FetchCartResponse.FetchCartData fetchCartData) {
            this.fetchCartData = fetchCartData;
        }

        public final FetchCartResponse.FetchCartData getFetchCartData() {
            return this.fetchCartData;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DraftCartPreSelectionEvent)) {
                return false;
            }
            // Intrinsics.areEqual makes two events with null payloads equal, and makes a null
            // payload unequal to any non-null one.
            return Intrinsics.areEqual(this.fetchCartData, ((DraftCartPreSelectionEvent) other).fetchCartData);
        }

        /**
         * A null payload hashes to 0, in line with equals treating two null payloads as equal.
         */
        public int hashCode() {
            FetchCartResponse.FetchCartData fetchCartData = this.fetchCartData;
            if (fetchCartData == null) {
                return 0;
            }
            return fetchCartData.hashCode();
        }

        public String toString() {
            return "DraftCartPreSelectionEvent(fetchCartData=" + this.fetchCartData + ')';
        }
    }

    /**
     * Name and number, both required. The field shape matches GoToInbox, but this class
     * null-checks both values, and since the classes differ the two events are never equal.
     */
    public static final class CreateCartEvent extends ViewEvent {
        private final String name;
        private final String number;

        public CreateCartEvent(String name, String number) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(number, "number");
            this.name = name;
            this.number = number;
        }

        public final String getName() {
            return this.name;
        }

        public final String getNumber() {
            return this.number;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateCartEvent)) {
                return false;
            }
            CreateCartEvent createCartEvent = (CreateCartEvent) other;
            return Intrinsics.areEqual(this.name, createCartEvent.name) && Intrinsics.areEqual(this.number, createCartEvent.number);
        }

        public int hashCode() {
            return (this.name.hashCode() * 31) + this.number.hashCode();
        }

        public String toString() {
            return "CreateCartEvent(name=" + this.name + ", number=" + this.number + ')';
        }
    }

    /**
     * Pairs a msisdn with a list of child addon strings. The list is stored as the same reference
     * the caller passed, so changing that list after construction changes this event's equality
     * and hash. Keep it unchanged while the event is compared or held in a hashed collection.
     */
    public static final class FetchAlreadyConsumedFreeAddons extends ViewEvent {
        private final String msisdn;
        private final ArrayList<String> listOfChildAddons;

        public FetchAlreadyConsumedFreeAddons(String msisdn, ArrayList<String> listOfChildAddons) {
            Intrinsics.checkNotNullParameter(msisdn, "msisdn");
            Intrinsics.checkNotNullParameter(listOfChildAddons, "listOfChildAddons");
            this.msisdn = msisdn;
            this.listOfChildAddons = listOfChildAddons;
        }

        public final ArrayList<String> getListOfChildAddons() {
            return this.listOfChildAddons;
        }

        public final String getMsisdn() {
            return this.msisdn;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchAlreadyConsumedFreeAddons)) {
                return false;
            }
            FetchAlreadyConsumedFreeAddons fetchAlreadyConsumedFreeAddons = (FetchAlreadyConsumedFreeAddons) other;
            // List equality is by element and order. The same strings in a different order make
            // the events unequal.
            return Intrinsics.areEqual(this.msisdn, fetchAlreadyConsumedFreeAddons.msisdn) && Intrinsics.areEqual(this.listOfChildAddons, fetchAlreadyConsumedFreeAddons.listOfChildAddons);
        }

        /**
         * ArrayList.hashCode depends on both content and order, in step with the equals above. An
         * empty list contributes 1, not 0.
         */
        public int hashCode() {
            return (this.msisdn.hashCode() * 31) + this.listOfChildAddons.hashCode();
        }

        public String toString() {
            return "FetchAlreadyConsumedFreeAddons(msisdn=" + this.msisdn + ", listOfChildAddons=" + this.listOfChildAddons + ')';
        }
    }





    /**
     * Four required values: a list of order ids, a reason, a name and a number. The list is stored
     * by reference, like the other list-carrying events here.
     */
    public static final class HomesCancellationEvent extends ViewEvent {
        private final List<String> orderIds;
        private final String reason;
        private final String name;
        private final String number;

        /**
         * Each of the four values is checked for null in parameter order before any of them is
         * stored.
         */
        public HomesCancellationEvent(List<String> orderIds, String reason, String name, String number) {
            Intrinsics.checkNotNullParameter(orderIds, "orderIds");
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(number, "number");
            this.orderIds = orderIds;
            this.reason = reason;
            this.name = name;
            this.number = number;
        }

        public final String getName() {
            return this.name;
        }

        public final String getNumber() {
            return this.number;
        }

        public final List<String> getOrderIds() {
            return this.orderIds;
        }

        public final String getReason() {
            return this.reason;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HomesCancellationEvent)) {
                return false;
            }
            HomesCancellationEvent homesCancellationEvent = (HomesCancellationEvent) other;
            return Intrinsics.areEqual(this.orderIds, homesCancellationEvent.orderIds) && Intrinsics.areEqual(this.reason, homesCancellationEvent.reason) && Intrinsics.areEqual(this.name, homesCancellationEvent.name) && Intrinsics.areEqual(this.number, homesCancellationEvent.number);
        }

        /**
         * The order ids come first in the chain. An empty list adds the List hash of 1 rather than
         * 0, and each later string is added after a further multiply by 31.
         */
        public int hashCode() {
            return (((((this.orderIds.hashCode() * 31) + this.reason.hashCode()) * 31) + this.name.hashCode()) * 31) + this.number.hashCode();
        }

        public String toString() {
            return "HomesCancellationEvent(orderIds=" + this.orderIds + ", reason=" + this.reason + ", name=" + this.name + ", number=" + this.number + ')';
        }
    }

    /**
     * Carries one required cart id.
     */
    public static final class FetchCartEvent extends ViewEvent {
        private final String cartId;
        public FetchCartEvent(String cartId) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchCartEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.cartId, ((FetchCartEvent) other).cartId);
        }

        public int hashCode() {
            return this.cartId.hashCode();
        }

        public String toString() {
            return "FetchCartEvent(cartId=" + this.cartId + ')';
        }
    }

    /**
     * Identifies a cart and one sub-item within it, plus a boxed flag.
     */
    public static final class FetchCartByCartIdEvent extends ViewEvent {
        private final String cartId;
        private final String cartSubItemId;
        /**
         * Boxed, so besides true and false it can hold null when a caller passes null directly to
         * the full constructor. The two shorter forms supply Boolean.FALSE instead.
         */
        private final Boolean isFromSoftBundleDiscoveryOnlyFlow;

        public FetchCartByCartIdEvent(String cartId, String cartSubItemId, Boolean isFromSoftBundleDiscoveryOnlyFlow) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            Intrinsics.checkNotNullParameter(cartSubItemId, "cartSubItemId");
            this.cartId = cartId;
            this.cartSubItemId = cartSubItemId;
            this.isFromSoftBundleDiscoveryOnlyFlow = isFromSoftBundleDiscoveryOnlyFlow;
        }

        /** With the flag at its default, Boolean.FALSE. */
        public FetchCartByCartIdEvent(String cartId, String cartSubItemId) {
            this(cartId, cartSubItemId, Boolean.FALSE);
        }

        /**
         * Bit 4 of mask sets the flag to Boolean.FALSE. cartId and cartSubItemId have no defaults.
         */
        public /*synthetic*/ FetchCartByCartIdEvent(String cartId, String cartSubItemId, Boolean isFromSoftBundleDiscoveryOnlyFlow, int mask, DefaultConstructorMarker marker) {
            this(cartId, cartSubItemId, (mask & 4) != 0 ? Boolean.FALSE : isFromSoftBundleDiscoveryOnlyFlow);
        }

        public final String getCartId() {
            return this.cartId;
        }

        public final String getCartSubItemId() {
            return this.cartSubItemId;
        }

        public final Boolean isFromSoftBundleDiscoveryOnlyFlow() {
            return this.isFromSoftBundleDiscoveryOnlyFlow;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchCartByCartIdEvent)) {
                return false;
            }
            FetchCartByCartIdEvent fetchCartByCartIdEvent = (FetchCartByCartIdEvent) other;
            return Intrinsics.areEqual(this.cartId, fetchCartByCartIdEvent.cartId) && Intrinsics.areEqual(this.cartSubItemId, fetchCartByCartIdEvent.cartSubItemId) && Intrinsics.areEqual(this.isFromSoftBundleDiscoveryOnlyFlow, fetchCartByCartIdEvent.isFromSoftBundleDiscoveryOnlyFlow);
        }

        /**
         * The flag adds Boolean.hashCode, which is 1231 for true and 1237 for false, or 0 when
         * null. So this boxed flag shifts the hash by about twelve hundred, unlike the 0-or-1
         * primitive flags in the other events.
         */
        public int hashCode() {
            int hashCode = ((this.cartId.hashCode() * 31) + this.cartSubItemId.hashCode()) * 31;
            Boolean fromSoftBundleFlow = this.isFromSoftBundleDiscoveryOnlyFlow;
            return hashCode + (fromSoftBundleFlow == null ? 0 : fromSoftBundleFlow.hashCode());
        }

        public String toString() {
            return "FetchCartByCartIdEvent(cartId=" + this.cartId + ", cartSubItemId=" + this.cartSubItemId + ", isFromSoftBundleDiscoveryOnlyFlow=" + this.isFromSoftBundleDiscoveryOnlyFlow + ')';
        }
    }

    /**
     * Same single cart id shape as FetchCartEvent and AddMoreProductToCart, but each is its own
     * class. Equal ids in different classes never make the events equal.
     */
    public static final class OrderCartEvent extends ViewEvent {
        private final String cartId;
        public OrderCartEvent(String cartId) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OrderCartEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.cartId, ((OrderCartEvent) other).cartId);
        }

        public int hashCode() {
            return this.cartId.hashCode();
        }

        public String toString() {
            return "OrderCartEvent(cartId=" + this.cartId + ')';
        }
    }

    /**
     * Carries one required cart id; the id alone sets equality and hash.
     */
    public static final class AddMoreProductToCart extends ViewEvent {
        private final String cartId;
        public AddMoreProductToCart(String cartId) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddMoreProductToCart)) {
                return false;
            }
            return Intrinsics.areEqual(this.cartId, ((AddMoreProductToCart) other).cartId);
        }

        public int hashCode() {
            return this.cartId.hashCode();
        }

        public String toString() {
            return "AddMoreProductToCart(cartId=" + this.cartId + ')';
        }
    }

    /**
     * Requests an add at a parent position. The position is the whole identity, and it is also the
     * hash.
     */
    public static final class RequestItemAddEvent extends ViewEvent {
        private final int positionParent;

        public RequestItemAddEvent(int positionParent) {
            this.positionParent = positionParent;
        }

        public final int getPositionParent() {
            return positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestItemAddEvent)) {
                return false;
            }
            RequestItemAddEvent requestItemAddEvent = (RequestItemAddEvent) other;
            return this.positionParent == requestItemAddEvent.positionParent;
        }

        public int hashCode() {
            return this.positionParent;
        }

        public String toString() {
            return "RequestItemAddEvent(positionParent=" + this.positionParent + ')';
        }
    }

    /**
     * A parent position, a required addon PlanItem and a child position. Only the PlanItem is
     * null-checked, since the positions are primitive.
     */
    public static final class RequestItemAddAddonEvent extends ViewEvent {
        private final int positionParent;
        private final PlanItem addonPlanItem;
        private final int childPosition;

        public RequestItemAddAddonEvent(int positionParent, PlanItem addonPlanItem, int childPosition) {
            Intrinsics.checkNotNullParameter(addonPlanItem, "addonPlanItem");
            this.positionParent = positionParent;
            this.addonPlanItem = addonPlanItem;
            this.childPosition = childPosition;
        }

        public final PlanItem getAddonPlanItem() {
            return this.addonPlanItem;
        }

        public final int getChildPosition() {
            return this.childPosition;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestItemAddAddonEvent)) {
                return false;
            }
            RequestItemAddAddonEvent requestItemAddAddonEvent = (RequestItemAddAddonEvent) other;
            return this.positionParent == requestItemAddAddonEvent.positionParent && Intrinsics.areEqual(this.addonPlanItem, requestItemAddAddonEvent.addonPlanItem) && this.childPosition == requestItemAddAddonEvent.childPosition;
        }

        /**
         * For parent 1, child 2 and an addon whose hash is a, the result is (31 + a)*31 + 2. The
         * PlanItem's own hashCode therefore feeds directly into this one.
         */
        public int hashCode() {
            return (((this.positionParent * 31) + this.addonPlanItem.hashCode()) * 31) + this.childPosition;
        }

        public String toString() {
            return "RequestItemAddAddonEvent(positionParent=" + this.positionParent + ", addonPlanItem=" + this.addonPlanItem + ", childPosition=" + this.childPosition + ')';
        }
    }

    /**
     * A required brand name together with a parent position. Here the string comes first and so
     * leads both the equality check and the hash.
     */
    public static final class CheckCombinedEvent extends ViewEvent {
        private final String brandName;
        private final int positionParent;
        public CheckCombinedEvent(String brandName, int positionParent) {
            Intrinsics.checkNotNullParameter(brandName, "brandName");
            this.brandName = brandName;
            this.positionParent = positionParent;
        }

        public final String getBrandName() {
            return this.brandName;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckCombinedEvent)) {
                return false;
            }
            CheckCombinedEvent checkCombinedEvent = (CheckCombinedEvent) other;
            return Intrinsics.areEqual(this.brandName, checkCombinedEvent.brandName) && this.positionParent == checkCombinedEvent.positionParent;
        }

        public int hashCode() {
            // For a brand name whose hash is b and position 5, the result is b*31 + 5.
            return (this.brandName.hashCode() * 31) + this.positionParent;
        }

        public String toString() {
            return "CheckCombinedEvent(brandName=" + this.brandName + ", positionParent=" + this.positionParent + ')';
        }
    }

    /**
     * A parent position with a required list of boosters, stored by reference. The list's contents
     * feed equals and hashCode, so it should not be changed while the event is still in use.
     */
    public static final class UpdateFreeAddon extends ViewEvent {
        private final int positionParent;
        private final ArrayList<Booster> boosters;
        public UpdateFreeAddon(int positionParent, ArrayList<Booster> boosters) {
            Intrinsics.checkNotNullParameter(boosters, "boosters");
            this.positionParent = positionParent;
            this.boosters = boosters;
        }

        public final ArrayList<Booster> getBoosters() {
            return this.boosters;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateFreeAddon)) {
                return false;
            }
            UpdateFreeAddon updateFreeAddon = (UpdateFreeAddon) other;
            return this.positionParent == updateFreeAddon.positionParent && Intrinsics.areEqual(this.boosters, updateFreeAddon.boosters);
        }

        /**
         * The position is weighted by 31 and the list hash added. An empty booster list adds 1.
         */
        public int hashCode() {
            return (this.positionParent * 31) + this.boosters.hashCode();
        }

        public String toString() {
            return "UpdateFreeAddon(positionParent=" + this.positionParent + ", boosters=" + this.boosters + ')';
        }
    }

    /**
     * Wraps a required list of TopUpDetails. An empty list is allowed and hashes to 1.
     */
    public static final class CreateTopUpList extends ViewEvent {
        private final List<TopUpDetails> topUps;
        public CreateTopUpList(List<TopUpDetails> topUps) {
            Intrinsics.checkNotNullParameter(topUps, "topUps");
            this.topUps = topUps;
        }

        public final List<TopUpDetails> getTopUps() {
            return this.topUps;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateTopUpList)) {
                return false;
            }
            // Lists compare element by element in order, using each TopUpDetails' own equals.
            return Intrinsics.areEqual(this.topUps, ((CreateTopUpList) other).topUps);
        }

        public int hashCode() {
            return this.topUps.hashCode();
        }

        public String toString() {
            return "CreateTopUpList(topUps=" + this.topUps + ')';
        }
    }

    /**
     * Carries one required task id, which alone decides equality and hash.
     */
    public static final class FetchBoosterEvent extends ViewEvent {
        private final String taskId;
        public FetchBoosterEvent(String taskId) {
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            this.taskId = taskId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchBoosterEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.taskId, ((FetchBoosterEvent) other).taskId);
        }

        public int hashCode() {
            return this.taskId.hashCode();
        }

        public String toString() {
            return "FetchBoosterEvent(taskId=" + this.taskId + ')';
        }
    }

    /**
     * Parent and child positions, a required SiData and an optional DTHAttributesNew.
     */
    public static final class AddDTHSoftBundleWithAdditionalStep extends ViewEvent {
        private final int posParent;
        private final int childPos;
        private final Profile.SiData siData;
        private final DTHAttributesNew attributeData;
        public AddDTHSoftBundleWithAdditionalStep(
                int posParent,
                int childPos,
                Profile.SiData siData,
                DTHAttributesNew attributeData
        ) {
            // Only siData is checked; attributeData may be null.
            Intrinsics.checkNotNullParameter(siData, "siData");
            this.posParent = posParent;
            this.childPos = childPos;
            this.siData = siData;
            this.attributeData = attributeData;
        }

        public final DTHAttributesNew getAttributeData() {
            return this.attributeData;
        }

        public final int getChildPos() {
            return this.childPos;
        }

        public final int getPosParent() {
            return this.posParent;
        }

        public final Profile.SiData getSiData() {
            return this.siData;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddDTHSoftBundleWithAdditionalStep)) {
                return false;
            }
            AddDTHSoftBundleWithAdditionalStep addDthSoftBundleWithAdditionalStep = (AddDTHSoftBundleWithAdditionalStep) other;
            return this.posParent == addDthSoftBundleWithAdditionalStep.posParent && this.childPos == addDthSoftBundleWithAdditionalStep.childPos && Intrinsics.areEqual(this.siData, addDthSoftBundleWithAdditionalStep.siData) && Intrinsics.areEqual(this.attributeData, addDthSoftBundleWithAdditionalStep.attributeData);
        }

        /**
         * Only attributeData is guarded, because siData was already checked at construction. A
         * missing attributeData adds 0 at the end of the chain.
         */
        public int hashCode() {
            int hashCode = ((((this.posParent * 31) + this.childPos) * 31) + this.siData.hashCode()) * 31;
            DTHAttributesNew attributeData = this.attributeData;
            return hashCode + (attributeData == null ? 0 : attributeData.hashCode());
        }

        public String toString() {
            return "AddDTHSoftBundleWithAdditionalStep(posParent=" + this.posParent + ", childPos=" + this.childPos + ", siData=" + this.siData + ", attributeData=" + this.attributeData + ')';
        }
    }

    /**
     * A title and a message, both non-null once the event is built.
     */
    public static final class ErrorEvent extends ViewEvent {
        private final String title;
        private final String message;

        public ErrorEvent(String title, String message) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            this.title = title;
            this.message = message;
        }

        /**
         * Bit 1 of mask replaces title with the empty literal. message has no default, so it must
         * always be given. The substitution happens before the null check, so a defaulted title
         * always passes it.
         */
        public /*synthetic*/ ErrorEvent(String title, String message, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : title, message);
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorEvent)) {
                return false;
            }
            ErrorEvent errorEvent = (ErrorEvent) other;
            return Intrinsics.areEqual(this.title, errorEvent.title) && Intrinsics.areEqual(this.message, errorEvent.message);
        }

        public int hashCode() {
            // Title first, weighted by 31, then the message hash. Two errors with the same message
            // but different titles are unequal and usually hash differently.
            return (this.title.hashCode() * 31) + this.message.hashCode();
        }

        public String toString() {
            return "ErrorEvent(title=" + this.title + ", message=" + this.message + ')';
        }
    }

    /**
     * Two optional strings with no null checks. All three constructors end up in the two-argument
     * one.
     */
    public static final class FetchDthAccountEvent extends ViewEvent {
        private final String custMobNumber;
        private final String accountNumber;

        public FetchDthAccountEvent(String custMobNumber, String accountNumber) {
            this.custMobNumber = custMobNumber;
            this.accountNumber = accountNumber;
        }

        /**
         * Bit 1 sets custMobNumber to null and bit 2 sets accountNumber to null; mask 3 does both.
         */
        public /*synthetic*/ FetchDthAccountEvent(String custMobNumber, String accountNumber, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : custMobNumber, (mask & 2) != 0 ? null : accountNumber);
        }

        /**
         * Passes mask 3, so both fields end up null whatever the two placeholder arguments hold.
         */
        public FetchDthAccountEvent() {
            this(null, null, 3, null);
        }

        public final String getAccountNumber() {
            return this.accountNumber;
        }

        public final String getCustMobNumber() {
            return this.custMobNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchDthAccountEvent)) {
                return false;
            }
            FetchDthAccountEvent fetchDthAccountEvent = (FetchDthAccountEvent) other;
            return Intrinsics.areEqual(this.custMobNumber, fetchDthAccountEvent.custMobNumber) && Intrinsics.areEqual(this.accountNumber, fetchDthAccountEvent.accountNumber);
        }

        /**
         * Both fields are nullable, so both are guarded. An event from the no-argument constructor
         * hashes to 0*31 + 0 = 0.
         */
        public int hashCode() {
            String custMobNumber = this.custMobNumber;
            int hashCode = (custMobNumber == null ? 0 : custMobNumber.hashCode()) * 31;
            String accountNumber = this.accountNumber;
            return hashCode + (accountNumber != null ? accountNumber.hashCode() : 0);
        }

        public String toString() {
            return "FetchDthAccountEvent(custMobNumber=" + this.custMobNumber + ", accountNumber=" + this.accountNumber + ')';
        }
    }

    /**
     * pinCode, customerMobileNumber and stbType must be non-null; accountId alone may be null.
     * isPrimary is primitive.
     */
    public static final class UpdateDthAccountSelection extends ViewEvent {
        private final String pinCode;
        private final boolean isPrimary;
        private final String customerMobileNumber;
        private final String accountId;
        private final String stbType;

        public UpdateDthAccountSelection(
                String pinCode,
                boolean isPrimary,
                String customerMobileNumber,
                String accountId,
                String stbType
        ) {
            // The checks cover the three required strings in parameter order. accountId is
            // deliberately left unchecked.
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            Intrinsics.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
            Intrinsics.checkNotNullParameter(stbType, "stbType");
            this.pinCode = pinCode;
            this.isPrimary = isPrimary;
            this.customerMobileNumber = customerMobileNumber;
            this.accountId = accountId;
            this.stbType = stbType;
        }

        public final String getAccountId() {
            return this.accountId;
        }

        public final String getCustomerMobileNumber() {
            return this.customerMobileNumber;
        }

        public final String getPinCode() {
            return this.pinCode;
        }

        public final String getStbType() {
            return this.stbType;
        }

        public final boolean isPrimary() {
            return this.isPrimary;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateDthAccountSelection)) {
                return false;
            }
            UpdateDthAccountSelection updateDthAccountSelection = (UpdateDthAccountSelection) other;
            return Intrinsics.areEqual(this.pinCode, updateDthAccountSelection.pinCode) && this.isPrimary == updateDthAccountSelection.isPrimary && Intrinsics.areEqual(this.customerMobileNumber, updateDthAccountSelection.customerMobileNumber) && Intrinsics.areEqual(this.accountId, updateDthAccountSelection.accountId) && Intrinsics.areEqual(this.stbType, updateDthAccountSelection.stbType);
        }

        /**
         * accountId is fourth in the chain and is the only term that needs a guard. A null
         * accountId adds 0 before the final multiply by 31, after which stbType is added.
         */
        public int hashCode() {
            int hashCode = ((((this.pinCode.hashCode() * 31) + (this.isPrimary ? 1 : 0)) * 31) + this.customerMobileNumber.hashCode()) * 31;
            String accountId = this.accountId;
            return ((hashCode + (accountId == null ? 0 : accountId.hashCode())) * 31) + this.stbType.hashCode();
        }

        public String toString() {
            return "UpdateDthAccountSelection(pinCode=" + this.pinCode + ", isPrimary=" + this.isPrimary + ", customerMobileNumber=" + this.customerMobileNumber + ", accountId=" + this.accountId + ", stbType=" + this.stbType + ')';
        }
    }

    /**
     * Carries one required cart id.
     */
    public static final class FetchSlotBookingProducts extends ViewEvent {
        private final String cartId;

        public FetchSlotBookingProducts(String cartId) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchSlotBookingProducts)) {
                return false;
            }
            return Intrinsics.areEqual(this.cartId, ((FetchSlotBookingProducts) other).cartId);
        }

        public int hashCode() {
            return this.cartId.hashCode();
        }

        public String toString() {
            return "FetchSlotBookingProducts(cartId=" + this.cartId + ')';
        }
    }

    /**
     * Wraps a required SlotBookingOtpRequest and hands equality and hash to it. The pattern is the
     * same as OtpEvent, but the request type and class differ, so the two events never compare
     * equal.
     */
    public static final class SlotBookingOtpEvent extends ViewEvent {
        private final SlotBookingOtpRequest otpRequestModel;

        public SlotBookingOtpEvent(SlotBookingOtpRequest otpRequestModel) {
            Intrinsics.checkNotNullParameter(otpRequestModel, "otpRequestModel");
            this.otpRequestModel = otpRequestModel;
        }

        public final SlotBookingOtpRequest getOtpRequestModel() {
            return this.otpRequestModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof SlotBookingOtpEvent) && Intrinsics.areEqual(this.otpRequestModel, ((SlotBookingOtpEvent) other).otpRequestModel);
        }

        public int hashCode() {
            return this.otpRequestModel.hashCode();
        }

        public String toString() {
            return "SlotBookingOtpEvent(otpRequestModel=" + this.otpRequestModel + ')';
        }
    }

    /**
     * Three required strings and a boolean. The flag's accessor is named isFetchOutStanding.
     */
    public static final class CheckTocEligibility extends ViewEvent{
        private final String journey;
        private final String type;
        private final String id;
        private final boolean fetchOutStanding;

        public CheckTocEligibility(String journey, String type, String id, boolean fetchOutStanding) {
            Intrinsics.checkNotNullParameter(journey, "journey");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(id, "id");
            this.journey = journey;
            this.type = type;
            this.id = id;
            this.fetchOutStanding = fetchOutStanding;
        }

        public final boolean isFetchOutStanding() {
            return this.fetchOutStanding;
        }

        public final String getId() {
            return this.id;
        }

        public final String getJourney() {
            return this.journey;
        }

        public final String getType() {
            return this.type;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckTocEligibility)) {
                return false;
            }
            CheckTocEligibility checkTocEligibility = (CheckTocEligibility) other;
            return Intrinsics.areEqual(this.journey, checkTocEligibility.journey) && Intrinsics.areEqual(this.type, checkTocEligibility.type) && Intrinsics.areEqual(this.id, checkTocEligibility.id) && this.fetchOutStanding == checkTocEligibility.fetchOutStanding;
        }

        /**
         * The flag ends the chain, so switching it alone changes the hash by exactly 1.
         */
        public int hashCode() {
            return (((((this.journey.hashCode() * 31) + this.type.hashCode()) * 31) + this.id.hashCode()) * 31) + (this.fetchOutStanding ? 1 : 0);
        }

        public String toString() {
            return "CheckTocEligibility(journey=" + this.journey + ", type=" + this.type + ", id=" + this.id + ", fetchOutStanding=" + this.fetchOutStanding + ')';
        }
    }

    /**
     * Wraps a required AbpPlansData, whose own equals and hashCode decide this event's.
     */
    public static final class SavePlanDetails extends ViewEvent {
        private final AbpPlansData dthPlan;

        public SavePlanDetails(AbpPlansData dthPlan) {
            Intrinsics.checkNotNullParameter(dthPlan, "dthPlan");
            this.dthPlan = dthPlan;
        }

        public final AbpPlansData getDthPlan() {
            return this.dthPlan;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof SavePlanDetails) && Intrinsics.areEqual(this.dthPlan, ((SavePlanDetails) other).dthPlan);
        }

        public int hashCode() {
            return this.dthPlan.hashCode();
        }

        public String toString() {
            return "SavePlanDetails(dthPlan=" + this.dthPlan + ')';
        }
    }

    /**
     * Two positions and an optional DTHRemovePlanData. Field for field it matches RemoveParent,
     * yet the two are never equal because each equals checks its own class.
     */
    public static final class RemoveParentFamily extends ViewEvent{
        private final int positionParent;
        private final int positionChild;
        private final DTHRemovePlanData dthRemovePlanData;
        public RemoveParentFamily(int positionParent, int positionChild, DTHRemovePlanData dthRemovePlanData) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.dthRemovePlanData = dthRemovePlanData;
        }

        /**
         * Bit 4 of mask sets dthRemovePlanData to null. The two positions are always passed
         * through.
         */
        public /*synthetic*/ RemoveParentFamily(int positionParent, int positionChild, DTHRemovePlanData dthRemovePlanData, int mask, DefaultConstructorMarker marker) {
            this(positionParent, positionChild, (mask & 4) != 0 ? null : dthRemovePlanData);
        }

        public final DTHRemovePlanData getDthRemovePlanData() {
            return this.dthRemovePlanData;
        }

        public final int getPositionChild() {
            return this.positionChild;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveParentFamily)) {
                return false;
            }
            RemoveParentFamily removeParentFamily = (RemoveParentFamily) other;
            return this.positionParent == removeParentFamily.positionParent && this.positionChild == removeParentFamily.positionChild && Intrinsics.areEqual(this.dthRemovePlanData, removeParentFamily.dthRemovePlanData);
        }

        /**
         * For positions 1 and 2 with no plan data: (1*31 + 2)*31 = 1023, then plus 0, giving 1023.
         */
        public int hashCode() {
            int hashCode = ((this.positionParent * 31) + this.positionChild) * 31;
            DTHRemovePlanData dthRemovePlanData = this.dthRemovePlanData;
            return hashCode + (dthRemovePlanData == null ? 0 : dthRemovePlanData.hashCode());
        }

        public String toString() {
            return "RemoveParentFamily(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", dthRemovePlanData=" + this.dthRemovePlanData + ')';
        }
    }

    /**
     * Same values and rules as RemoveParentFamily under a separate class, so code can tell the two
     * removals apart by type alone.
     */
    public static final class RemoveParent extends ViewEvent{
        private final int positionParent;
        private final int positionChild;
        private final DTHRemovePlanData dthRemovePlanData;
        public RemoveParent(int positionParent, int positionChild, DTHRemovePlanData dthRemovePlanData) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.dthRemovePlanData = dthRemovePlanData;
        }

        /**
         * As in RemoveParentFamily, bit 4 of mask sets the plan data to null.
         */
        public /*synthetic*/ RemoveParent(int positionParent, int positionChild, DTHRemovePlanData dthRemovePlanData, int mask, DefaultConstructorMarker marker) {
            this(positionParent, positionChild, (mask & 4) != 0 ? null : dthRemovePlanData);
        }

        public final DTHRemovePlanData getDthRemovePlanData() {
            return this.dthRemovePlanData;
        }

        public final int getPositionChild() {
            return this.positionChild;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveParent)) {
                return false;
            }
            RemoveParent removedParentEvent = (RemoveParent) other;
            return this.positionParent == removedParentEvent.positionParent && this.positionChild == removedParentEvent.positionChild && Intrinsics.areEqual(this.dthRemovePlanData, removedParentEvent.dthRemovePlanData);
        }

        public int hashCode() {
            int hashCode = ((this.positionParent * 31) + this.positionChild) * 31;
            DTHRemovePlanData dthRemovePlanData = this.dthRemovePlanData;
            return hashCode + (dthRemovePlanData == null ? 0 : dthRemovePlanData.hashCode());
        }

        public String toString() {
            return "RemoveParent(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", dthRemovePlanData=" + this.dthRemovePlanData + ')';
        }
    }

    /**
     * Wraps a required KycData and hands equality and hash to it.
     */
    public static final class UpdateDthKycInstallationTask extends ViewEvent{
        private final KycData kycData;
        public UpdateDthKycInstallationTask(KycData kycData) {
            Intrinsics.checkNotNullParameter(kycData, "kycData");
            this.kycData = kycData;
        }

        public final KycData getKycData() {
            return this.kycData;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof UpdateDthKycInstallationTask) && Intrinsics.areEqual(this.kycData, ((UpdateDthKycInstallationTask) other).kycData);
        }

        public int hashCode() {
            return this.kycData.hashCode();
        }

        public String toString() {
            return "UpdateDthKycInstallationTask(kycData=" + this.kycData + ')';
        }
    }

    /**
     * A single flag. true hashes to 1 and false to 0.
     */
    public static final class UpdateDthDiscoveryTask extends ViewEvent {
        private final boolean isTaskDone;
        public UpdateDthDiscoveryTask(boolean isTaskDone) {
            this.isTaskDone = isTaskDone;
        }

        public final boolean isTaskDone() {
            return this.isTaskDone;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof UpdateDthDiscoveryTask) && this.isTaskDone == ((UpdateDthDiscoveryTask) other).isTaskDone;
        }

        public int hashCode() {
            return this.isTaskDone ? 1 : 0;
        }

        public String toString() {
            return "UpdateDthDiscoveryTask(isTaskDone=" + this.isTaskDone + ')';
        }
    }

    /**
     * Six values, all of them nullable, with no checks at all. Even pinCode and
     * customerMobileNumber, which have no default, may be passed as null.
     */
    public static final class UpdateDthData extends ViewEvent{
        private final String pinCode;
        private final Boolean isPrimary;
        private final String customerMobileNumber;

        private final String accountId;
        private final String stbType;
        private final String cardGroup;

        public UpdateDthData(
                String pinCode,
                Boolean isPrimary,
                String customerMobileNumber,
                String accountId,
                String stbType,
                String cardGroup
        ) {
            this.pinCode = pinCode;
            this.isPrimary = isPrimary;
            this.customerMobileNumber = customerMobileNumber;
            this.accountId = accountId;
            this.stbType = stbType;
            this.cardGroup = cardGroup;
        }

        /**
         * Bits 2, 8, 16 and 32 set isPrimary, accountId, stbType and cardGroup to null. pinCode
         * and customerMobileNumber have no defaults, so bits 1 and 4 do nothing. Mask 58 sets all
         * four optional values to null.
         */
        public /*synthetic*/ UpdateDthData(String pinCode, Boolean isPrimary, String customerMobileNumber, String accountId, String stbType, String cardGroup, int mask, DefaultConstructorMarker marker) {
            this(pinCode, (mask & 2) != 0 ? null : isPrimary, customerMobileNumber, (mask & 8) != 0 ? null : accountId, (mask & 16) != 0 ? null : stbType, (mask & 32) != 0 ? null : cardGroup);
        }

        public final String getAccountId() {
            return this.accountId;
        }

        public final String getCardGroup() {
            return this.cardGroup;
        }

        public final String getCustomerMobileNumber() {
            return this.customerMobileNumber;
        }

        public final String getPinCode() {
            return this.pinCode;
        }

        public final String getStbType() {
            return this.stbType;
        }

        public final Boolean isPrimary() {
            return this.isPrimary;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateDthData)) {
                return false;
            }
            UpdateDthData updateDthData = (UpdateDthData) other;
            // All six fields go through Intrinsics.areEqual, including the boxed isPrimary, so
            // null and false count as different values.
            return Intrinsics.areEqual(this.pinCode, updateDthData.pinCode) && Intrinsics.areEqual(this.isPrimary, updateDthData.isPrimary) && Intrinsics.areEqual(this.customerMobileNumber, updateDthData.customerMobileNumber) && Intrinsics.areEqual(this.accountId, updateDthData.accountId) && Intrinsics.areEqual(this.stbType, updateDthData.stbType) && Intrinsics.areEqual(this.cardGroup, updateDthData.cardGroup);
        }

        /**
         * Every term is guarded, and an all-null event hashes to 0. isPrimary adds Boolean's 1231
         * or 1237 rather than 1 or 0.
         */
        public int hashCode() {
            String pinCode = this.pinCode;
            int hashCode = (pinCode == null ? 0 : pinCode.hashCode()) * 31;
            Boolean isPrimary = this.isPrimary;
            int hashCode2 = (hashCode + (isPrimary == null ? 0 : isPrimary.hashCode())) * 31;
            String customerMobileNumber = this.customerMobileNumber;
            int hashCode3 = (hashCode2 + (customerMobileNumber == null ? 0 : customerMobileNumber.hashCode())) * 31;
            String accountId = this.accountId;
            int hashCode4 = (hashCode3 + (accountId == null ? 0 : accountId.hashCode())) * 31;
            String stbType = this.stbType;
            int hashCode5 = (hashCode4 + (stbType == null ? 0 : stbType.hashCode())) * 31;
            String cardGroup = this.cardGroup;
            return hashCode5 + (cardGroup != null ? cardGroup.hashCode() : 0);
        }

        public String toString() {
            return "UpdateDthData(pinCode=" + this.pinCode + ", isPrimary=" + this.isPrimary + ", customerMobileNumber=" + this.customerMobileNumber + ", accountId=" + this.accountId + ", stbType=" + this.stbType + ", cardGroup=" + this.cardGroup + ')';
        }
    }

    /**
     * Three positions and an optional AdditionalAttributes, with no null or range checks.
     */
    public static final class PlanSelectionEvent extends ViewEvent{
        private final int positionParent;
        private final int positionChild;
        private final int planPosition;
        private final AdditionalAttributes additionalAttributes;
        public PlanSelectionEvent(int positionParent, int positionChild, int planPosition, AdditionalAttributes additionalAttributes) {
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.planPosition = planPosition;
            this.additionalAttributes = additionalAttributes;
        }

        public final AdditionalAttributes getAdditionalAttributes() {
            return this.additionalAttributes;
        }

        public final int getPlanPosition() {
            return this.planPosition;
        }

        public final int getPositionChild() {
            return this.positionChild;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlanSelectionEvent)) {
                return false;
            }
            PlanSelectionEvent planSelectionEvent = (PlanSelectionEvent) other;
            return this.positionParent == planSelectionEvent.positionParent && this.positionChild == planSelectionEvent.positionChild && this.planPosition == planSelectionEvent.planPosition && Intrinsics.areEqual(this.additionalAttributes, planSelectionEvent.additionalAttributes);
        }

        /**
         * For positions 1, 2 and 3 with no attributes: 1*31 + 2 = 33, then 33*31 + 3 = 1026, then
         * 1026*31 = 31806, plus 0, giving 31806.
         */
        public int hashCode() {
            int hashCode = ((((this.positionParent * 31) + this.positionChild) * 31) + this.planPosition) * 31;
            AdditionalAttributes additionalAttributes = this.additionalAttributes;
            return hashCode + (additionalAttributes == null ? 0 : additionalAttributes.hashCode());
        }

        public String toString() {
            return "PlanSelectionEvent(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", planPosition=" + this.planPosition + ", additionalAttributes=" + this.additionalAttributes + ')';
        }
    }

    /**
     * Two positions, a required service name and optional additional attributes.
     */
    public static final class FetchPlanEvent extends ViewEvent{
        private final int positionParent;
        private final int positionChild;
        private final String serviceName;
        private final AdditionalAttributes additionalAttributes;
        public FetchPlanEvent(int positionParent, int positionChild, String serviceName, AdditionalAttributes additionalAttributes) {
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            this.positionParent = positionParent;
            this.positionChild = positionChild;
            this.serviceName = serviceName;
            this.additionalAttributes = additionalAttributes;
        }

        /**
         * Bit 8 of mask sets additionalAttributes to null. The other three arguments always pass
         * through, so serviceName must still be non-null.
         */
        public /*synthetic*/ FetchPlanEvent(int positionParent, int positionChild, String serviceName, AdditionalAttributes additionalAttributes, int mask, DefaultConstructorMarker marker) {
            this(positionParent, positionChild, serviceName, (mask & 8) != 0 ? null : additionalAttributes);
        }

        public final AdditionalAttributes getAdditionalAttributes() {
            return this.additionalAttributes;
        }

        public final int getPositionChild() {
            return this.positionChild;
        }

        public final int getPositionParent() {
            return this.positionParent;
        }

        public final String getServiceName() {
            return this.serviceName;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchPlanEvent)) {
                return false;
            }
            FetchPlanEvent fetchPlanEvent = (FetchPlanEvent) other;
            return this.positionParent == fetchPlanEvent.positionParent && this.positionChild == fetchPlanEvent.positionChild && Intrinsics.areEqual(this.serviceName, fetchPlanEvent.serviceName) && Intrinsics.areEqual(this.additionalAttributes, fetchPlanEvent.additionalAttributes);
        }

        public int hashCode() {
            // The positions and the service name are unguarded because they are primitive or
            // already checked. Only the attributes can contribute 0.
            int hashCode = ((((this.positionParent * 31) + this.positionChild) * 31) + this.serviceName.hashCode()) * 31;
            AdditionalAttributes additionalAttributes = this.additionalAttributes;
            return hashCode + (additionalAttributes == null ? 0 : additionalAttributes.hashCode());
        }

        public String toString() {
            return "FetchPlanEvent(positionParent=" + this.positionParent + ", positionChild=" + this.positionChild + ", serviceName=" + this.serviceName + ", additionalAttributes=" + this.additionalAttributes + ')';
        }
    }

    /**
     * A required offer type and an optional tariff list, stored by reference. A null list and an
     * empty list are not equal, and they hash to 0 and 1 respectively.
     */
    public static final class UpdatePlanSelection extends ViewEvent{
        private final String offerType;
        private final ArrayList<String> tariffs;
        public UpdatePlanSelection(String offerType, ArrayList<String> tariffs) {
            Intrinsics.checkNotNullParameter(offerType, "offerType");
            this.offerType = offerType;
            this.tariffs = tariffs;
        }

        public final String getOfferType() {
            return this.offerType;
        }

        public final ArrayList<String> getTariffs() {
            return this.tariffs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdatePlanSelection)) {
                return false;
            }
            UpdatePlanSelection updatePlanSelection = (UpdatePlanSelection) other;
            return Intrinsics.areEqual(this.offerType, updatePlanSelection.offerType) && Intrinsics.areEqual(this.tariffs, updatePlanSelection.tariffs);
        }

        public int hashCode() {
            int hashCode = this.offerType.hashCode() * 31;
            ArrayList<String> tariffs = this.tariffs;
            return hashCode + (tariffs == null ? 0 : tariffs.hashCode());
        }

        public String toString() {
            return "UpdatePlanSelection(offerType=" + this.offerType + ", tariffs=" + this.tariffs + ')';
        }
    }

    /**
     * Carries one required string, which alone sets equality and hash.
     */
    public static final class DTHPlanSelectionEvent extends ViewEvent {
        private final String subItemString;
        public DTHPlanSelectionEvent(String subItemString) {
            Intrinsics.checkNotNullParameter(subItemString, "subItemString");
            this.subItemString = subItemString;
        }

        public final String getSubItemString() {
            return this.subItemString;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DTHPlanSelectionEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.subItemString, ((DTHPlanSelectionEvent) other).subItemString);
        }

        public int hashCode() {
            return this.subItemString.hashCode();
        }

        public String toString() {
            return "DTHPlanSelectionEvent(subItemString=" + this.subItemString + ')';
        }
    }

    /**
     * An account id and a si number, both required, in that order in equality and hash.
     */
    public static final class DthFetchUpgradeEligibleBoxesEvent extends ViewEvent {
        private final String accountId;
        private final String siNumber;
        public DthFetchUpgradeEligibleBoxesEvent(String accountId, String siNumber) {
            Intrinsics.checkNotNullParameter(accountId, "accountId");
            Intrinsics.checkNotNullParameter(siNumber, "siNumber");
            this.accountId = accountId;
            this.siNumber = siNumber;
        }

        public final String getAccountId() {
            return this.accountId;
        }

        public final String getSiNumber() {
            return this.siNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DthFetchUpgradeEligibleBoxesEvent)) {
                return false;
            }
            DthFetchUpgradeEligibleBoxesEvent dthFetchUpgradeEligibleBoxesEvent = (DthFetchUpgradeEligibleBoxesEvent) other;
            return Intrinsics.areEqual(this.accountId, dthFetchUpgradeEligibleBoxesEvent.accountId) && Intrinsics.areEqual(this.siNumber, dthFetchUpgradeEligibleBoxesEvent.siNumber);
        }

        public int hashCode() {
            // accountId is weighted by 31, so swapping the two ids usually changes the hash.
            return (this.accountId.hashCode() * 31) + this.siNumber.hashCode();
        }

        public String toString() {
            return "DthFetchUpgradeEligibleBoxesEvent(accountId=" + this.accountId + ", siNumber=" + this.siNumber + ')';
        }
    }

    /**
     * Wraps a required TariffPacksDetailDto and hands equality and hash to it.
     */
    public static final class SaveTariffDetails extends ViewEvent {
        private final TariffPacksDetailDto tariffDetails;

        public SaveTariffDetails(TariffPacksDetailDto tariffDetails) {
            Intrinsics.checkNotNullParameter(tariffDetails, "tariffDetails");
            this.tariffDetails = tariffDetails;
        }

        public final TariffPacksDetailDto getTariffDetails() {
            return this.tariffDetails;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof SaveTariffDetails) && Intrinsics.areEqual(this.tariffDetails, ((SaveTariffDetails) other).tariffDetails);
        }

        public int hashCode() {
            return this.tariffDetails.hashCode();
        }

        public String toString() {
            return "SaveTariffDetails(tariffDetails=" + this.tariffDetails + ')';
        }
    }

    /**
     * pinCode is required, pos is primitive, and stbDetails and ottEligible may be null.
     */
    public static final class FetchDTHGTMLiveStatus extends ViewEvent {
        private final String pinCode;
        private final int pos;

        private final CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails stbDetails;
        private final Boolean ottEligible;

        public FetchDTHGTMLiveStatus(
                String pinCode,
                int pos,
                CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails stbDetails,
                Boolean ottEligible
        ) {
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            this.pinCode = pinCode;
            this.pos = pos;
            this.stbDetails = stbDetails;
            this.ottEligible = ottEligible;
        }

        /**
         * The Kotlin callers' form that leaves ottEligible out: it is null, as the synthetic
         * default below gives.
         */
        public FetchDTHGTMLiveStatus(String pinCode, int pos, CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails stbDetails) {
            this(pinCode, pos, stbDetails, null);
        }

        /**
         * Bit 4 sets stbDetails to null and bit 8 sets ottEligible to null. pinCode and pos always
         * pass through. Mask 8 gives the same event as the three-argument constructor above.
         */
        public /*synthetic*/ FetchDTHGTMLiveStatus(String pinCode, int pos, CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails stbDetails, Boolean ottEligible, int mask, DefaultConstructorMarker marker) {
            this(pinCode, pos, (mask & 4) != 0 ? null : stbDetails, (mask & 8) != 0 ? null : ottEligible);
        }

        public final Boolean getOttEligible() {
            return this.ottEligible;
        }

        public final String getPinCode() {
            return this.pinCode;
        }

        public final int getPos() {
            return this.pos;
        }

        public final CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails getStbDetails() {
            return this.stbDetails;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchDTHGTMLiveStatus)) {
                return false;
            }
            FetchDTHGTMLiveStatus fetchDthGtmLiveStatus = (FetchDTHGTMLiveStatus) other;
            return Intrinsics.areEqual(this.pinCode, fetchDthGtmLiveStatus.pinCode) && this.pos == fetchDthGtmLiveStatus.pos && Intrinsics.areEqual(this.stbDetails, fetchDthGtmLiveStatus.stbDetails) && Intrinsics.areEqual(this.ottEligible, fetchDthGtmLiveStatus.ottEligible);
        }

        /**
         * pinCode and pos are unguarded. stbDetails adds 0 when null. ottEligible, a Boolean, adds
         * 1231 for true, 1237 for false or 0 for null.
         */
        public int hashCode() {
            int hashCode = ((this.pinCode.hashCode() * 31) + this.pos) * 31;
            CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails stbDetails = this.stbDetails;
            int hashCode2 = (hashCode + (stbDetails == null ? 0 : stbDetails.hashCode())) * 31;
            Boolean ottEligible = this.ottEligible;
            return hashCode2 + (ottEligible != null ? ottEligible.hashCode() : 0);
        }

        public String toString() {
            return "FetchDTHGTMLiveStatus(pinCode=" + this.pinCode + ", pos=" + this.pos + ", stbDetails=" + this.stbDetails + ", ottEligible=" + this.ottEligible + ')';
        }
    }

    /**
     * Two long durations, a total and an interval. Neither range nor order is checked, and the
     * unit is not set here.
     */
    public static final class StartResendOTPTimer extends ViewEvent {
        private final long totalDur;
        private final long intervalDuration;

        public StartResendOTPTimer(long totalDur, long intervalDuration) {
            this.totalDur = totalDur;
            this.intervalDuration = intervalDuration;
        }

        public final long getIntervalDuration() {
            return this.intervalDuration;
        }

        public final long getTotalDur() {
            return this.totalDur;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartResendOTPTimer)) {
                return false;
            }
            StartResendOTPTimer startResendOTPTimer = (StartResendOTPTimer) other;
            return this.totalDur == startResendOTPTimer.totalDur && this.intervalDuration == startResendOTPTimer.intervalDuration;
        }

        /**
         * Long.hashCode is (int)(v ^ (v >>> 32)), which for values from 0 up to 2^31 - 1 is the
         * value itself. A total of 30000 and an interval of 1000 give 30000*31 + 1000 = 931000.
         */
        public int hashCode() {
            return (Long.hashCode(this.totalDur) * 31) + Long.hashCode(this.intervalDuration);
        }

        public String toString() {
            return "StartResendOTPTimer(totalDur=" + this.totalDur + ", intervalDuration=" + this.intervalDuration + ')';
        }
    }

    /**
     * Holds one CartCheckoutRequest, which may be null.
     */
    public static final class CartCheckoutEvent extends ViewEvent {
        /**
         * Not final, but private and assigned only in the constructor, so it stays fixed after
         * construction. It remains null when the protected no-argument constructor is used.
         */
        private CartCheckoutRequest checkoutRequest;

        /**
         * Leaves checkoutRequest null. As a protected member of a final class, it can be called
         * only from within this package.
         */
        protected CartCheckoutEvent() {
        }

        public CartCheckoutEvent(CartCheckoutRequest checkoutRequest) {
            this.checkoutRequest = checkoutRequest;
        }

        public final CartCheckoutRequest getCheckoutRequest() {
            return this.checkoutRequest;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CartCheckoutEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.checkoutRequest, ((CartCheckoutEvent) other).checkoutRequest);
        }

        /**
         * A null request hashes to 0, in line with equals treating two null requests as equal.
         */
        public int hashCode() {
            CartCheckoutRequest checkoutRequest = this.checkoutRequest;
            return checkoutRequest == null ? 0 : checkoutRequest.hashCode();
        }

        public String toString() {
            return "CartCheckoutEvent(checkoutRequest=" + this.checkoutRequest + ')';
        }
    }

    /**
     * Carries one required order id.
     */
    public static final class FetchStatusDetails extends ViewEvent {
        private final String orderId;

        public FetchStatusDetails(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
        }

        public final String getOrderId() {
            return this.orderId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchStatusDetails)) {
                return false;
            }
            return Intrinsics.areEqual(this.orderId, ((FetchStatusDetails) other).orderId);
        }

        public int hashCode() {
            return this.orderId.hashCode();
        }

        public String toString() {
            return "FetchStatusDetails(orderId=" + this.orderId + ')';
        }
    }

    /**
     * A required cart id with a required list of eligible sub ids, stored by reference. Changing
     * that list later changes this event's equality and hash.
     */
    public static final class UpgradeToHardBundle extends ViewEvent {
        private final String cartId;
        private final List<String> eligibleCartSubId;

        public UpgradeToHardBundle(String cartId, List<String> eligibleCartSubId) {
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            Intrinsics.checkNotNullParameter(eligibleCartSubId, "eligibleCartSubId");
            this.cartId = cartId;
            this.eligibleCartSubId = eligibleCartSubId;
        }

        public final String getCartId() {
            return this.cartId;
        }

        public final List<String> getEligibleCartSubId() {
            return this.eligibleCartSubId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpgradeToHardBundle)) {
                return false;
            }
            UpgradeToHardBundle upgradeToHardBundle = (UpgradeToHardBundle) other;
            return Intrinsics.areEqual(this.cartId, upgradeToHardBundle.cartId) && Intrinsics.areEqual(this.eligibleCartSubId, upgradeToHardBundle.eligibleCartSubId);
        }

        public int hashCode() {
            // The cart id is weighted by 31 and the list hash added. An empty list adds 1.
            return (this.cartId.hashCode() * 31) + this.eligibleCartSubId.hashCode();
        }

        public String toString() {
            return "UpgradeToHardBundle(cartId=" + this.cartId + ", eligibleCartSubId=" + this.eligibleCartSubId + ')';
        }
    }

    /**
     * A required pin code and a flag for existing accounts.
     */
    public static final class FetchPinCodeDetails extends ViewEvent {
        private final String pinCode;
        private final boolean isForExistAcc;

        public FetchPinCodeDetails(String pinCode, boolean isForExistAcc) {
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            this.pinCode = pinCode;
            this.isForExistAcc = isForExistAcc;
        }

        /**
         * Bit 2 of mask sets isForExistAcc to false. pinCode always comes from the argument.
         */
        public /*synthetic*/ FetchPinCodeDetails(String pinCode, boolean isForExistAcc, int mask, DefaultConstructorMarker marker) {
            this(pinCode, (mask & 2) != 0 ? false : isForExistAcc);
        }

        public final String getPinCode() {
            return this.pinCode;
        }

        public final boolean isForExistAcc() {
            return this.isForExistAcc;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchPinCodeDetails)) {
                return false;
            }
            FetchPinCodeDetails fetchPinCodeDetails = (FetchPinCodeDetails) other;
            return Intrinsics.areEqual(this.pinCode, fetchPinCodeDetails.pinCode) && this.isForExistAcc == fetchPinCodeDetails.isForExistAcc;
        }

        public int hashCode() {
            return (this.pinCode.hashCode() * 31) + (this.isForExistAcc ? 1 : 0);
        }

        public String toString() {
            return "FetchPinCodeDetails(pinCode=" + this.pinCode + ", isForExistAcc=" + this.isForExistAcc + ')';
        }
    }

    /**
     * Two required lists, statuses and products, and two optional Long bounds. The bounds are
     * taken as given, with no check that startDate is not after endDate.
     */
    public static final class SelectFilter extends ViewEvent {
        private final List<String> listStatus;
        private final List<String> listProducts;
        private final Long startDate;
        private final Long endDate;

        public SelectFilter(List<String> listStatus, List<String> listProducts, Long startDate, Long endDate) {
            Intrinsics.checkNotNullParameter(listStatus, "listStatus");
            Intrinsics.checkNotNullParameter(listProducts, "listProducts");
            this.listStatus = listStatus;
            this.listProducts = listProducts;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public final Long getEndDate() {
            return this.endDate;
        }

        public final List<String> getListProducts() {
            return this.listProducts;
        }

        public final List<String> getListStatus() {
            return this.listStatus;
        }

        public final Long getStartDate() {
            return this.startDate;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectFilter)) {
                return false;
            }
            SelectFilter selectFilter = (SelectFilter) other;
            // All four fields go through Intrinsics.areEqual. The lists compare by content and
            // order, and absent bounds match only other absent bounds.
            return Intrinsics.areEqual(this.listStatus, selectFilter.listStatus) && Intrinsics.areEqual(this.listProducts, selectFilter.listProducts) && Intrinsics.areEqual(this.startDate, selectFilter.startDate) && Intrinsics.areEqual(this.endDate, selectFilter.endDate);
        }

        /**
         * An absent bound adds 0. A filter with two empty lists and no dates gives (1*31 + 1)*31 =
         * 992, then 992*31 = 30752, plus 0, giving 30752.
         */
        public int hashCode() {
            int hashCode = ((this.listStatus.hashCode() * 31) + this.listProducts.hashCode()) * 31;
            Long startDate = this.startDate;
            int hashCode2 = (hashCode + (startDate == null ? 0 : startDate.hashCode())) * 31;
            Long endDate = this.endDate;
            return hashCode2 + (endDate != null ? endDate.hashCode() : 0);
        }

        public String toString() {
            return "SelectFilter(listStatus=" + this.listStatus + ", listProducts=" + this.listProducts + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ')';
        }
    }


}
