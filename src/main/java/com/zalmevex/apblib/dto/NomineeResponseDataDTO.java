/*
 * Links one account number to its nominee and guardian records. Both are held by reference rather
 * than copied, so edits made through getNominee or getGuardian show up here.
 */
package com.zalmevex.apblib.dto;

/**
 * An account with its nominee and the nominee's guardian.
 */
public class NomineeResponseDataDTO {

    private String accountNumber;

    private NomineeDetailDTO nominee;

    /**
     * The guardian is null unless set, and nothing here requires one to be present alongside a
     * nominee.
     */
    private GuardianDetailDTO guardian;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public NomineeDetailDTO getNominee() {
        return nominee;
    }

    public void setNominee(NomineeDetailDTO nominee) {
        this.nominee = nominee;
    }

    public GuardianDetailDTO getGuardian() {
        return guardian;
    }

    public void setGuardian(GuardianDetailDTO guardian) {
        this.guardian = guardian;
    }
}
