/*
 * Describes one proof document option: identity strings, an issuing authority, length bounds, scan
 * and eligibility flags, a customer type and a POI flag. Five constructors exist, and four of them
 * fill defaults and delegate to the twelve-argument one, which rejects null id, name,
 * issueingAuthority and customerType. After construction, only issueingAuthority and isPOI can
 * change, through setters; every other field is final. One constructor converts a
 * PrepaidProofDocData by reading its getters and routing them through the mask constructor.
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProofDocData {
    private final String id;
    private final String name;
    /**
     * Non-final so it can be replaced later, but setIssueingAuthority still refuses null.
     */
    private String issueingAuthority;
    private final int minLength;
    private final boolean ocrScannable;
    private final boolean eligibleForBoth;
    private final boolean scannable;
    private final boolean isAllowedForFnCustomer;
    private final boolean rentAgreementType;
    private final int maxLength;
    private final String customerType;
    /**
     * Mutable through setPOI, so changing it on a shared instance changes the POI flag for every
     * holder.
     */
    private boolean isPOI;

    public ProofDocData(String id,
                        String name,
                        String issueingAuthority,
                        int minLength, boolean ocrScannable,
                        boolean eligibleForBoth, boolean scannable,
                        boolean isAllowedForFnCustomer,
                        boolean rentAgreementType, int maxLength,
                        String customerType, boolean isPOI) {
        // These checks throw during construction on a null argument, so the four matching getters
        // never return null. The seven- and eight-argument forms pass the empty string for
        // customerType, which satisfies the last check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(issueingAuthority, "issueingAuthority");
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        this.id = id;
        this.name = name;
        this.issueingAuthority = issueingAuthority;
        this.minLength = minLength;
        this.ocrScannable = ocrScannable;

        this.eligibleForBoth = eligibleForBoth;

        this.scannable = scannable;
        this.isAllowedForFnCustomer = isAllowedForFnCustomer;
        this.rentAgreementType = rentAgreementType;
        this.maxLength = maxLength;
        this.customerType = customerType;
        this.isPOI = isPOI;
    }

    /** The form without the optional arguments: false, false, -1, "" and false. */
    public ProofDocData(String id, String name, String issueingAuthority, int minLength,
                        boolean ocrScannable, boolean eligibleForBoth, boolean scannable) {
        this(id, name, issueingAuthority, minLength, ocrScannable, eligibleForBoth, scannable,
                false, false, -1, "", false);
    }

    /** The form without rentAgreementType, maxLength, customerType and isPOI. */
    public ProofDocData(String id, String name, String issueingAuthority, int minLength,
                        boolean ocrScannable, boolean eligibleForBoth, boolean scannable,
                        boolean isAllowedForFnCustomer) {
        this(id, name, issueingAuthority, minLength, ocrScannable, eligibleForBoth, scannable,
                isAllowedForFnCustomer, false, -1, "", false);
    }

    /** The form without isPOI, which is false. */
    public ProofDocData(String id, String name, String issueingAuthority, int minLength,
                        boolean ocrScannable, boolean eligibleForBoth, boolean scannable,
                        boolean isAllowedForFnCustomer, boolean rentAgreementType, int maxLength,
                        String customerType) {
        this(id, name, issueingAuthority, minLength, ocrScannable, eligibleForBoth, scannable,
                isAllowedForFnCustomer, rentAgreementType, maxLength, customerType, false);
    }

    // Defaults-aware constructor: bits set in mask select false / -1 / "" for the optional arguments.
    public ProofDocData(String id,
                        String name,
                        String issueingAuthority,
                        int minLength, boolean ocrScannable,
                        boolean eligibleForBoth, boolean scannable,
                        boolean isAllowedForFnCustomer,
                        boolean rentAgreementType, int maxLength,
                        String customerType, boolean isPOI,
                        int mask, DefaultConstructorMarker marker) {
        // Bits 0x80 through 0x800 pick defaults for the last five arguments, in order; the first
        // seven arguments always pass through. A null customerType survives only when bit 0x400 is
        // clear, and the main constructor's check then throws.
        this(id, name, issueingAuthority, minLength, ocrScannable, eligibleForBoth, scannable,
                (mask & 0x80) != 0 ? false : isAllowedForFnCustomer, (mask & 0x100) != 0 ? false : rentAgreementType,
                (mask & 0x200) != 0 ? -1 : maxLength, (mask & 0x400) != 0 ? "" : customerType,
                (mask & 0x800) != 0 ? false : isPOI);
    }

    public ProofDocData(PrepaidProofDocData prepaidDoc) {
        // The mask 3072 is 0x400 plus 0x800. It turns the null customerType into the empty string
        // before the main constructor's null check runs, and it makes isPOI false. maxLength is
        // copied from the prepaid document, and both the fn-customer flag and the rent flag are
        // passed as false. A null prepaidDoc throws NullPointerException on the first getter call.
        this(prepaidDoc.getId(), prepaidDoc.getName(), prepaidDoc.getIssueAuthority(), prepaidDoc.getMinLength(), prepaidDoc.getOcrScannable(), prepaidDoc.getPoi(), prepaidDoc.getScannable(), false, false, prepaidDoc.getMaxLength(), (String) null, false, 3072, (DefaultConstructorMarker) null);
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getIssueingAuthority() {
        return this.issueingAuthority;
    }

    public void setIssueingAuthority(String issueingAuthority) {
        Intrinsics.checkNotNullParameter(issueingAuthority, "<set-?>");
        this.issueingAuthority = issueingAuthority;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public boolean getOcrScannable() {
        return this.ocrScannable;
    }




    public boolean getEligibleForBoth() {
        return this.eligibleForBoth;
    }

    public boolean getScannable() {
        return this.scannable;
    }

    public boolean isAllowedForFnCustomer() {
        return this.isAllowedForFnCustomer;
    }

    public boolean getRentAgreementType() {
        return this.rentAgreementType;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public boolean isPOI() {
        return this.isPOI;
    }

    public void setPOI(boolean POI) {
        this.isPOI = POI;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
