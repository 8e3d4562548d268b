/*
 * Holds the details gathered while adding a beneficiary and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because Parcel values are read back by position. CREATOR is the route by
 * which the platform reaches that constructor. isAPBBene classifies the beneficiary by substring
 * checks on the IFSC code and the bank name.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddBeneficiaryBlock implements Parcelable {

    public String customerId;
    public String beneficiaryName;
    public String beneficiaryContactNumber;
    public String beneficiaryAadhar;
    public String beneficiaryAddress;
    public String bankAccountNumber;
    public String bankName;
    public String bankBranch;
    public String ifscCode;
    /**
     * Both lengths start at 0 and pass through the parcel as plain ints; nothing in this class
     * checks their range.
     */
    public int minLength = 0, maxLength = 0;
    public boolean impsEnabled = false;
    public boolean isVerifyBeniSuccess = false;
    public ArrayList<SplitTxnResponseDTO.Txns> txns;
    public String beneNameFromAPI;
    public String verificationToken;
    public String newCustomer;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only when ifscCode contains the first marker substring and bankName contains
     * the second, both case-sensitive. If either field is null, contains throws and the catch
     * turns that into false.
     */
    public boolean isAPBBene() {
        try {
            if (ifscCode.contains("AIRP") && bankName.contains("AIRTEL")) {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        }

        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeString(beneficiaryName);
        dest.writeString(beneficiaryContactNumber);
        dest.writeString(beneficiaryAadhar);
        dest.writeString(beneficiaryAddress);
        dest.writeString(bankAccountNumber);
        // ifscCode is written before bankName although the fields are declared the other way
        // round. The constructor reads them in this same order, so both sides must change
        // together.
        dest.writeString(ifscCode);
        dest.writeString(bankName);
        dest.writeString(bankBranch);
        dest.writeInt(minLength);
        dest.writeInt(maxLength);
        // Each boolean travels as one byte, 1 for true and 0 for false. The constructor reads any
        // nonzero byte back as true.
        dest.writeByte((byte) (impsEnabled ? 1 : 0));
        dest.writeByte((byte) (isVerifyBeniSuccess ? 1 : 0));
        // writeList writes each element with writeValue, so every Txns element must be a type
        // Parcel can write. The constructor reads them back using the Txns class loader.
        dest.writeList(txns);
        dest.writeString(beneNameFromAPI);
        dest.writeString(verificationToken);
        dest.writeString(newCustomer);

    }


    public AddBeneficiaryBlock() {
    }

    protected AddBeneficiaryBlock(Parcel in) {
        this.customerId = in.readString();
        this.beneficiaryName = in.readString();
        this.beneficiaryContactNumber = in.readString();
        this.beneficiaryAadhar = in.readString();
        this.beneficiaryAddress = in.readString();
        this.bankAccountNumber = in.readString();
        this.ifscCode = in.readString();
        this.bankName = in.readString();
        this.bankBranch = in.readString();
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
        this.impsEnabled = in.readByte() != 0;
        this.isVerifyBeniSuccess = in.readByte() != 0;
        // readList fills an existing list rather than returning one, so an empty list has to be
        // created first.
        this.txns = new ArrayList<>();
        in.readList(txns, SplitTxnResponseDTO.Txns.class.getClassLoader());
        this.beneNameFromAPI = in.readString();
        this.verificationToken=in.readString();
        this.newCustomer=in.readString();


    }

    public static final Creator<AddBeneficiaryBlock> CREATOR = new Creator<AddBeneficiaryBlock>() {
        @Override
        public AddBeneficiaryBlock createFromParcel(Parcel source) {
            return new AddBeneficiaryBlock(source);
        }

        @Override
        public AddBeneficiaryBlock[] newArray(int size) {
            return new AddBeneficiaryBlock[size];
        }
    };
}
