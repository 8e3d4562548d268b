/*
 * Immutable description of one prepaid proof document: identity strings, length bounds, scan flags
 * and an issuing authority. The main constructor rejects null id, name and issueAuthority. The
 * mask constructor fills three optional values before delegating to it. ProofDocData has a
 * constructor that takes one of these objects and builds its own record from the getters.
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrepaidProofDocData {
    private final String id;
    private final String name;
    private final int minLength;
    private final boolean ocrScannable;
    private final boolean scannable;
    private final boolean isAllowedForFnCustomer;
    private final boolean rentAgreementType;
    private final int maxLength;
    private final String issueAuthority;
    private final boolean poi;

    public PrepaidProofDocData(String id, String name, int minLength, boolean ocrScannable, boolean scannable, boolean isAllowedForFnCustomer, boolean rentAgreementType, int maxLength, String issueAuthority, boolean poi) {
        // Each check throws at construction time if its argument is null, so getId, getName and
        // getIssueAuthority never return null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(issueAuthority, "issueAuthority");
        this.id = id;
        this.name = name;
        this.minLength = minLength;
        this.ocrScannable = ocrScannable;
        this.scannable = scannable;
        this.isAllowedForFnCustomer = isAllowedForFnCustomer;
        this.rentAgreementType = rentAgreementType;
        this.maxLength = maxLength;
        this.issueAuthority = issueAuthority;
        this.poi = poi;
    }

    // Defaults-aware constructor: bits set in mask select false / -1 for the optional arguments.
    public PrepaidProofDocData(String id, String name, int minLength, boolean ocrScannable, boolean scannable, boolean isAllowedForFnCustomer, boolean rentAgreementType, int maxLength, String issueAuthority, boolean poi, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x20, 0x40 and 0x80 are read, for isAllowedForFnCustomer, rentAgreementType
        // and maxLength; the other arguments always pass through. For example, mask 0xA0 yields
        // isAllowedForFnCustomer false and maxLength -1, while rentAgreementType keeps the
        // caller's value.
        this(id, name, minLength, ocrScannable, scannable, (mask & 0x20) != 0 ? false : isAllowedForFnCustomer,
                (mask & 0x40) != 0 ? false : rentAgreementType, (mask & 0x80) != 0 ? -1 : maxLength,
                issueAuthority, poi);
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public boolean getOcrScannable() {
        return this.ocrScannable;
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

    public String getIssueAuthority() {
        return this.issueAuthority;
    }

    public boolean getPoi() {
        return this.poi;
    }
}
