/*
 * A text form field that adds a reference value and an error message to the base Field and carries
 * both through a Parcel after the base class's own data. When no reference value is set, the
 * field's own value stands in for it.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldText extends Field {
  public static final Parcelable.Creator<FieldText> CREATOR = new Parcelable.Creator<FieldText>() {
    public FieldText createFromParcel(Parcel source) {
      return new FieldText(source);
    }
    
    public FieldText[] newArray(int size) {
      return new FieldText[size];
    }
  };
  private String mErrorInputErrorMessage;
  private String mRefFieldValue;
  
  /**
   * Reads in the order writeToParcel writes: base data, then reference value, then error message.
   * Changing one side without the other shifts every later read.
   */
  protected FieldText(Parcel in) {
    super(in);
    mRefFieldValue = in.readString();
    mErrorInputErrorMessage = in.readString();
  }
  
  @Override
  public void clear() {
    mRefFieldValue = null;
    mErrorInputErrorMessage = "";
  }
  
  public void setRefValue(String mRefFieldValue) {
    this.mRefFieldValue = mRefFieldValue;
    this.mRefFieldValue = mRefFieldValue.trim();
  }
  
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(mRefFieldValue);
    dest.writeString(mErrorInputErrorMessage);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String getErrorMsg() {
    return (mErrorInputErrorMessage != null) ? mErrorInputErrorMessage.trim() : "";
  }
  
  public String getRefFieldValue() {
    // Null here means unset, so after clear() this returns getValue() until setRefValue is called
    // again.
    return (mRefFieldValue == null) ? getValue() : mRefFieldValue;
  }
  
  public void setErrorMsg(String errorMsg) {
    mErrorInputErrorMessage = errorMsg;
  }
}
