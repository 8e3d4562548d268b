/*
 * Parses a list of dropdown options for one field id from a JSON response's data array, keeping
 * only options whose channel list permits them. Each option is a Parcelable SSANValues whose
 * getters replace a missing id with "-1" and a missing label or form id with an empty string.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SSANData extends MetaResponse {
  private String mFieldId;
  
  private ArrayList<SSANValues> mSSANValuesList;
  
  public SSANData(Exception exception) {
    super(exception);
  }
  
  public SSANData(String fieldId, JSONObject jsonObject) {
    super(jsonObject);
    mFieldId = fieldId;
    mSSANValuesList = new ArrayList<>();
    // The TypeToken carries the generic List<SSANValues> type, so Gson builds SSANValues elements
    // rather than generic maps.
    Type fieldsListtype = (new TypeToken<List<SSANValues>>() {
      
      }).getType();
    List<SSANValues> productList = new ArrayList<>();
    // Without a data array nothing is parsed, leaving mSSANValuesList empty but non-null.
    if (jsonObject.optJSONArray("data") != null)
      productList = (List<SSANValues>)(new Gson()).fromJson(jsonObject.optJSONArray("data").toString(), fieldsListtype); 
    // keep values without a channel restriction or those available on RAPP
    for (SSANValues obj : productList) {
      // For example, channel ["WEB"] is dropped while ["WEB", "RAPP"] is kept.
      if (obj.channelList == null || obj.channelList.size() == 0 || obj.channelList.indexOf("RAPP") != -1)
        mSSANValuesList.add(obj); 
    } 
  }
  
  public ArrayList<SSANValues> getDropDownValueList() {
    return (mSSANValuesList == null) ? new ArrayList<>() : mSSANValuesList;
  }
  
  public String getFieldId() {
    return (mFieldId == null) ? "" : mFieldId;
  }
  
  public static class SSANValues implements Parcelable {
    public static final Parcelable.Creator<SSANValues> CREATOR = new Parcelable.Creator<SSANValues>() {
      public SSANValues createFromParcel(Parcel source) {
        return new SSANValues(source);
      }
      
      public SSANValues[] newArray(int size) {
        return new SSANValues[size];
      }
    };
    
    @SerializedName("id")
    private String mId;
    
    @SerializedName("label")
    private String mLabel;
    
    @SerializedName("enableCD")
    private String mEnableCD;
    
    @SerializedName("formId")
    private String mFormId;
    
    /**
     * Only used for filtering at parse time. It is not written to a Parcel, so a parcelled copy
     * keeps just the empty initial list.
     */
    @SerializedName("channel")
    private List<String> channelList = new ArrayList<>();
    
    /**
     * Reads label, id, form id and enable flag in the same order writeToParcel writes them.
     */
    protected SSANValues(Parcel in) {
      mLabel = in.readString();
      mId = in.readString();
      mFormId = in.readString();
      mEnableCD = in.readString();
    }
    
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mLabel);
      dest.writeString(mId);
      dest.writeString(mFormId);
      dest.writeString(mEnableCD);
    }
    
    public int describeContents() {
      return 0;
    }
    
    /**
     * A missing enableCD reads as "-1", matching the default for a missing id.
     */
    public String getEnableCD() {
      return (mEnableCD != null) ? mEnableCD.trim() : "-1";
    }
    
    public String getFormId() {
      return (mFormId != null) ? mFormId.trim() : "";
    }
    
    public String getId() {
      return (mId != null) ? mId.trim() : "-1";
    }
    
    public String getLabel() {
      return (mLabel != null) ? mLabel.trim() : "";
    }
  }
}
