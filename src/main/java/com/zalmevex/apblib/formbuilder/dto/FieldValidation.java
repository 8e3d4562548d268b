/*
 * Holds a field's validation limits, read either from a JSON object or from a Parcel, with Gson
 * field names matching the same JSON keys. The min, max and fixed limits stay as strings and are
 * parsed to ints on demand, returning -1 when absent or unparseable. The numeric bounds are kept
 * as Doubles.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class FieldValidation implements Parcelable {
  public static final Parcelable.Creator<FieldValidation> CREATOR = new Parcelable.Creator<FieldValidation>() {
    public FieldValidation createFromParcel(Parcel source) {
      return new FieldValidation(source);
    }
    
    public FieldValidation[] newArray(int size) {
      return new FieldValidation[size];
    }
  };
  
  @SerializedName("min")
  private String mMin;
  
  @SerializedName("max")
  private String mMax;
  
  @SerializedName("fixed")
  private String mFixedValue;
  
  @SerializedName("regex")
  private String mRegex;
  
  @SerializedName("minValue")
  private Double minValue;
  
  @SerializedName("maxValue")
  private Double maxValue;

  public FieldValidation(JSONObject jsonObject) {
    mMin = jsonObject.optString("min");
    mMax = jsonObject.optString("max");
    mFixedValue = jsonObject.optString("fixed");
    mRegex = jsonObject.optString("regex");
    // optDouble yields NaN for a missing or non-numeric key, so an absent bound is NaN rather than
    // null or zero.
    minValue = jsonObject.optDouble("minValue");
    maxValue = jsonObject.optDouble("maxValue");
  }
  
  /**
   * The blank check trims, but parseInt gets the untrimmed string: "10" gives 10, while "abc" or "
   * 10" throws inside parseInt and yields -1, as do null and blank.
   */
  public int getFixedValue() {
    if (mFixedValue != null && !mFixedValue.trim().isEmpty())
      try {
        return Integer.parseInt(mFixedValue);
      } catch (Exception e) {
        return -1;
      }  
    return -1;
  }
  
  public int getMax() {
    if (mMax != null && !mMax.trim().isEmpty())
      try {
        return Integer.parseInt(mMax);
      } catch (Exception e) {
        return -1;
      }  
    return -1;
  }
  
  public int getMin() {
    if (mMin != null && !mMin.trim().isEmpty())
      try {
        return Integer.parseInt(mMin);
      } catch (Exception e) {
        return -1;
      }  
    return -1;
  }
  
  /**
   * True when any string limit is non-empty or either bound is positive. A NaN bound compares
   * false, so a zero, negative or missing bound alone does not count.
   */
  public boolean isValidationAvailable() {
    return (!TextUtils.isEmpty(mMin) || !TextUtils.isEmpty(mMax) || !TextUtils.isEmpty(mFixedValue) || !TextUtils.isEmpty(mRegex) || minValue > 0.0D || maxValue > 0.0D);
  }
  
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mMin);
    dest.writeString(mMax);
    dest.writeString(mFixedValue);
    dest.writeString(mRegex);
    dest.writeDouble(minValue);
    dest.writeDouble(maxValue);
  }
  
  /**
   * Must read in writeToParcel's order: four strings, then min and max as doubles.
   */
  protected FieldValidation(Parcel in) {
    mMin = in.readString();
    mMax = in.readString();
    mFixedValue = in.readString();
    mRegex = in.readString();
    minValue = Double.valueOf(in.readDouble());
    maxValue = Double.valueOf(in.readDouble());
  }
  
  public int describeContents() {
    return 0;
  }
  
  public Double getMaxValue() {
    return maxValue;
  }
  
  public Double getMinValue() {
    return minValue;
  }

  public String getRegex() {
    return (mRegex != null) ? mRegex.trim() : "";
  }

  /**
   * Checks only that all four strings are non-null, not that any is non-empty or numeric.
   */
  public boolean isValid() {
    return (mMin != null && mMax != null && mFixedValue != null && mRegex != null);
  }

  public boolean isValidRegex() {
    return (mRegex != null && !mRegex.isEmpty());
  }
}
