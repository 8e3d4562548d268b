/*
 * Models the bank-list response: the common response wrapper whose payload is an ArrayList of
 * BankItem. Each item holds a bank name and an IIN, read from the JSON keys bankName and iin.
 * BankItem is Parcelable so items can travel in a Bundle or Intent, and CREATOR rebuilds them from
 * what writeToParcel wrote.
 */
package com.zalmevex.apblib.dbt.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBankListDBTResponseDTO extends CommonResponseDTO<ArrayList<GetBankListDBTResponseDTO.BankItem>> {

    public static class BankItem implements Parcelable {
        @SerializedName("bankName")
        private String bankName;

        @SerializedName("iin")
        private String iinCode;

        public String getBankName() {
            return bankName;
        }

        public String getIinCode() {
            return iinCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIinCode(String iinCode) {
            this.iinCode = iinCode;
        }

        /**
         * Reads the two strings in the same order writeToParcel writes them, name then IIN. A new
         * field must be added at the same position in both methods, or values shift into the wrong
         * fields.
         */
        protected BankItem(Parcel in) {
            bankName = in.readString();
            iinCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeString(iinCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static field, and Android looks it up by name to rebuild single
         * items and arrays of items.
         */
        public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
            @Override
            public BankItem createFromParcel(Parcel in) {
                return new BankItem(in);
            }

            @Override
            public BankItem[] newArray(int size) {
                return new BankItem[size];
            }
        };
    }
}
