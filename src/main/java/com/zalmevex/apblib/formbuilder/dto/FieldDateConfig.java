/*
 * Holds a date rule made of an optional base date plus day, month and year offsets. It is built
 * from a JSONObject or by Gson through the serialized names, and it crosses a Parcel in a fixed
 * field order.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class FieldDateConfig implements Parcelable {

    @SerializedName("baseDate")
    private String baseDate;
    @SerializedName("addDays")
    private int addDays;
    @SerializedName("addMonths")
    private int addMonths;
    @SerializedName("addYears")
    private int addYears;

    /**
     * optString and optInt turn a missing key into "" and 0. An empty object therefore gives a
     * config that isDateConfigAvailable reports as unset.
     */
    public FieldDateConfig(JSONObject jObject) {
        this.baseDate = jObject.optString("baseDate");
        this.addDays = jObject.optInt("addDays");
        this.addMonths = jObject.optInt("addMonths");
        this.addYears = jObject.optInt("addYears");
    }

    public int getAddDays() {
        return addDays;
    }

    public int getAddMonths() {
        return addMonths;
    }

    public int getAddYears() {
        return addYears;
    }

    public String getBaseDate() {
        return baseDate;
    }

    /**
     * True when any part is set: baseDate "" with addMonths 1 gives true, while "" with three
     * zeros gives false. A negative offset also counts as set.
     */
    public boolean isDateConfigAvailable() {
        return !TextUtils.isEmpty(baseDate) || addDays != 0 || addMonths != 0 || addYears != 0;
    }

    public void setAddDays(int addDays) {
        this.addDays = addDays;
    }

    public void setAddMonths(int addMonths) {
        this.addMonths = addMonths;
    }

    public void setAddYears(int addYears) {
        this.addYears = addYears;
    }

    public void setBaseDate(String baseDate) {
        this.baseDate = baseDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseDate);
        dest.writeInt(this.addDays);
        dest.writeInt(this.addMonths);
        dest.writeInt(this.addYears);
    }

    protected FieldDateConfig(Parcel in) {
        this.baseDate = in.readString();
        this.addDays = in.readInt();
        this.addMonths = in.readInt();
        this.addYears = in.readInt();
    }

    public static final Creator<FieldDateConfig> CREATOR = new Creator<FieldDateConfig>() {
        @Override
        public FieldDateConfig createFromParcel(Parcel source) {
            return new FieldDateConfig(source);
        }

        @Override
        public FieldDateConfig[] newArray(int size) {
            return new FieldDateConfig[size];
        }
    };
}
