/*
 * Holds fixed display labels, document names, and key and code strings in private static fields
 * read through static getters, and mirrors those getters on a Kotlin-style Companion instance that
 * delegates back to them. Apart from VERIFY_TAG the fields are not final, but nothing in this
 * class assigns them after initialization, so every getter returns its initial text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaceholderLabels {
    /**
     * Single Companion instance; the marker argument is null, which the public constructor does
     * not read before calling the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The only field declared final, so it is a compile-time constant and cannot be reassigned.
     */
    private static final String VERIFY_TAG = "VERIFY";

    /**
     * TOP_10_LABEL and TOP_10_ALT_LABEL hold the same text, so equality checks cannot tell them
     * apart.
     */
    private static String TOP_10_LABEL = "Top 10";
    private static String LUCKY_NUMBER_LABEL = "Lucky Number";
    private static String ANNIVERSARY_LABEL = "Anniversary";
    private static String BIRTHDAY_LABEL = "Birthday";
    private static String SUM_OF_LAST_5_DIGITS_LABEL = "Sum of Last 5 Digits";
    private static String SUM_OF_ALL_DIGITS_LABEL = "Sum of All Digits";
    private static String TOP_10_ALT_LABEL = "Top 10";
    private static String DESIRED_PATTERNS_LABEL = "Desired Patterns";

    // Document Labels
    private static String PROOF_OF_IDENTITY_LABEL = "Proof of Identity";
    private static String PROOF_OF_ADDRESS_LABEL = "Proof of Address";
    /**
     * Spellings differ between labels: "Organisation" and "Authorisation" use s, while
     * AUTHORIZED_SIGNATORY_DETAILS_LABEL and AUTHORIZED_SIGNATORY_POA_LABEL use z, so text built
     * with one spelling will not match the other.
     */
    private static String ORG_PROOF_OF_ENTITY_LABEL = "Organisation Proof of Entity";
    private static String LETTER_OF_AUTHORISATION_LABEL = "Letter of Authorisation";
    /**
     * Uses U+2019, a right single quotation mark, not an ASCII apostrophe, so text typed with '
     * will not equal this label.
     */
    private static String MOA_LABEL = "Company\u2019s Memorandum of Association (MOA)";
    private static String PURCHASE_ORDER_LABEL = "Purchase Order (PO)";
    /**
     * The "(Optional)" suffix is part of the label text itself, here and in GST_DOCUMENT_LABEL.
     */
    private static String SIM_DELIVERY_CONTACT_LABEL = "SIM Delivery Contact Details (Optional)";
    private static String AUTHORIZED_SIGNATORY_DETAILS_LABEL = "Authorized Signatory Details";
    private static String GST_WAIVER_LABEL = "GST Waiver";
    private static String GST_DOCUMENT_LABEL = "GST Document (Optional)";

    /**
     * Keys are upper-case with underscores; END_USER_IMAGE_KEY_PREFIX is END_USER_IMAGE_KEY plus a
     * trailing underscore.
     */
    private static String END_USER_IMAGE_KEY = "END_USER_IMAGE";
    private static String AUTHORIZED_SIGNATORY_POA_LABEL = "Authorized Signatory POA";
    /**
     * Codes are stored as String values, so comparing them with a number needs a conversion first.
     */
    private static String CODE_123 = "123";
    private static String CODE_122 = "122";
    private static String END_USER_IMAGE_KEY_PREFIX = "END_USER_IMAGE_";
    private static String CODE_117 = "117";
    private static String END_USER_EMP_PROOF_KEY = "END_USER_EMP_PROOF";

    /**
     * Plan-change labels, read through getRetailToCocpLabel, getCocpToCocpLabel and
     * getPreToPostLabel.
     */
    private static String RETAIL_TO_COCP_LABEL = "Retail to COCP";
    private static String COCP_TO_COCP_LABEL = "COCP to COCP";
    private static String PRE_TO_POST_LABEL = "Pre to Post";


    /**
     * Each static getter reads its field on every call instead of caching it, and none checks or
     * changes the value.
     */
    public static final String getVerifyTag() {
        return VERIFY_TAG;
    }

    public static final String getAnniversaryLabel() {
        return ANNIVERSARY_LABEL;
    }

    public static final String getCode122() {
        return CODE_122;
    }

    public static final String getAuthorizedSignatoryPoaLabel() {
        return AUTHORIZED_SIGNATORY_POA_LABEL;
    }

    public static final String getBirthdayLabel() {
        return BIRTHDAY_LABEL;
    }

    public static final String getCocpToCocpLabel() {
        return COCP_TO_COCP_LABEL;
    }

    public static final String getEndUserImageKey() {
        return END_USER_IMAGE_KEY;
    }

    /**
     * A suffix appended to this prefix forms a key such as "END_USER_IMAGE_" + "2" =
     * "END_USER_IMAGE_2".
     */
    public static final String getEndUserImageKeyPrefix() {
        return END_USER_IMAGE_KEY_PREFIX;
    }

    public static final String getGstDocumentLabel() {
        return GST_DOCUMENT_LABEL;
    }

    public static final String getGstWaiverLabel() {
        return GST_WAIVER_LABEL;
    }

    public static final String getCode117() {
        return CODE_117;
    }

    public static final String getEndUserEmpProofKey() {
        return END_USER_EMP_PROOF_KEY;
    }

    public static final String getLetterOfAuthorisationLabel() {
        return LETTER_OF_AUTHORISATION_LABEL;
    }

    public static final String getLuckyNumberLabel() {
        return LUCKY_NUMBER_LABEL;
    }

    /**
     * The returned text contains U+2019, which a charset without that character cannot encode
     * unchanged.
     */
    public static final String getMoaLabel() {
        return MOA_LABEL;
    }

    public static final String getCode123() {
        return CODE_123;
    }

    public static final String getPurchaseOrderLabel() {
        return PURCHASE_ORDER_LABEL;
    }

    public static final String getProofOfAddressLabel() {
        return PROOF_OF_ADDRESS_LABEL;
    }

    public static final String getOrgProofOfEntityLabel() {
        return ORG_PROOF_OF_ENTITY_LABEL;
    }

    public static final String getProofOfIdentityLabel() {
        return PROOF_OF_IDENTITY_LABEL;
    }

    public static final String getPreToPostLabel() {
        return PRE_TO_POST_LABEL;
    }

    public static final String getRetailToCocpLabel() {
        return RETAIL_TO_COCP_LABEL;
    }

    public static final String getAuthorizedSignatoryDetailsLabel() {
        return AUTHORIZED_SIGNATORY_DETAILS_LABEL;
    }

    public static final String getSimDeliveryContactLabel() {
        return SIM_DELIVERY_CONTACT_LABEL;
    }

    public static final String getSumOfAllDigitsLabel() {
        return SUM_OF_ALL_DIGITS_LABEL;
    }

    public static final String getSumOfLast5DigitsLabel() {
        return SUM_OF_LAST_5_DIGITS_LABEL;
    }

    public static final String getTop10Label() {
        return TOP_10_LABEL;
    }

    /**
     * Kotlin-style companion holding no state; each getter forwards to the PlaceholderLabels
     * static getter of the same name, so both ways of reading a label give the same String
     * instance.
     */
    public static final class Companion {
        /**
         * Only called by the public constructor below.
         */
        private Companion() {
        }

        /**
         * The marker argument is not read; passing null, as the Companion field does, works.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each Companion getter forwards to the static getter of the same name and adds nothing,
         * so changing a static getter changes both paths.
         */
        public final String getVerifyTag() {
            return PlaceholderLabels.getVerifyTag();
        }

        public final String getAnniversaryLabel() {
            return PlaceholderLabels.getAnniversaryLabel();
        }

        public final String getCode122() {
            return PlaceholderLabels.getCode122();
        }

        public final String getAuthorizedSignatoryPoaLabel() {
            return PlaceholderLabels.getAuthorizedSignatoryPoaLabel();
        }

        public final String getBirthdayLabel() {
            return PlaceholderLabels.getBirthdayLabel();
        }

        public final String getCocpToCocpLabel() {
            return PlaceholderLabels.getCocpToCocpLabel();
        }

        public final String getEndUserImageKey() {
            return PlaceholderLabels.getEndUserImageKey();
        }

        public final String getEndUserImageKeyPrefix() {
            return PlaceholderLabels.getEndUserImageKeyPrefix();
        }

        public final String getGstDocumentLabel() {
            return PlaceholderLabels.getGstDocumentLabel();
        }

        public final String getGstWaiverLabel() {
            return PlaceholderLabels.getGstWaiverLabel();
        }

        public final String getCode117() {
            return PlaceholderLabels.getCode117();
        }

        public final String getEndUserEmpProofKey() {
            return PlaceholderLabels.getEndUserEmpProofKey();
        }

        public final String getLetterOfAuthorisationLabel() {
            return PlaceholderLabels.getLetterOfAuthorisationLabel();
        }

        public final String getLuckyNumberLabel() {
            return PlaceholderLabels.getLuckyNumberLabel();
        }

        public final String getMoaLabel() {
            return PlaceholderLabels.getMoaLabel();
        }

        public final String getCode123() {
            return PlaceholderLabels.getCode123();
        }

        public final String getPurchaseOrderLabel() {
            return PlaceholderLabels.getPurchaseOrderLabel();
        }

        public final String getProofOfAddressLabel() {
            return PlaceholderLabels.getProofOfAddressLabel();
        }

        public final String getOrgProofOfEntityLabel() {
            return PlaceholderLabels.getOrgProofOfEntityLabel();
        }

        public final String getProofOfIdentityLabel() {
            return PlaceholderLabels.getProofOfIdentityLabel();
        }

        public final String getPreToPostLabel() {
            return PlaceholderLabels.getPreToPostLabel();
        }

        public final String getRetailToCocpLabel() {
            return PlaceholderLabels.getRetailToCocpLabel();
        }

        public final String getAuthorizedSignatoryDetailsLabel() {
            return PlaceholderLabels.getAuthorizedSignatoryDetailsLabel();
        }

        public final String getSimDeliveryContactLabel() {
            return PlaceholderLabels.getSimDeliveryContactLabel();
        }

        public final String getSumOfAllDigitsLabel() {
            return PlaceholderLabels.getSumOfAllDigitsLabel();
        }

        public final String getSumOfLast5DigitsLabel() {
            return PlaceholderLabels.getSumOfLast5DigitsLabel();
        }

        /**
         * Like every getter above it, this returns the shared field, so TOP_10_LABEL's text
         * reaches callers through either path.
         */
        public final String getTop10Label() {
            return PlaceholderLabels.getTop10Label();
        }
    }
}
