/*
 * Parcelable holder of six relative names, each mapped by Gson from the exact key in its
 * annotation. No setter exists, so the values come only from JSON mapping or from a parcel.
 * Unknown relatives stay null.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The names of the customer's relatives that the APY validation knows, one per relationship, so
 * the nominee's name fills in when a relationship is picked.
 */
public class NomineeNameDto implements Parcelable {
    /**
     * Gson matches these keys case-sensitively, so the JSON must use each spelling exactly as
     * written here, including "BROTHERname".
     */
    @SerializedName("FATHERName")
    private String FATHERName;
    @SerializedName("MOTHERName")
    private String MOTHERName;
    @SerializedName("BROTHERname")
    private String BROTHERname;
    @SerializedName("SISTERName")
    private String SISTERName;
    @SerializedName("SONNAME")
    private String SONNAME;
    @SerializedName("DAUGHTERNAME")
    private String DAUGHTERNAME;

    public NomineeNameDto() {
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them. A reordered read would
     * swap names between relatives.
     */
    protected NomineeNameDto(Parcel in) {
        this.FATHERName = in.readString();
        this.MOTHERName = in.readString();
        this.BROTHERname = in.readString();
        this.SISTERName = in.readString();
        this.SONNAME = in.readString();
        this.DAUGHTERNAME = in.readString();
    }

    public String getFATHERName() {
        return FATHERName;
    }

    public String getMOTHERName() {
        return MOTHERName;
    }

    public String getBROTHERname() {
        return BROTHERname;
    }

    public String getSISTERName() {
        return SISTERName;
    }

    public String getSONNAME() {
        return SONNAME;
    }

    public String getDAUGHTERNAME() {
        return DAUGHTERNAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FATHERName);
        dest.writeString(this.MOTHERName);
        dest.writeString(this.BROTHERname);
        dest.writeString(this.SISTERName);
        dest.writeString(this.SONNAME);
        dest.writeString(this.DAUGHTERNAME);
    }

    /**
     * The public static CREATOR lets the framework rebuild this object from a parcel.
     */
    public static final Creator<NomineeNameDto> CREATOR = new Creator<NomineeNameDto>() {
        @Override
        public NomineeNameDto createFromParcel(Parcel source) {
            return new NomineeNameDto(source);
        }

        @Override
        public NomineeNameDto[] newArray(int size) {
            return new NomineeNameDto[size];
        }
    };
}
