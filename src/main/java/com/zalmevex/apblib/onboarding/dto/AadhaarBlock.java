/*
 * Collects what an onboarding journey gathers about one customer as public fields that screens
 * read and write directly: Aadhaar details, addresses, nominee, guardian, income, consents, and
 * the chosen account and add-on. It is Parcelable, so the whole block can be passed between
 * Android components; the Parcel constructor reads every field back in exactly the order
 * writeToParcel writes it. Two static helpers use the customer type to decide whether the journey
 * is a savings one and which title to show. setGender and getGenderString convert between the
 * gender list's labels and a one-letter code.
 */
package com.zalmevex.apblib.onboarding.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.APBLibApp;
import java.util.ArrayList;
import java.util.List;

public class AadhaarBlock implements Parcelable {
    // Every text starts empty, not null: the screens read them as they come (length, new String, equals).
    public String aadhaarId = "";
    public String aadhaarNumType = "";
    public String accountTnC = "";
    public String accountTnCLink = "";
    public String activationAlertText = "";
    /**
     * Unlike the text fields and purchases, this list starts null; writeStringList records the
     * null and it is read back as null.
     */
    public List<String> activationAmountList;
    public String activationCharge = "";
    /**
     * The int and boolean fields start at 0 and false, because they are given no other initial
     * value.
     */
    public int age;
    public String agriculturalIncome = "";
    /**
     * Each income has both a text value and an int index field, and both are parcelled.
     */
    public int agriculturalIncomeIndex;
    public String amount = "";
    public String annualIncome = "";
    public int annualIncomeIndex;
    public boolean auaConsent;
    public String careof = "";
    public String channel = "";
    public String custMsisdn = "";
    public String custName = "";
    public String custType = "";
    public String customerImagePath = "";
    /**
     * dbtConsent is kept as text, while auaConsent and kuaConsent are booleans.
     */
    public String dbtConsent = "";
    public String dob = "";
    public String emailId = "";
    public String fatherName = "";
    public List<String> fciAmountList;
    public String gaurdianAge = "";
    public String gaurdianDob = "";
    public String gaurdianFname = "";
    public String gaurdianLname = "";
    public String gaurdianMname = "";
    public String gender = "";
    public String guardianAddress1 = "";
    public String guardianAddress2 = "";
    public String guardianAddress3 = "";
    public String guardianAddress4 = "";
    public boolean guardianAddressChecked;
    public String guardianCity = "";
    public String guardianDistrict = "";
    public String guardianPostalCode = "";
    public String guardianRelationship = "";
    public String guardianState = "";
    public boolean isCrrAddrSameAsPerAddr;
    public boolean isDbtLinkingFlowEnabled;
    public boolean isGuardianCorrespondanceAddressTaken;
    public boolean isNomineeCorrespondanceAddressTaken;
    public boolean isSweepAlertShown;
    public boolean isSweepEnabled;
    public boolean isSweepOutConsent;
    public boolean kuaConsent;
    public String localAddress1 = "";
    public String localAddress2 = "";
    public String localAddress3 = "";
    public String localAddress4 = "";
    public String localCity = "";
    public String localDistrict = "";
    public String localPostalCode = "";
    public String localState = "";
    public String maritalStatus = "";
    public String minFciAmount = "";
    public String motherMaidenName = "";
    public String msme = "";
    public boolean nomineeAddressChecked;
    public String nomineeDob = "";
    public String nomineeFname = "";
    public boolean nomineeIsChecked;
    public String nomineeLname = "";
    public String nomineeMname = "";
    public String nomineeRelationship = "";
    public String nomineelocalAddress1 = "";
    public String nomineelocalAddress2 = "";
    public String nomineelocalAddress3 = "";
    public String nomineelocalAddress4 = "";
    public String nomineelocalCity = "";
    public String nomineelocalDistrict = "";
    public String nomineelocalPostalCode = "";
    public String nomineelocalState = "";
    public String nonAgriculturalIncome = "";
    public int nonAgriculturalIncomeIndex;
    public String occupation = "";
    public String pan = "";
    public String panAckDate = "";
    public String panAckNo = "";
    public String perAddress1 = "";
    public String perAddress2 = "";
    public String perAddress3 = "";
    public String perAddress4 = "";
    public String perCity = "";
    public String perDistrict = "";
    public String perPostalCode = "";
    public String perState = "";
    public String poaType = "";
    public String poaTypePhoto1 = "";
    public String poaTypePhoto2 = "";
    public String poaTypePhoto3 = "";
    public String poiType = "";
    /**
     * The only list that starts non-null; a null assigned to it later still comes back null after
     * a parcel round trip.
     */
    public ArrayList<String> purchases = new ArrayList<>();
    public boolean reward123;
    public String sweepOutConcentText = "";
    public boolean travellerPack;
    /**
     * The account and add-on fields are declared after travellerPack, and the parcel code keeps
     * them last, in the same order.
     */
    public String accountId = "";
    public String accountType = "";
    public String accountCost = "";
    public String subscriptionAmount = "";
    public String addOnSelected = "";
    public String addOnConsent = "";
    public boolean travellerPackSelected;
    /**
     * True for the savings account journey ("SBA", also its re-KYC variant "SBA_REKYC").
     */
    public static boolean isCustTypeSBA(String custType) {
        // Matches any type that starts with SBA, in any case: "sba_rekyc" upper-cases to SBA_REKYC
        // and gives true, "XYZ" gives false, and null gives false without throwing.
        return custType != null && custType.toUpperCase().startsWith("SBA");
    }

