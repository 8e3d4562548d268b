/*
 * Maps the KUA reply into one data object whose fields are all Strings, read through getters only.
 * With no setters and no constructor, only reflective deserialization can fill them, and any field
 * absent from the reply stays null. The four address lines and the separate address parts (house,
 * street, locality, district and the rest) are kept side by side, each as it came.
 */
package com.zalmevex.apblib.onboarding.dto;

/**
 * The customer's details as the Aadhaar KYC (KUA) returns them after the fingerprint: name, birth
 * date, gender, contact, photo and the address parts.
 */
public class KUAOnboardingResponseDto {
    /**
     * Null unless filled, so getData() can return null and a caller must check it before using any
     * Data getter.
     */
    private KUAOnboardingResponseDto.Data data;

    public KUAOnboardingResponseDto.Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Preformatted address lines, kept apart from the separate parts below; nothing here joins
         * or splits them.
         */
        private String addressLine1;
        private String addressLine2;
        private String addressLine3;
        private String addressLine4;
        private String careOf;
        private String city;
        /**
         * Kept as text in whatever form the reply uses; nothing here parses it into a date.
         */
        private String dateOfBirth;
        private String district;
        private String email;
        private String fullName;
        private String gender;
        private String house;
        private String landMark;
        private String locality;
        /**
         * The photo as a String; no decoding happens in this class.
         */
        private String photo;
        /**
         * Held as a String, so leading zeros and any formatting stay as sent.
         */
        private String pinCode;
        private String postOfficeName;
        private String state;
        private String street;
        private String subDistrict;

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getAddressLine3() {
            return addressLine3;
        }

        public String getAddressLine4() {
            return addressLine4;
        }

        public String getCareOf() {
            return careOf;
        }

        public String getCity() {
            return city;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDistrict() {
            return district;
        }

        public String getEmail() {
            return email;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getHouse() {
            return house;
        }

        public String getLandMark() {
            return landMark;
        }

        public String getLocality() {
            return locality;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getPostOfficeName() {
            return postOfficeName;
        }

        public String getState() {
            return state;
        }

        public String getStreet() {
            return street;
        }

        public String getSubDistrict() {
            return subDistrict;
        }
    }
}
