/*
 * Carries the state of one send-money request between Android components as a Parcelable. It holds
 * amounts and ids as strings, the chosen beneficiary in mFav and the split transactions in txns.
 * The fields are written and read back in the same fixed order. isAPBBene classifies the
 * beneficiary from mFav's IFSC code and bank name.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SendMoneyBlock implements Parcelable {


    /**
     * These string fields start empty, not null, for instances made with the no-argument
     * constructor.
     */
    public String customerID = "";
    public String impsStatus = "";
    public String amount = "";
    public String totalTxnCharge = "";
    public String noOfTxnFire = "";
    public String txnGrpId = "";
    public FetchBeneResponseDTO.BeneData mFav;
    public ArrayList<SplitTxnResponseDTO.Txns> txns;

    /**
     * True only when mFav's IFSC code contains the first marker substring and its bank name
     * contains the second, both case-sensitive. A null mFav or a null field throws inside the try,
     * and the catch returns false.
     */
    public boolean isAPBBene() {
        try {
            if (mFav.getBeneIfscCode().contains("AIRP") && mFav.getBeneBankName().contains("AIRTEL")) {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        }

        return false;
    }


    public SendMoneyBlock() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerID);
        dest.writeString(impsStatus);
        dest.writeString(amount);
        dest.writeString(totalTxnCharge);
        dest.writeString(noOfTxnFire);
        dest.writeString(txnGrpId);
        // writeParcelable stores mFav's class name, or a null marker, ahead of its contents; the
        // constructor reads it back at this same position.
        dest.writeParcelable(mFav, flags);
        dest.writeList(txns);

    }

    protected SendMoneyBlock(Parcel in) {
        this.customerID = in.readString();
        this.impsStatus = in.readString();
        this.amount = in.readString();
        this.totalTxnCharge = in.readString();
        this.noOfTxnFire = in.readString();
        this.txnGrpId = in.readString();
        this.mFav = in.readParcelable(FetchFavouritesResponseDTO.Favorite.class.getClassLoader());
        this.txns = new ArrayList<>();
        in.readList(txns, SplitTxnResponseDTO.Txns.class.getClassLoader());
    }

    public static final Creator<SendMoneyBlock> CREATOR = new Creator<SendMoneyBlock>() {
        @Override
        public SendMoneyBlock createFromParcel(Parcel source) {
            return new SendMoneyBlock(source);
        }

        @Override
        public SendMoneyBlock[] newArray(int size) {
            return new SendMoneyBlock[size];
        }
    };
}
