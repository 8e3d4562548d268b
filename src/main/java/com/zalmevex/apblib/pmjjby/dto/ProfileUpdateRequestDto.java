/*
 * Holds a profile update: a session id, the customer's nominee and guardian, and an insurance id
 * with its purpose code. Values flow only in, through setters at every level; the nested beans are
 * built separately and then attached, so a caller fills a NomineeBean and a GuardianBean, sets
 * them on a CustomerDetailsBean, and sets that and an InsuranceDetailsBean on the request.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class ProfileUpdateRequestDto {
    private CustomerDetailsBean customerDetails;
    private String feSessionId;
    private InsuranceDetailsBean insuranceDetails;

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setInsuranceDetails(InsuranceDetailsBean insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    /**
     * Carries no customer fields of its own, only the nominee and guardian objects.
     */
    public static class CustomerDetailsBean {

        public static class GuardianBean {
            private String guardianDob;

            public void setGuardianDob(String guardianDob) {
                this.guardianDob = guardianDob;
            }
            private String guardianName;

            public void setGuardianName(String guardianName) {
                this.guardianName = guardianName;
            }
            private String guardianRelationship;

            public void setGuardianRelationship(String guardianRelationship) {
                this.guardianRelationship = guardianRelationship;
            }
        }

        /**
         * Nominee address kept as a first line, city, state and zip only.
         */
        public static class NomineeBean {
            private String nomineeAddress1;

            public void setNomineeAddress1(String nomineeAddress1) {
                this.nomineeAddress1 = nomineeAddress1;
            }
            private String nomineeCity;

            public void setNomineeCity(String nomineeCity) {
                this.nomineeCity = nomineeCity;
            }
            private String nomineeName;

            public void setNomineeName(String nomineeName) {
                this.nomineeName = nomineeName;
            }
            private String nomineeRelationship;

            public void setNomineeRelationship(String nomineeRelationship) {
                this.nomineeRelationship = nomineeRelationship;
            }
            private String nomineeState;

            public void setNomineeState(String nomineeState) {
                this.nomineeState = nomineeState;
            }
            private String nomineeZip;

            public void setNomineeZip(String nomineeZip) {
                this.nomineeZip = nomineeZip;
            }
            /**
             * Spelled with a lowercase d, like the nominee date of birth in
             * ValidateCustResponseDto, whose JSON key is "nomineedateOfBirth".
             */
            private String nomineedateOfBirth;

            public void setNomineedateOfBirth(String nomineedateOfBirth) {
                this.nomineedateOfBirth = nomineedateOfBirth;
            }
        }

        /**
         * Both stay null until set; the setters store the objects given, so later changes to them
         * show here.
         */
        private NomineeBean nominee;
        private GuardianBean guardian;

        public void setNominee(NomineeBean nominee) {
            this.nominee = nominee;
        }

        public void setGuardian(GuardianBean guardian) {
            this.guardian = guardian;
        }
    }

    /**
     * Names the insurance the update applies to, by id and purpose code.
     */
    public static class InsuranceDetailsBean {
        private String insuranceId;
        private String purposeCode;

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }
    }
}
