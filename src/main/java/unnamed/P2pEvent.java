/*
 * Defines a closed set of event types for the P2P flow. The abstract base has a private
 * constructor that can be reached only through the public one taking a DefaultConstructorMarker,
 * and each nested event calls that one with null. Each event is a value holder: equals compares
 * its fields with Intrinsics.areEqual, hashCode folds the field hashes with multiplier 31 in
 * declaration order, and toString lists the fields as name=value. Most fields are non-null and
 * checked at construction. HandleExtrasEvent is the exception, with nullable fields and
 * null-tolerant hashing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class P2pEvent {
   private P2pEvent() {
   }

   /**
    * The marker's parameter type is what separates this constructor from the private one. Every
    * subclass here passes null.
    */
   public P2pEvent(DefaultConstructorMarker marker) {
      this();
   }

   public static final class ErrorEvent extends P2pEvent {
      private final String message;

      public ErrorEvent(String message) {
         super((DefaultConstructorMarker)null);
         // A null message is rejected here, which is why hashCode can call message.hashCode
         // without a null check.
         Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      public final String getMessage() {
         return this.message;
      }

      /**
       * Two ErrorEvents are equal when their messages are equal. An event of any other subclass
       * never equals one, even if it has the same text.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.ErrorEvent)) {
            return false;
         } else {
            P2pEvent.ErrorEvent that = (P2pEvent.ErrorEvent)other;
            return Intrinsics.areEqual((Object)this.message, (Object)that.message);
         }
      }

      public int hashCode() {
         return this.message.hashCode();
      }

      public String toString() {
         return "ErrorEvent(message=" + this.message + ")";
      }
   }

   public static final class GetNumberListEvent extends P2pEvent {
      private final String searchCriteriaType;
      private final String searchCriteriaValue;
      private final boolean isPreBook;
      /**
       * costFilter is the only non-final field in the event types, and setCostFilter changes it.
       */
      private int costFilter;
      private final String hlrNo;

      /**
       * Only the three String parameters are null-checked, because the boolean and int parameters
       * cannot be null.
       */
      public GetNumberListEvent(String searchCriteriaType, String searchCriteriaValue, boolean isPreBook, int costFilter, String hlrNo) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(searchCriteriaType, "searchCriteriaType");
         Intrinsics.checkNotNullParameter(searchCriteriaValue, "searchCriteriaValue");
         Intrinsics.checkNotNullParameter(hlrNo, "hlrNo");
         this.searchCriteriaType = searchCriteriaType;
         this.searchCriteriaValue = searchCriteriaValue;
         this.isPreBook = isPreBook;
         this.costFilter = costFilter;
         this.hlrNo = hlrNo;
      }

      public final int getCostFilter() {
         return this.costFilter;
      }

      public final String getHlrNo() {
         return this.hlrNo;
      }

      public final String getSearchCriteriaType() {
         return this.searchCriteriaType;
      }

      public final String getSearchCriteriaValue() {
         return this.searchCriteriaValue;
      }

      public final boolean isPreBook() {
         return this.isPreBook;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.GetNumberListEvent)) {
            return false;
         } else {
            P2pEvent.GetNumberListEvent that = (P2pEvent.GetNumberListEvent)other;
            // Fields are compared in declaration order, and the first mismatch returns false
            // without checking the rest.
            if (!Intrinsics.areEqual(this.searchCriteriaType, that.searchCriteriaType)) {
               return false;
            } else if (!Intrinsics.areEqual(this.searchCriteriaValue, that.searchCriteriaValue)) {
               return false;
            } else if (this.isPreBook != that.isPreBook) {
               return false;
            } else if (this.costFilter != that.costFilter) {
               return false;
            } else {
               return Intrinsics.areEqual(this.hlrNo, that.hlrNo);
            }
         }
      }

      /**
       * costFilter takes part in equals and hashCode, so changing it changes the event's hash. An
       * event already stored as a HashMap key or HashSet element will not be found again after the
       * change.
       */
      public final void setCostFilter(int costFilter) {
         this.costFilter = costFilter;
      }

      public int hashCode() {
         int typeHash = this.searchCriteriaType.hashCode();
         int valueHash = this.searchCriteriaValue.hashCode();
         // The boolean adds 1 when true and 0 when false.
         int preBookHash = this.isPreBook ? 1 : 0;

         // Worked example: with hashes type=1, value=2, hlrNo=3, isPreBook true and costFilter 0,
         // the steps are 1*31+2=33, 33*31+1=1024, 1024*31+0=31744, and 31744*31+3=984067.
         return (((typeHash * 31 + valueHash) * 31 + preBookHash) * 31 + this.costFilter) * 31 + this.hlrNo.hashCode();
      }

      public String toString() {
         return "GetNumberListEvent(searchCriteriaType=" + this.searchCriteriaType + ", searchCriteriaValue=" + this.searchCriteriaValue + ", isPreBook=" + this.isPreBook + ", costFilter=" + this.costFilter + ", hlrNo=" + this.hlrNo + ")";
      }
   }

   public static final class HandleExtrasEvent extends P2pEvent {
      /**
       * The only constructor sets none of these four fields, so a new instance starts with all of
       * them null.
       */
      private String planCode;
      private String planName;
      private String planDescription;
      private String subServiceName;

      public final String getPlanCode() {
         return this.planCode;
      }

      public final String getPlanDescription() {
         return this.planDescription;
      }

      public final String getPlanName() {
         return this.planName;
      }

      public final String getSubServiceName() {
         return this.subServiceName;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.HandleExtrasEvent)) {
            return false;
         } else {
            P2pEvent.HandleExtrasEvent that = (P2pEvent.HandleExtrasEvent)other;
            // Intrinsics.areEqual accepts nulls on either side, so two events whose fields are
            // both null compare equal.
            if (!Intrinsics.areEqual(this.planCode, that.planCode)) {
               return false;
            } else if (!Intrinsics.areEqual(this.planName, that.planName)) {
               return false;
            } else if (!Intrinsics.areEqual(this.planDescription, that.planDescription)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.subServiceName, that.subServiceName);
            }
         }
      }

      public int hashCode() {
         int subServiceHash = 0;
         int codeHash;
         if (this.planCode == null) {
            codeHash = 0;
         } else {
            codeHash = this.planCode.hashCode();
         }

         int nameHash;
         if (this.planName == null) {
            nameHash = 0;
         } else {
            nameHash = this.planName.hashCode();
         }

         int descriptionHash;
         if (this.planDescription == null) {
            descriptionHash = 0;
         } else {
            descriptionHash = this.planDescription.hashCode();
         }

         if (this.subServiceName != null) {
            subServiceHash = this.subServiceName.hashCode();
         }

         // Null fields count as 0, so an instance with every field null hashes to 0. If only
         // planCode is set, with hash h, the result is h*31*31*31 = h*29791.
         return ((codeHash * 31 + nameHash) * 31 + descriptionHash) * 31 + subServiceHash;
      }

      public String toString() {
         return "HandleExtrasEvent(planCode=" + this.planCode + ", planName=" + this.planName + ", planDescription=" + this.planDescription + ", subServiceName=" + this.subServiceName + ")";
      }

      /**
       * The constructor is protected and the class is final, so only code in this package can
       * create an instance.
       */
      protected HandleExtrasEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class P2PRequestOTPEvent extends P2pEvent {
      private final String msisdn;

      public P2PRequestOTPEvent(String msisdn) {
         super((DefaultConstructorMarker)null);
         // A null msisdn is rejected at construction, which hashCode relies on.
         Intrinsics.checkNotNullParameter(msisdn, "msisdn");
         this.msisdn = msisdn;
      }

      public final String getMsisdn() {
         return this.msisdn;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.P2PRequestOTPEvent)) {
            return false;
         } else {
            P2pEvent.P2PRequestOTPEvent that = (P2pEvent.P2PRequestOTPEvent)other;
            return Intrinsics.areEqual(this.msisdn, that.msisdn);
         }
      }

      public int hashCode() {
         return this.msisdn.hashCode();
      }

      public String toString() {
         return "P2PRequestOTPEvent(msisdn=" + this.msisdn + ")";
      }
   }

   public static final class P2PBenefitEvent extends P2pEvent {
      private final String msisdn;

      public P2PBenefitEvent(String msisdn) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(msisdn, "msisdn");
         this.msisdn = msisdn;
      }

      public final String getMsisdn() {
         return this.msisdn;
      }

      /**
       * This event has the same shape as P2PRequestOTPEvent, but the instanceof check keeps the
       * two types apart. An OTP request and a benefit event for the same msisdn are never equal.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.P2PBenefitEvent)) {
            return false;
         } else {
            P2pEvent.P2PBenefitEvent that = (P2pEvent.P2PBenefitEvent)other;
            return Intrinsics.areEqual(this.msisdn, that.msisdn);
         }
      }

      public int hashCode() {
         return this.msisdn.hashCode();
      }

      public String toString() {
         return "P2PBenefitEvent(msisdn=" + this.msisdn + ")";
      }
   }

   public static final class SendSafoLinkP2P extends P2pEvent {
      private final String msisdn;
      private final String cartId;

      public SendSafoLinkP2P(String msisdn, String cartId) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(msisdn, "msisdn");
         Intrinsics.checkNotNullParameter(cartId, "cartId");
         this.msisdn = msisdn;
         this.cartId = cartId;
      }

      public final String getCartId() {
         return this.cartId;
      }

      public final String getMsisdn() {
         return this.msisdn;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.SendSafoLinkP2P)) {
            return false;
         } else {
            P2pEvent.SendSafoLinkP2P that = (P2pEvent.SendSafoLinkP2P)other;
            // Both strings must match in place. Swapping msisdn and cartId gives an event that is
            // not equal to the original.
            if (!Intrinsics.areEqual(this.msisdn, that.msisdn)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.cartId, that.cartId);
            }
         }
      }

      public int hashCode() {
         // With msisdn hash 5 and cartId hash 7, the result is 5*31+7=162. Swapping the values
         // gives 7*31+5=222.
         return this.msisdn.hashCode() * 31 + this.cartId.hashCode();
      }

      public String toString() {
         return "SendSafoLinkP2P(msisdn=" + this.msisdn + ", cartId=" + this.cartId + ")";
      }
   }

   public static final class P2PValidateOTPEvent extends P2pEvent {
      private final String msisdn;
      private final String otpToken;
      private final String otpCode;

      /**
       * All three strings are required. Each one is null-checked before any field is assigned.
       */
      public P2PValidateOTPEvent(String msisdn, String otpToken, String otpCode) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(msisdn, "msisdn");
         Intrinsics.checkNotNullParameter(otpToken, "otpToken");
         Intrinsics.checkNotNullParameter(otpCode, "otpCode");
         this.msisdn = msisdn;
         this.otpToken = otpToken;
         this.otpCode = otpCode;
      }

      public final String getMsisdn() {
         return this.msisdn;
      }

      public final String getOtpCode() {
         return this.otpCode;
      }

      public final String getOtpToken() {
         return this.otpToken;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.P2PValidateOTPEvent)) {
            return false;
         } else {
            P2pEvent.P2PValidateOTPEvent that = (P2pEvent.P2PValidateOTPEvent)other;
            if (!Intrinsics.areEqual(this.msisdn, that.msisdn)) {
               return false;
            } else if (!Intrinsics.areEqual(this.otpToken, that.otpToken)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.otpCode, that.otpCode);
            }
         }
      }

      public int hashCode() {
         // With hashes 1, 2 and 3 for msisdn, otpToken and otpCode, the result is (1*31+2)*31+3 =
         // 1026.
         return (this.msisdn.hashCode() * 31 + this.otpToken.hashCode()) * 31 + this.otpCode.hashCode();
      }

      public String toString() {
         return "P2PValidateOTPEvent(msisdn=" + this.msisdn + ", otpToken=" + this.otpToken + ", otpCode=" + this.otpCode + ")";
      }
   }

   public static final class GetMNPDetails extends P2pEvent {
      private final String mobileNumber;

      public GetMNPDetails(String mobileNumber) {
         super((DefaultConstructorMarker)null);
         // A null mobileNumber is rejected here, so equals and hashCode can rely on it being
         // present.
         Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
         this.mobileNumber = mobileNumber;
      }

      public final String getMobileNumber() {
         return this.mobileNumber;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.GetMNPDetails)) {
            return false;
         } else {
            P2pEvent.GetMNPDetails that = (P2pEvent.GetMNPDetails)other;
            return Intrinsics.areEqual(this.mobileNumber, that.mobileNumber);
         }
      }

      public int hashCode() {
         return this.mobileNumber.hashCode();
      }

      public String toString() {
         return "GetMNPDetails(mobileNumber=" + this.mobileNumber + ")";
      }
   }

   public static final class UpdateTaskEvent extends P2pEvent {
      private final String clob;

      public UpdateTaskEvent(String clob) {
         super((DefaultConstructorMarker)null);
         // A null clob is rejected here, which lets hashCode call clob.hashCode directly.
         Intrinsics.checkNotNullParameter(clob, "clob");
         this.clob = clob;
      }

      public final String getClob() {
         return this.clob;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof P2pEvent.UpdateTaskEvent)) {
            return false;
         } else {
            P2pEvent.UpdateTaskEvent that = (P2pEvent.UpdateTaskEvent)other;
            return Intrinsics.areEqual(this.clob, that.clob);
         }
      }

      public int hashCode() {
         return this.clob.hashCode();
      }

      public String toString() {
         return "UpdateTaskEvent(clob=" + this.clob + ")";
      }
   }
}
