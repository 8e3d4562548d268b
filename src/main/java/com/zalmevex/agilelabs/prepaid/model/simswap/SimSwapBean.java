/*
 * Describes a SIM swap case: the last recharge amount, the last handset and its model, where the
 * SIM was lost, whether it was lost in India, a damaged SIM's number and flag, and a recreation
 * reason. It is mapped by Gson, with each JSON key equal to its field name, and it is Parcelable,
 * so it can travel inside CustomerProfileNonAadhaarRequest. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because a Parcel holds no field names.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimSwapBean implements Parcelable {


    /**
     * Empty constructor for building an instance field by field; Strings start null and both flags
     * start false.
     */
    public SimSwapBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastRechargeAmount);
        dest.writeString(lastHandset);
        dest.writeString(lastHandsetModelName);
        dest.writeString(lostState);
        dest.writeString(lostCity);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor reads it
        // back as byte != 0.
        dest.writeByte(isLostInIndia ? (byte) 1 : (byte) 0);
        dest.writeString(damageSimNumber);
        dest.writeByte(isDamageSim ? (byte) 1 : (byte) 0);
        dest.writeString(recreationReason);
    }

    public static final Creator<SimSwapBean> CREATOR = new Creator<SimSwapBean>() {
        @Override
        public SimSwapBean createFromParcel(Parcel in) {
            return new SimSwapBean(in);
        }

        @Override
        public SimSwapBean[] newArray(int size) {
            return new SimSwapBean[size];
        }
    };

    protected SimSwapBean(Parcel in) {
        lastRechargeAmount = in.readString();
        lastHandset = in.readString();
        lastHandsetModelName = in.readString();
        lostState = in.readString();
        lostCity = in.readString();
        // Any non-zero byte reads as true; for example, a written 1 gives true and a written 0
        // gives false.
        isLostInIndia = in.readByte() != 0;
        damageSimNumber = in.readString();
        isDamageSim = in.readByte() != 0;
        // Read last to match its position as the final write; it is declared first among the
        // fields below, but declaration order plays no part in the Parcel layout.
        recreationReason = in.readString();
    }

    @SerializedName("recreationReason")
    @Expose
    private String recreationReason;

    @SerializedName("lastRechargeAmount")
    @Expose
    private String lastRechargeAmount;
    @SerializedName("lastHandset")
    @Expose
    private String lastHandset;
    @SerializedName("lastHandsetModelName")
    @Expose
    private String lastHandsetModelName;
    @SerializedName("lostState")
    @Expose
    private String lostState;
    @SerializedName("lostCity")
    @Expose
    private String lostCity;
    /**
     * Maps the JSON key isLostInIndia; its getter is isIsLostInIndia, which repeats the prefix.
     */
    @SerializedName("isLostInIndia")
    @Expose
    private boolean isLostInIndia;
    @SerializedName("damageSimNumber")
    @Expose
    private String damageSimNumber;
    @SerializedName("isDamageSim")
    @Expose
    private boolean isDamageSim;

    public String getDamageSimNumber() {
        return damageSimNumber;
    }

    public String getLastHandset() {
        return lastHandset;
    }

    public String getLastHandsetModelName() {
        return lastHandsetModelName;
    }

    public String getLastRechargeAmount() {
        return lastRechargeAmount;
    }

    public String getLostCity() {
        return lostCity;
    }

    public String getLostState() {
        return lostState;
    }

    public String getRecreationReason() {
        return recreationReason;
    }

    public boolean isIsDamageSim() {
        return isDamageSim;
    }

    public boolean isIsLostInIndia() {
        return isLostInIndia;
    }

    public void setDamageSimNumber(String damageSimNumber) {
        this.damageSimNumber = damageSimNumber;
    }

    public void setIsDamageSim(boolean isDamageSim) {
        this.isDamageSim = isDamageSim;
    }

    public void setIsLostInIndia(boolean isLostInIndia) {
        this.isLostInIndia = isLostInIndia;
    }

    public void setLastHandset(String lastHandset) {
        this.lastHandset = lastHandset;
    }

    public void setLastHandsetModelName(String lastHandsetModelName) {
        this.lastHandsetModelName = lastHandsetModelName;
    }

    public void setLastRechargeAmount(String lastRechargeAmount) {
        this.lastRechargeAmount = lastRechargeAmount;
    }

    public void setLostCity(String lostCity) {
        this.lostCity = lostCity;
    }

    public void setLostState(String lostState) {
        this.lostState = lostState;
    }

    public void setRecreationReason(String recreationReason) {
        this.recreationReason = recreationReason;
    }
}
