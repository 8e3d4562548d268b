/*
 * Models a customer validation response: the shared CommonResponseDTO is typed with the nested
 * Data class as its payload. Data carries the applicant's account, personal, marital, nominee and
 * guardian details, two addresses, flags for showing the FATCA option and for blocking
 * registration, and a list of MinGauranteedPension options. Gson fills the fields by their
 * SerializedName keys, and several of those keys differ from the Java field names. Both nested
 * classes are Parcelable: each writeToParcel emits fields in one sequence, the matching Parcel
 * constructor reads them back in that sequence, and CREATOR lets Android rebuild them, so a new
 * field must go in at the same position in both.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApyCustomerValidateResponseDto extends CommonResponseDTO<ApyCustomerValidateResponseDto.Data> {


    /**
     * One pension option from the response. Its boxed Integer fields stay null when their JSON
     * keys are absent, while the primitive contributionId defaults to 0.
     */
    public static class MinGauranteedPension implements Parcelable {
        @SerializedName("frequency")
        private String frequency;
        @SerializedName("amount")
        private Integer amount;
        @SerializedName("vestingPeriod")
        private String vestingPeriod;
        @SerializedName("minGauranteedPension")
        private Integer minGauranteedPension;
        @SerializedName("corpusAmount")
        private String corpusAmount;
        /**
         * Because this is a primitive int, a missing "contributionId" key leaves 0 rather than
         * null.
         */
        @SerializedName("contributionId")
        private int contributionId;

        public MinGauranteedPension() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes frequency, amount, vestingPeriod, minGauranteedPension, corpusAmount and then
         * contributionId; the Parcel constructor must read them in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.frequency);
            // writeValue tags the value with its type, so a null Integer survives the round trip,
            // which writeInt could not do.
            dest.writeValue(this.amount);
            dest.writeString(this.vestingPeriod);
            dest.writeValue(this.minGauranteedPension);
            dest.writeString(this.corpusAmount);
            dest.writeInt(this.contributionId);
        }

        protected MinGauranteedPension(Parcel in) {
            this.frequency = in.readString();
            // readValue gives back the tagged object, or null when null was written, so a missing
            // amount stays null after unparcelling.
            this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.vestingPeriod = in.readString();
            this.minGauranteedPension = (Integer) in.readValue(Integer.class.getClassLoader());
            this.corpusAmount = in.readString();
            // Read with readInt to match the writeInt used for the primitive field.
            this.contributionId = in.readInt();
        }

        public static final Parcelable.Creator<MinGauranteedPension> CREATOR = new Parcelable.Creator<MinGauranteedPension>() {
            @Override
            public MinGauranteedPension createFromParcel(Parcel source) {
                return new MinGauranteedPension(source);
            }

            @Override
            public MinGauranteedPension[] newArray(int size) {
                return new MinGauranteedPension[size];
            }
        };

        public Integer getAmount() {
            return amount;
        }

        public int getContributionId() {
            return contributionId;
        }

        public String getCorpusAmount() {
            return corpusAmount;
        }

        public String getFrequency() {
            return frequency;
        }

        public Integer getMinGauranteedPension() {
            return minGauranteedPension;
        }

        public String getVestingPeriod() {
            return vestingPeriod;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setContributionId(int contributionId) {
            this.contributionId = contributionId;
        }

        public void setCorpusAmount(String corpusAmount) {
            this.corpusAmount = corpusAmount;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setMinGauranteedPension(Integer minGauranteedPension) {
            this.minGauranteedPension = minGauranteedPension;
        }

        public void setVestingPeriod(String vestingPeriod) {
            this.vestingPeriod = vestingPeriod;
        }
    }

    /**
     * Payload of the validation response, used both as the Gson target and as a Parcelable.
     */
    public static class Data implements Parcelable {
        /**
         * The JSON key "customerBankAccountNumber" maps to bankAccountNumber; the keys
         * customerName, customerEmailId and customerAge below likewise differ from their field
         * names.
         */
        @SerializedName("customerBankAccountNumber")
        private String bankAccountNumber;
        @SerializedName("customerName")
        private String applicantName;
        @SerializedName("gender")
        private String gender;
        @SerializedName("customerDob")
        private String customerDob;
        @SerializedName("customerEmailId")
        private String emailId;
        /**
         * Age and the dates of birth are kept as strings exactly as received, and nothing in this
         * class parses them.
         */
        @SerializedName("customerAge")
        private String age;
        @SerializedName("maritalStatus")
        private String maritalStatus;
        @SerializedName("spouseName")
        private String spouseName;
        @SerializedName("nomineeName")
        private String nomineeName;
        @SerializedName("nomineeRelation")
        private String nomineeRelation;
        @SerializedName("nomineeDob")
        private String nomineeDob;
        /**
         * Minor status is a string rather than a boolean, so it holds whatever text the service
         * sends.
         */
        @SerializedName("nomineeMinor")
        private String nomineeMinor;
        @SerializedName("guardianName")
        private String guardianName;
        /**
         * A primitive boolean, so it reads false when the key is absent.
         */
        @SerializedName("showFatcaOption")
        private boolean showFatcaOption;
        @SerializedName("blockUserRegistration")
        private boolean blockUserRegistration;
        @SerializedName("blockingMessage")
        private String blockingMessage;
        /**
         * Null unless the response includes this key, so callers of the getter must allow for
         * null.
         */
        @SerializedName("nomineeRelationshipList")

        private List<String> nomineeRelationshipList = null;

        /**
         * Holds a single NomineeNameDto object under the "nomineeNameList" key.
         */
        @SerializedName("nomineeNameList")
        private NomineeNameDto nomineeNameList;
        @SerializedName("permanentAddress")
        private ApyAddressDto permanentAddress;
        @SerializedName("localAddress")
        private ApyAddressDto localAddress;
        /**
         * Null unless the JSON has this key; writeTypedList and createTypedArrayList also carry a
         * null list through as null.
         */
        @SerializedName("minGauranteedPensions")

        private ArrayList<MinGauranteedPension> minGauranteedPensions = null;
        /**
         * It has a getter but no setter, so only Gson or the Parcel constructor assigns it.
         */
        @SerializedName("guardianDob")
        private String guardianDob;

        public Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in declaration order, ending with guardianDob, and the Parcel
         * constructor below reads the same fields in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankAccountNumber);
            dest.writeString(this.applicantName);
            dest.writeString(this.gender);
            dest.writeString(this.customerDob);
            dest.writeString(this.emailId);
            dest.writeString(this.age);
            dest.writeString(this.maritalStatus);
            dest.writeString(this.spouseName);
            dest.writeString(this.nomineeName);
            dest.writeString(this.nomineeRelation);
            dest.writeString(this.nomineeDob);
            dest.writeString(this.nomineeMinor);
            dest.writeString(this.guardianName);
            dest.writeInt(this.showFatcaOption ? 1 : 0);
            dest.writeInt(this.blockUserRegistration ? 1 : 0);
            dest.writeString(this.blockingMessage);
            // writeStringList records a null list as null, and createStringArrayList in the
            // constructor returns null for it.
            dest.writeStringList(this.nomineeRelationshipList);
            // writeParcelable records each nested object's class name, so readParcelable can
            // recreate it with the class loader supplied in the constructor.
            dest.writeParcelable(this.nomineeNameList, flags);
            dest.writeParcelable(this.permanentAddress, flags);
            dest.writeParcelable(this.localAddress, flags);
            // Each pension is written through its own writeToParcel without a class name, which is
            // why the constructor needs MinGauranteedPension.CREATOR to rebuild them.
            dest.writeTypedList(this.minGauranteedPensions);
            dest.writeString(this.guardianDob);
        }

        protected Data(Parcel in) {
            this.bankAccountNumber = in.readString();
            this.applicantName = in.readString();
            this.gender = in.readString();
            this.customerDob = in.readString();
            this.emailId = in.readString();
            this.age = in.readString();
            this.maritalStatus = in.readString();
            this.spouseName = in.readString();
            this.nomineeName = in.readString();
            this.nomineeRelation = in.readString();
            this.nomineeDob = in.readString();
            this.nomineeMinor = in.readString();
            this.guardianName = in.readString();
            this.showFatcaOption = in.readByte() != 0;
            this.blockUserRegistration = in.readByte() != 0;
            this.blockingMessage = in.readString();
            this.nomineeRelationshipList = in.createStringArrayList();
            // The DTO classes' own class loaders let readParcelable find their CREATOR fields.
            this.nomineeNameList = in.readParcelable(NomineeNameDto.class.getClassLoader());
            this.permanentAddress = in.readParcelable(ApyAddressDto.class.getClassLoader());
            this.localAddress = in.readParcelable(ApyAddressDto.class.getClassLoader());
            // Rebuilds the pension list element by element with the nested CREATOR, returning null
            // if a null list was written.
            this.minGauranteedPensions = in.createTypedArrayList(MinGauranteedPension.CREATOR);
            this.guardianDob = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild Data from a Parcel; newArray supports
         * Parcelable arrays of Data.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getAge() {
            return age;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBlockingMessage() {
            return blockingMessage;
        }

        public String getCustomerDob() {
            return customerDob;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getGender() {
            return gender;
        }

        public String getGuardianDob() {
            return guardianDob;
        }

        public String getGuardianName() {
            return guardianName;
        }

        public ApyAddressDto getLocalAddress() {
            return localAddress;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes the caller makes affect
         * this object.
         */
        public ArrayList<MinGauranteedPension> getMinGauranteedPensions() {
            return minGauranteedPensions;
        }

        public String getNomineeDob() {
            return nomineeDob;
        }

        public String getNomineeMinor() {
            return nomineeMinor;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public NomineeNameDto getNomineeNameList() {
            return nomineeNameList;
        }

        public String getNomineeRelation() {
            return nomineeRelation;
        }

        /**
         * Returns the stored list reference, which may be null when the key was missing.
         */
        public List<String> getNomineeRelationshipList() {
            return nomineeRelationshipList;
        }

        public ApyAddressDto getPermanentAddress() {
            return permanentAddress;
        }

        public String getSpouseName() {
            return spouseName;
        }

        public boolean isBlockUserRegistration() {
            return blockUserRegistration;
        }

        public boolean isShowFatcaOption() {
            return showFatcaOption;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public void setBlockUserRegistration(boolean blockUserRegistration) {
            this.blockUserRegistration = blockUserRegistration;
        }

        public void setBlockingMessage(String blockingMessage) {
            this.blockingMessage = blockingMessage;
        }

        public void setCustomerDob(String customerDob) {
            this.customerDob = customerDob;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGuardianName(String guardianName) {
            this.guardianName = guardianName;
        }

        public void setLocalAddress(ApyAddressDto localAddress) {
            this.localAddress = localAddress;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        /**
         * Stores the given list by reference, so later changes the caller makes to it are also
         * visible here.
         */
        public void setMinGauranteedPensions(ArrayList<MinGauranteedPension> minGauranteedPensions) {
            this.minGauranteedPensions = minGauranteedPensions;
        }

        public void setNomineeDob(String nomineeDob) {
            this.nomineeDob = nomineeDob;
        }

        public void setNomineeMinor(String nomineeMinor) {
            this.nomineeMinor = nomineeMinor;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public void setNomineeRelation(String nomineeRelation) {
            this.nomineeRelation = nomineeRelation;
        }

        /**
         * Stores the caller's list by reference; the Parcelable write reads it as it is at that
         * moment.
         */
        public void setNomineeRelationshipList(List<String> nomineeRelationshipList) {
            this.nomineeRelationshipList = nomineeRelationshipList;
        }

        public void setPermanentAddress(ApyAddressDto permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public void setShowFatcaOption(boolean showFatcaOption) {
            this.showFatcaOption = showFatcaOption;
        }

        public void setSpouseName(String spouseName) {
            this.spouseName = spouseName;
        }
    }

}