    /**
     * The screen title of the journey: the text of the string named like the customer type (SBA,
     * SBA_REKYC ...), or the type itself when no such string exists.
     */
    public static String getTitleForOnboarding(String custType) {
        // Null gives an empty title instead of reaching the resource lookup.
        if (custType == null) {
            return "";
        }
        // Looks the type up as a string resource name in the app's package through the static
        // APBLibApp.context, which must be set before this runs. getIdentifier returns 0 when no
        // such string exists, and the type itself is then shown: "SBA_REKYC" with no matching
        // resource gives "SBA_REKYC".
        int id = APBLibApp.context.getResources().getIdentifier(custType, "string", APBLibApp.context.getPackageName());
        return id != 0 ? APBLibApp.context.getString(id) : custType;
    }

    /**
     * Leaves every field at its declared default.
     */
    public AadhaarBlock() {
    }

    /**
     * Rebuilds a block from a Parcel by reading each field in declaration order, which is the same
     * order writeToParcel writes. A field added, removed or moved in one method but not the other
     * shifts every later read onto the wrong value.
     */
    protected AadhaarBlock(Parcel in) {
        // readString gives back exactly what was written, so a field that held null before
        // parcelling comes back null, not with the empty default.
        aadhaarId = in.readString();
        aadhaarNumType = in.readString();
        accountTnC = in.readString();
        accountTnCLink = in.readString();
        activationAlertText = in.readString();
        // createStringArrayList returns null when writeStringList was given null, and a new
        // ArrayList otherwise.
        activationAmountList = in.createStringArrayList();
        activationCharge = in.readString();
        // Each read must use the same type as its write: readInt here pairs with writeInt(age).
        age = in.readInt();
        agriculturalIncome = in.readString();
        agriculturalIncomeIndex = in.readInt();
        amount = in.readString();
        annualIncome = in.readString();
        annualIncomeIndex = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        auaConsent = in.readByte() != 0;
        careof = in.readString();
        channel = in.readString();
        custMsisdn = in.readString();
        custName = in.readString();
        custType = in.readString();
        customerImagePath = in.readString();
        dbtConsent = in.readString();
        dob = in.readString();
        emailId = in.readString();
        fatherName = in.readString();
        fciAmountList = in.createStringArrayList();
        gaurdianAge = in.readString();
        gaurdianDob = in.readString();
        gaurdianFname = in.readString();
        gaurdianLname = in.readString();
        gaurdianMname = in.readString();
        gender = in.readString();
        guardianAddress1 = in.readString();
        guardianAddress2 = in.readString();
        guardianAddress3 = in.readString();
        guardianAddress4 = in.readString();
        guardianAddressChecked = in.readByte() != 0;
        guardianCity = in.readString();
        guardianDistrict = in.readString();
        guardianPostalCode = in.readString();
        guardianRelationship = in.readString();
        guardianState = in.readString();
        isCrrAddrSameAsPerAddr = in.readByte() != 0;
        isDbtLinkingFlowEnabled = in.readByte() != 0;
        isGuardianCorrespondanceAddressTaken = in.readByte() != 0;
        isNomineeCorrespondanceAddressTaken = in.readByte() != 0;
        isSweepAlertShown = in.readByte() != 0;
        isSweepEnabled = in.readByte() != 0;
        isSweepOutConsent = in.readByte() != 0;
        kuaConsent = in.readByte() != 0;
        localAddress1 = in.readString();
        localAddress2 = in.readString();
        localAddress3 = in.readString();
        localAddress4 = in.readString();
        localCity = in.readString();
        localDistrict = in.readString();
        localPostalCode = in.readString();
        localState = in.readString();
        maritalStatus = in.readString();
        minFciAmount = in.readString();
        motherMaidenName = in.readString();
        msme = in.readString();
        nomineeAddressChecked = in.readByte() != 0;
        nomineeDob = in.readString();
        nomineeFname = in.readString();
        nomineeIsChecked = in.readByte() != 0;
        nomineeLname = in.readString();
        nomineeMname = in.readString();
        nomineeRelationship = in.readString();
        nomineelocalAddress1 = in.readString();
        nomineelocalAddress2 = in.readString();
        nomineelocalAddress3 = in.readString();
        nomineelocalAddress4 = in.readString();
        nomineelocalCity = in.readString();
        nomineelocalDistrict = in.readString();
        nomineelocalPostalCode = in.readString();
        nomineelocalState = in.readString();
        nonAgriculturalIncome = in.readString();
        nonAgriculturalIncomeIndex = in.readInt();
        occupation = in.readString();
        pan = in.readString();
        panAckDate = in.readString();
        panAckNo = in.readString();
        perAddress1 = in.readString();
        perAddress2 = in.readString();
        perAddress3 = in.readString();
        perAddress4 = in.readString();
        perCity = in.readString();
        perDistrict = in.readString();
        perPostalCode = in.readString();
        perState = in.readString();
        poaType = in.readString();
        poaTypePhoto1 = in.readString();
        poaTypePhoto2 = in.readString();
        poaTypePhoto3 = in.readString();
        poiType = in.readString();
        purchases = in.createStringArrayList();
        reward123 = in.readByte() != 0;
        sweepOutConcentText = in.readString();
        travellerPack = in.readByte() != 0;
        // These account and add-on fields are read last, after travellerPack, as writeToParcel
        // writes them.
        accountId = in.readString();
        accountType = in.readString();
        accountCost = in.readString();
        subscriptionAmount = in.readString();
        addOnSelected = in.readString();
        addOnConsent = in.readString();
        travellerPackSelected = in.readByte() != 0;
    }

