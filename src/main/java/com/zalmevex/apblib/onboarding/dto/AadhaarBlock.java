package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.APBLibApp;
import java.util.List;

public class AadhaarBlock {
    public String aadhaarId;
    public String aadhaarNumType;
    public String accountTnC;
    public String accountTnCLink;
    public String activationAlertText;
    public List<String> activationAmountList;
    public String activationCharge;
    public int age;
    public String agriculturalIncome;
    public int agriculturalIncomeIndex;
    public String amount;
    public String annualIncome;
    public String annualIncomeIndex;
    public boolean auaConsent;
    public String careof;
    public String channel;
    public String custMsisdn;
    public String custName;
    public String custType;
    public String customerImagePath;
    public String dbtConsent;
    public String dob;
    public String emailId;
    public String fatherName;
    public List<String> fciAmountList;
    public String gaurdianAge;
    public String gaurdianDob;
    public String gaurdianFname;
    public String gaurdianLname;
    public String gaurdianMname;
    public String gender;
    public String guardianAddress1;
    public String guardianAddress2;
    public String guardianAddress3;
    public String guardianAddress4;
    public boolean guardianAddressChecked;
    public String guardianCity;
    public String guardianDistrict;
    public String guardianPostalCode;
    public String guardianRelationship;
    public String guardianState;
    public boolean isCrrAddrSameAsPerAddr;
    public boolean isDbtLinkingFlowEnabled;
    public boolean isGuardianCorrespondanceAddressTaken;
    public boolean isNomineeCorrespondanceAddressTaken;
    public boolean isSweepAlertShown;
    public boolean isSweepEnabled;
    public boolean isSweepOutConsent;
    public boolean kuaConsent;
    public String localAddress1;
    public String localAddress2;
    public String localAddress3;
    public String localAddress4;
    public String localCity;
    public String localDistrict;
    public String localPostalCode;
    public String localState;
    public String maritalStatus;
    public String minFciAmount;
    public String motherMaidenName;
    public String msme;
    public boolean nomineeAddressChecked;
    public String nomineeDob;
    public String nomineeFname;
    public boolean nomineeIsChecked;
    public String nomineeLname;
    public String nomineeMname;
    public String nomineeRelationship;
    public String nomineelocalAddress1;
    public String nomineelocalAddress2;
    public String nomineelocalAddress3;
    public String nomineelocalAddress4;
    public String nomineelocalCity;
    public String nomineelocalDistrict;
    public String nomineelocalPostalCode;
    public String nomineelocalState;
    public String nonAgriculturalIncome;
    public int nonAgriculturalIncomeIndex;
    public String occupation;
    public String pan;
    public String panAckDate;
    public String panAckNo;
    public String perAddress1;
    public String perAddress2;
    public String perAddress3;
    public String perAddress4;
    public String perCity;
    public String perDistrict;
    public String perPostalCode;
    public String perState;
    public String poaType;
    public String poaTypePhoto1;
    public String poaTypePhoto2;
    public String poaTypePhoto3;
    public String poiType;
    public String purchases;
    public boolean reward123;
    public String sweepOutConcentText;
    public boolean travellerPack;
    /**
     * True for the savings account journey ("SBA", also its re-KYC variant "SBA_REKYC").
     */
    public static boolean isCustTypeSBA(String custType) {
        return custType != null && custType.toUpperCase().startsWith("SBA");
    }

    /**
     * The screen title of the journey: the text of the string named like the customer type (SBA,
     * SBA_REKYC ...), or the type itself when no such string exists.
     */
    public static String getTitleForOnboarding(String custType) {
        if (custType == null) {
            return "";
        }
        int id = APBLibApp.context.getResources().getIdentifier(custType, "string", APBLibApp.context.getPackageName());
        return id != 0 ? APBLibApp.context.getString(id) : custType;
    }
}
