/*
 * Maps a reply with customer details (name, address, nominee, guardian, mobile number, sex, date
 * of birth), insurance details (id, purpose code, amounts, commission, period) and app config
 * lists of wait times, each with its JSON key fixed by SerializedName. Besides data, the outer
 * object keeps the nominee's date of birth in nomineeDate, which setNomineeDate() reads through
 * data and the one-argument setter overwrites directly. CustomerDetailsBean parcels as one Gson
 * string, while InsuranceDetailsBean and EnquiryRenewalBean write and read eight strings in a
 * fixed order.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

public class ValidateCustResponseDto {
    /**
     * Null when the reply had no data, so setNomineeDate() and any caller of getData must check
     * it.
     */
    private DataBean data;
    /**
     * Stays null until one of the two setNomineeDate methods runs; filling data does not fill it.
     */
    private String nomineeDate;

    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites the value directly, without looking at data.
     */
    public void setNomineeDate(String nomineeDate) {
        this.nomineeDate = nomineeDate;
    }

    /** Keeps the nominee's date of birth that the reply carries (none when it has no nominee). */
    public void setNomineeDate() {
        // Each level is checked for null, since the reply may lack data, customer details or a
        // nominee; any missing one clears the value to null rather than keeping an older one.
        if (data != null && data.getCustomerDetails() != null && data.getCustomerDetails().getNominee() != null) {
            // Takes the string as sent, with no parsing of the date, so a later
            // setNomineedateOfBirth on the nominee is not seen here until this runs again.
            this.nomineeDate = data.getCustomerDetails().getNominee().getNomineedateOfBirth();
        } else {
            this.nomineeDate = null;
        }
    }

    /**
     * Holds the customer details, insurance details and app config of the reply; each stays null
     * when never set.
     */
    public static class DataBean {
        @SerializedName("customerDetails")
        private CustomerDetailsBean customerDetails;

        /** How long to wait between the enquiries after a payment (seconds, one per attempt). */
        @SerializedName("appConfig")
        private AppConfigBean appConfig;

        /**
         * Null when the reply has no appConfig, so callers check it before reading the lists.
         */
        public AppConfigBean getAppConfig() {
            return appConfig;
        }

        /**
         * Keeps the insurance enquiry waits apart from the payment enquiry waits; the two lists
         * can differ in length, so the number of attempts follows each list's own size.
         */
        public static class AppConfigBean {
            @SerializedName("insuranceEnquiryDurations")
            private java.util.ArrayList<Integer> insuranceEnquiryDurations;
            @SerializedName("paymentEnquiryDurations")
            private java.util.ArrayList<Integer> paymentEnquiryDurations;

            /**
             * Returns the list itself, not a copy, and null when never set.
             */
            public java.util.ArrayList<Integer> getInsuranceEnquiryDurations() {
                return insuranceEnquiryDurations;
            }

            /**
             * Same as the insurance list: the stored list itself, or null.
             */
            public java.util.ArrayList<Integer> getPaymentEnquiryDurations() {
                return paymentEnquiryDurations;
            }
        }

        /**
         * Null when absent; setNomineeDate() relies on this getter.
         */
        public CustomerDetailsBean getCustomerDetails() {
            return customerDetails;
        }

        /**
         * Field order in the source does not change the JSON keys, which come from SerializedName.
         */
        @SerializedName("insuranceDetails")
        private InsuranceDetailsBean insuranceDetails;

        public InsuranceDetailsBean getInsuranceDetails() {
            return insuranceDetails;
        }

        /**
         * Groups the customer's name, address, nominee, guardian, mobile number, sex and date of
         * birth; the nested beans implement nothing and cross a Parcel only inside this bean's
         * JSON string.
         */
        public static class CustomerDetailsBean implements android.os.Parcelable {
            // Parcelled as its JSON form, with the nested name, address, nominee and guardian.
            public static final Creator<CustomerDetailsBean> CREATOR = new Creator<CustomerDetailsBean>() {
                @Override
                public CustomerDetailsBean createFromParcel(android.os.Parcel source) {
                    // Reads back the one string writeToParcel wrote; Gson builds a fresh instance
                    // and fills its fields, including the nested beans.
                    return new com.google.gson.Gson().fromJson(source.readString(), CustomerDetailsBean.class);
                }

                @Override
                public CustomerDetailsBean[] newArray(int size) {
                    // Allocates only; slots stay null.
                    return new CustomerDetailsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0: the parcel holds only a string, no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
                // A new Gson per call; the whole object, nested beans included, becomes a single
                // string, and null fields are left out by Gson's default settings.
                dest.writeString(new com.google.gson.Gson().toJson(this));
            }

            /**
             * Each key is fixed by SerializedName, so renaming a Java field leaves the JSON and
             * the parcelled form unchanged.
             */
            @SerializedName("name")
            private NameBean name;
            @SerializedName("address")
            private AddressBean address;
            @SerializedName("nominee")
            private NomineeBean nominee;
            @SerializedName("guardian")
            private GuardianBean guardian;
            @SerializedName("mobileNumber")
            private String mobileNumber;
            @SerializedName("sex")
            private String sex;
            /**
             * Date of birth kept as the string sent; no format is enforced here.
             */
            @SerializedName("dob")
            private String dob;

            public NameBean getName() {
                return name;
            }

            public AddressBean getAddress() {
                return address;
            }

            /**
             * Null when the reply has no nominee; setNomineeDate() checks this before reading the
             * date.
             */
            public NomineeBean getNominee() {
                return nominee;
            }

            public GuardianBean getGuardian() {
                return guardian;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }

            public String getSex() {
                return sex;
            }

            public String getDob() {
                return dob;
            }

            /**
             * Name in three parts; each part is null when its key is absent.
             */
            public static class NameBean {
                @SerializedName("firstName")
                private String firstName;
                @SerializedName("midName")
                private String midName;
                @SerializedName("lastName")
                private String lastName;

                public String getFirstName() {
                    return firstName;
                }

                public String getMidName() {
                    return midName;
                }

                public String getLastName() {
                    return lastName;
                }
            }

            /**
             * Address as four free lines plus city, state, zip and country, each a string or null.
             */
            public static class AddressBean {
                @SerializedName("line1")
                private String line1;
                @SerializedName("line2")
                private String line2;
                @SerializedName("line3")
                private String line3;
                @SerializedName("line4")
                private String line4;
                @SerializedName("city")
                private String city;
                @SerializedName("state")
                private String state;
                @SerializedName("zip")
                private String zip;
                @SerializedName("country")
                private String country;

                public String getLine1() {
                    return line1;
                }

                public String getLine2() {
                    return line2;
                }

                public String getLine3() {
                    return line3;
                }

                public String getLine4() {
                    return line4;
                }

                public String getCity() {
                    return city;
                }

                public String getState() {
                    return state;
                }

                public String getZip() {
                    return zip;
                }

                public String getCountry() {
                    return country;
                }
            }

            /**
             * Nominee as sent in the reply; apart from the date of birth it has no setters, so the
             * other fields are filled only by reflection, such as by Gson.
             */
            public static class NomineeBean {
                @SerializedName("nomineeName")
                private String nomineeName;
                /**
                 * Key spelled with a lowercase d; the key must match the reply exactly or the date
                 * stays null.
                 */
                @SerializedName("nomineedateOfBirth")
                private String nomineedateOfBirth;
                @SerializedName("nomineeRelationship")
                private String nomineeRelationship;
                @SerializedName("nomineeAddress1")
                private String nomineeAddress1;
                @SerializedName("nomineeCity")
                private String nomineeCity;
                @SerializedName("nomineeState")
                private String nomineeState;
                @SerializedName("nomineeZip")
                private String nomineeZip;

                public String getNomineeName() {
                    return nomineeName;
                }

                public String getNomineedateOfBirth() {
                    return nomineedateOfBirth;
                }

                public String getNomineeRelationship() {
                    return nomineeRelationship;
                }

                public String getNomineeAddress1() {
                    return nomineeAddress1;
                }

                public String getNomineeCity() {
                    return nomineeCity;
                }

                public String getNomineeState() {
                    return nomineeState;
                }

                public String getNomineeZip() {
                    return nomineeZip;
                }

                /**
                 * The only setter: it changes the date on this nominee, and the outer nomineeDate
                 * follows only when setNomineeDate() is called again.
                 */
                public void setNomineedateOfBirth(String nomineedateOfBirth) {
                    this.nomineedateOfBirth = nomineedateOfBirth;
                }

                /** True when the nominee's address has its first line, city, state and PIN code. */
                public boolean hasValidAddress() {
                    // Trims before testing, so whitespace-only parts count as missing; the date,
                    // name and relationship are not checked. Example: zip "   " makes it false
                    // even with the other three set.
                    return notEmpty(nomineeAddress1) && notEmpty(nomineeCity) && notEmpty(nomineeState) && notEmpty(nomineeZip);
                }

                /**
                 * Null and blank both count as empty.
                 */
                private static boolean notEmpty(String value) {
                    return value != null && !value.trim().isEmpty();
                }
            }

            /**
             * Guardian as sent: name, date of birth and relationship, each null when absent, with
             * no setters.
             */
            public static class GuardianBean {
                @SerializedName("guardianName")
                private String guardianName;
                @SerializedName("guardianDob")
                private String guardianDob;
                @SerializedName("guardianRelationship")
                private String guardianRelationship;

                public String getGuardianName() {
                    return guardianName;
                }

                public String getGuardianDob() {
                    return guardianDob;
                }

                public String getGuardianRelationship() {
                    return guardianRelationship;
                }
            }
        }

        /**
         * Holds eight read-only strings; unlike CustomerDetailsBean it parcels field by field, so
         * the Parcel constructor must read in exactly the order writeToParcel writes.
         */
        public static class EnquiryRenewalBean implements android.os.Parcelable {
            private String airtelMobileNo;

            public String getAirtelMobileNo() {
                return airtelMobileNo;
            }
            private String appointeeName;

            public String getAppointeeName() {
                return appointeeName;
            }
            private String coiNumber;

            public String getCoiNumber() {
                return coiNumber;
            }
            private String customerName;

            public String getCustomerName() {
                return customerName;
            }
            private String nomineDOB;

            public String getNomineDOB() {
                return nomineDOB;
            }
            private String nomineName;

            public String getNomineName() {
                return nomineName;
            }
            private String nomineRelationship;

            public String getNomineRelationship() {
                return nomineRelationship;
            }
            private String nomineeAddress;

            public String getNomineeAddress() {
                return nomineeAddress;
            }

            /**
             * No-arg constructor: fields stay null until filled by reflection, since there are no
             * setters.
             */
            public EnquiryRenewalBean() {
            }

            /**
             * Reads the eight strings in writeToParcel's order; swapping two lines in one place
             * but not the other would put values in the wrong fields without any error.
             */
            protected EnquiryRenewalBean(android.os.Parcel in) {
                airtelMobileNo = in.readString();
                appointeeName = in.readString();
                coiNumber = in.readString();
                customerName = in.readString();
                nomineDOB = in.readString();
                nomineName = in.readString();
                nomineRelationship = in.readString();
                nomineeAddress = in.readString();
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
                // Order must match the Parcel constructor; null strings are written and read back
                // as null.
                dest.writeString(airtelMobileNo);
                dest.writeString(appointeeName);
                dest.writeString(coiNumber);
                dest.writeString(customerName);
                dest.writeString(nomineDOB);
                dest.writeString(nomineName);
                dest.writeString(nomineRelationship);
                dest.writeString(nomineeAddress);
            }

            @Override
            public int describeContents() {
                // 0: only strings are written.
                return 0;
            }

            public static final Creator<EnquiryRenewalBean> CREATOR = new Creator<EnquiryRenewalBean>() {
                @Override
                public EnquiryRenewalBean createFromParcel(android.os.Parcel in) {
                    // Delegates to the Parcel constructor, which consumes exactly eight strings.
                    return new EnquiryRenewalBean(in);
                }

                @Override
                public EnquiryRenewalBean[] newArray(int size) {
                    return new EnquiryRenewalBean[size];
                }
            };
        }

        /**
         * Insurance part of the reply: premium, sum assured, amounts and commission are kept as
         * strings, unparsed. It parcels field by field like EnquiryRenewalBean, so the constructor
         * and writeToParcel must list the same eight fields in the same order.
         */
        public static class InsuranceDetailsBean implements android.os.Parcelable {
            @SerializedName("insuranceId")
            private String insuranceId;
            @SerializedName("purposeCode")
            private String purposeCode;
            @SerializedName("premiumAmount")
            private String premiumAmount;
            @SerializedName("sumAssured")
            private String sumAssured;
            @SerializedName("siAmount")
            private String siAmount;
            @SerializedName("amount")
            private String amount;
            @SerializedName("commission")
            private String commission;
            @SerializedName("periodOfInsurance")
            private String periodOfInsurance;

            /**
             * No-arg constructor; every field stays null until filled by reflection, as there are
             * no setters.
             */
            public InsuranceDetailsBean() {
            }

            /**
             * Reads in the same order writeToParcel writes: id, purpose code, premium, sum
             * assured, siAmount, amount, commission, period.
             */
            protected InsuranceDetailsBean(android.os.Parcel in) {
                insuranceId = in.readString();
                purposeCode = in.readString();
                premiumAmount = in.readString();
                sumAssured = in.readString();
                siAmount = in.readString();
                amount = in.readString();
                commission = in.readString();
                periodOfInsurance = in.readString();
            }

            public String getInsuranceId() {
                return insuranceId;
            }

            public String getPurposeCode() {
                return purposeCode;
            }

            public String getPremiumAmount() {
                return premiumAmount;
            }

            public String getSumAssured() {
                return sumAssured;
            }

            public String getSiAmount() {
                return siAmount;
            }

            public String getAmount() {
                return amount;
            }

            public String getCommission() {
                return commission;
            }

            public String getPeriodOfInsurance() {
                return periodOfInsurance;
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
                // Adding a field means adding it at the same place here and in the Parcel
                // constructor, or every later field shifts by one.
                dest.writeString(insuranceId);
                dest.writeString(purposeCode);
                dest.writeString(premiumAmount);
                dest.writeString(sumAssured);
                dest.writeString(siAmount);
                dest.writeString(amount);
                dest.writeString(commission);
                dest.writeString(periodOfInsurance);
            }

            @Override
            public int describeContents() {
                // 0: only strings are written.
                return 0;
            }

            public static final Creator<InsuranceDetailsBean> CREATOR = new Creator<InsuranceDetailsBean>() {
                @Override
                public InsuranceDetailsBean createFromParcel(android.os.Parcel in) {
                    // Delegates to the Parcel constructor.
                    return new InsuranceDetailsBean(in);
                }

                @Override
                public InsuranceDetailsBean[] newArray(int size) {
                    return new InsuranceDetailsBean[size];
                }
            };
        }
    }
}