    /**
     * Writes every field in declaration order. Strings and lists may be null, and Parcel records
     * the null so the reads can restore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aadhaarId);
        dest.writeString(aadhaarNumType);
        dest.writeString(accountTnC);
        dest.writeString(accountTnCLink);
        dest.writeString(activationAlertText);
        dest.writeStringList(activationAmountList);
        dest.writeString(activationCharge);
        dest.writeInt(age);
        dest.writeString(agriculturalIncome);
        dest.writeInt(agriculturalIncomeIndex);
        dest.writeString(amount);
        dest.writeString(annualIncome);
        dest.writeInt(annualIncomeIndex);
        // Each flag goes out as a byte, 1 for true and 0 for false, to pair with readByte() != 0
        // in the constructor.
        dest.writeByte((byte) (auaConsent ? 1 : 0));
        dest.writeString(careof);
        dest.writeString(channel);
        dest.writeString(custMsisdn);
        dest.writeString(custName);
        dest.writeString(custType);
        dest.writeString(customerImagePath);
        dest.writeString(dbtConsent);
        dest.writeString(dob);
        dest.writeString(emailId);
        dest.writeString(fatherName);
        dest.writeStringList(fciAmountList);
        dest.writeString(gaurdianAge);
        dest.writeString(gaurdianDob);
        dest.writeString(gaurdianFname);
        dest.writeString(gaurdianLname);
        dest.writeString(gaurdianMname);
        dest.writeString(gender);
        dest.writeString(guardianAddress1);
        dest.writeString(guardianAddress2);
        dest.writeString(guardianAddress3);
        dest.writeString(guardianAddress4);
        dest.writeByte((byte) (guardianAddressChecked ? 1 : 0));
        dest.writeString(guardianCity);
        dest.writeString(guardianDistrict);
        dest.writeString(guardianPostalCode);
        dest.writeString(guardianRelationship);
        dest.writeString(guardianState);
        dest.writeByte((byte) (isCrrAddrSameAsPerAddr ? 1 : 0));
        dest.writeByte((byte) (isDbtLinkingFlowEnabled ? 1 : 0));
        dest.writeByte((byte) (isGuardianCorrespondanceAddressTaken ? 1 : 0));
        dest.writeByte((byte) (isNomineeCorrespondanceAddressTaken ? 1 : 0));
        dest.writeByte((byte) (isSweepAlertShown ? 1 : 0));
        dest.writeByte((byte) (isSweepEnabled ? 1 : 0));
        dest.writeByte((byte) (isSweepOutConsent ? 1 : 0));
        dest.writeByte((byte) (kuaConsent ? 1 : 0));
        dest.writeString(localAddress1);
        dest.writeString(localAddress2);
        dest.writeString(localAddress3);
        dest.writeString(localAddress4);
        dest.writeString(localCity);
        dest.writeString(localDistrict);
        dest.writeString(localPostalCode);
        dest.writeString(localState);
        dest.writeString(maritalStatus);
        dest.writeString(minFciAmount);
        dest.writeString(motherMaidenName);
        dest.writeString(msme);
        dest.writeByte((byte) (nomineeAddressChecked ? 1 : 0));
        dest.writeString(nomineeDob);
        dest.writeString(nomineeFname);
        dest.writeByte((byte) (nomineeIsChecked ? 1 : 0));
        dest.writeString(nomineeLname);
        dest.writeString(nomineeMname);
        dest.writeString(nomineeRelationship);
        dest.writeString(nomineelocalAddress1);
        dest.writeString(nomineelocalAddress2);
        dest.writeString(nomineelocalAddress3);
        dest.writeString(nomineelocalAddress4);
        dest.writeString(nomineelocalCity);
        dest.writeString(nomineelocalDistrict);
        dest.writeString(nomineelocalPostalCode);
        dest.writeString(nomineelocalState);
        dest.writeString(nonAgriculturalIncome);
        dest.writeInt(nonAgriculturalIncomeIndex);
        dest.writeString(occupation);
        dest.writeString(pan);
        dest.writeString(panAckDate);
        dest.writeString(panAckNo);
        dest.writeString(perAddress1);
        dest.writeString(perAddress2);
        dest.writeString(perAddress3);
        dest.writeString(perAddress4);
        dest.writeString(perCity);
        dest.writeString(perDistrict);
        dest.writeString(perPostalCode);
        dest.writeString(perState);
        dest.writeString(poaType);
        dest.writeString(poaTypePhoto1);
        dest.writeString(poaTypePhoto2);
        dest.writeString(poaTypePhoto3);
        dest.writeString(poiType);
        // Written as a string list so that createStringArrayList can rebuild it as an ArrayList.
        dest.writeStringList(purchases);
        dest.writeByte((byte) (reward123 ? 1 : 0));
        dest.writeString(sweepOutConcentText);
        dest.writeByte((byte) (travellerPack ? 1 : 0));
        dest.writeString(accountId);
        dest.writeString(accountType);
        dest.writeString(accountCost);
        dest.writeString(subscriptionAmount);
        dest.writeString(addOnSelected);
        dest.writeString(addOnConsent);
        dest.writeByte((byte) (travellerPackSelected ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The factory Android calls to rebuild blocks from a Parcel. createFromParcel delegates to the
     * Parcel constructor, so both stay tied to writeToParcel's order.
     */
    public static final Creator<AadhaarBlock> CREATOR = new Creator<AadhaarBlock>() {
        @Override
        public AadhaarBlock createFromParcel(Parcel in) {
            return new AadhaarBlock(in);
        }

        @Override
        public AadhaarBlock[] newArray(int size) {
            // Returns an array of nulls of the given size, for Parcel to fill.
            return new AadhaarBlock[size];
        }
    };

    /** Keeps the gender picked from the list (R.array.gender) as its code: its first letter (M, F, T). */
    public void setGender(Context context, String genderLabel) {
        // Keeps the upper-cased first letter of the trimmed label, so " female " becomes "F", and
        // a null or blank label becomes "". The label is not checked against R.array.gender, so
        // any text gives its first letter.
        gender = genderLabel == null || genderLabel.trim().isEmpty() ? ""
                : genderLabel.trim().substring(0, 1).toUpperCase();
    }

    /** The list's entry (R.array.gender) for the gender code kept, or null when none is kept. */
    public String getGenderString(Context context) {
        // Returns null without touching resources when no code is kept or no context is given.
        if (gender == null || gender.isEmpty() || context == null) {
            return null;
        }
        // Scans the array in order and returns the first label whose upper-cased text begins with
        // the code. With code F, the first entry starting with f or F is returned; two entries
        // that share a first letter both map to the earlier one.
        for (String label : context.getResources().getStringArray(com.zalmevex.apblib.R.array.gender)) {
            if (label.toUpperCase().startsWith(gender.toUpperCase())) {
                return label;
            }
        }
        // Reached when no entry begins with the kept code.
        return null;
    }
}
