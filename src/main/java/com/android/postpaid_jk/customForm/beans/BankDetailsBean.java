/*
 * Holds a customer's bank-related form data: incomes, parents' and guardian's names, nominee
 * details, marital status, occupation, PAN, consent and mPin, each with a plain getter and setter.
 * Everything except fciAmount is kept as text, so no parsing or format check happens here, and an
 * unset field reads as null. The nominee relation is reachable through two accessor pairs that
 * share one field.
 */
package com.android.postpaid_jk.customForm.beans;

public class BankDetailsBean
{
    /**
     * Income values are strings, so "250000" and "2,50,000" are both stored as given. Any numeric
     * use needs parsing by the caller.
     */
    private String agricultureIncome;
    private String annualIncome;
    /**
     * Consent is a string, not a boolean, so whatever value is set is carried as given.
     */
    private String dbConsent;
    private String fatherName;
    /**
     * This is a boxed Integer rather than an int, so an unset amount stays null instead of reading
     * as 0. Unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer fciAmount;
    private String gaurdainFname;
    /**
     * Dates such as this one and nomineeDob are plain strings with no enforced format.
     */
    private String gaurdianDob;
    private String gaurdianLastName;
    private String gaurdianMiddleName;
    private String maritalStatus;
    private String motherMaidenName;
    private String motherName;
    private String nomineeDob;
    private String nomineeFirstName;
    private String nomineeLastName;
    private String nomineeMiddleName;
    /**
     * Backs both getNomineeRelation/setNomineeRelation and
     * getNomineeRelationship/setNomineeRelationship.
     */
    private String nomineeRelation;
    private String occupation;
    private String otherIncome;
    private String pan;
    /**
     * Stored and returned as plain text, like every other string field in this bean.
     */
    private String mPin;


    public String getAgricultureIncome()
    {
        return this.agricultureIncome;
    }

    public String getAnnualIncome()
    {
        return this.annualIncome;
    }


    public String getDbConsent()
    {
        return this.dbConsent;
    }

    public String getFatherName()
    {
        return this.fatherName;
    }

    public Integer getFciAmount()
    {
        return this.fciAmount;
    }

    public String getGaurdainFname()
    {
        return this.gaurdainFname;
    }

    public String getGaurdianDob()
    {
        return this.gaurdianDob;
    }

    public String getGaurdianLastName()
    {
        return this.gaurdianLastName;
    }

    public String getGaurdianMiddleName()
    {
        return this.gaurdianMiddleName;
    }

    public String getMaritalStatus()
    {
        return this.maritalStatus;
    }

    public String getMotherMaidenName()
    {
        return this.motherMaidenName;
    }

    public String getMotherName()
    {
        return this.motherName;
    }

    public String getNomineeDob()
    {
        return this.nomineeDob;
    }

    public String getNomineeFirstName()
    {
        return this.nomineeFirstName;
    }

    public String getNomineeLastName()
    {
        return this.nomineeLastName;
    }

    public String getNomineeMiddleName()
    {
        return this.nomineeMiddleName;
    }

    public String getNomineeRelation()
    {
        return this.nomineeRelation;
    }

    /**
     * Returns the same field as getNomineeRelation, so either name reads the latest value set
     * through either setter.
     */
    public String getNomineeRelationship()
    {
        return this.nomineeRelation;
    }

    public String getOccupation()
    {
        return this.occupation;
    }

    public String getOtherIncome()
    {
        return this.otherIncome;
    }

    public String getPan()
    {
        return this.pan;
    }


    public String getmPin()
    {
        return this.mPin;
    }

    public void setAgricultureIncome(String agricultureIncome)
    {
        this.agricultureIncome = agricultureIncome;
    }

    public void setAnnualIncome(String annualIncome)
    {
        this.annualIncome = annualIncome;
    }

    public void setDbConsent(String dbConsent)
    {
        this.dbConsent = dbConsent;
    }

    public void setFatherName(String fatherName)
    {
        this.fatherName = fatherName;
    }

    public void setFciAmount(Integer fciAmount)
    {
        this.fciAmount = fciAmount;
    }

    public void setGaurdainFname(String gaurdainFname)
    {
        this.gaurdainFname = gaurdainFname;
    }

    public void setGaurdianDob(String gaurdianDob)
    {
        this.gaurdianDob = gaurdianDob;
    }

    public void setGaurdianLastName(String gaurdianLastName)
    {
        this.gaurdianLastName = gaurdianLastName;
    }

    public void setGaurdianMiddleName(String gaurdianMiddleName)
    {
        this.gaurdianMiddleName = gaurdianMiddleName;
    }

    public void setMaritalStatus(String maritalStatus)
    {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherMaidenName(String motherMaidenName)
    {
        this.motherMaidenName = motherMaidenName;
    }

    public void setMotherName(String motherName)
    {
        this.motherName = motherName;
    }

    public void setNomineeDob(String nomineeDob)
    {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeFirstName(String nomineeFirstName)
    {
        this.nomineeFirstName = nomineeFirstName;
    }

    public void setNomineeLastName(String nomineeLastName)
    {
        this.nomineeLastName = nomineeLastName;
    }

    public void setNomineeMiddleName(String nomineeMiddleName)
    {
        this.nomineeMiddleName = nomineeMiddleName;
    }

    public void setNomineeRelation(String nomineeRelation)
    {
        this.nomineeRelation = nomineeRelation;
    }

    /**
     * Writes the same field as setNomineeRelation, so calling both keeps only the later value. For
     * example, setNomineeRelation("Father") followed by setNomineeRelationship("Mother") leaves
     * both getters returning "Mother".
     */
    public void setNomineeRelationship(String nomineeRelation)
    {
        this.nomineeRelation = nomineeRelation;
    }

    public void setOccupation(String occupation)
    {
        this.occupation = occupation;
    }

    public void setOtherIncome(String otherIncome)
    {
        this.otherIncome = otherIncome;
    }

    public void setPan(String pan)
    {
        this.pan = pan;
    }

    public void setmPin(String mPin)
    {
        this.mPin = mPin;
    }
}
