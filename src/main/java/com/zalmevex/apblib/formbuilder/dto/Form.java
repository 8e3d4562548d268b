/*
 * Builds a form definition from a server JSON response: the form id, a session id from its meta
 * block, and an ordered list of typed fields. Gson parses each field into the Field subclass that
 * matches its type string. The constructor then attaches child ids, a validation object, and start
 * and end date configs, supplying empty-JSON defaults so these are never missing. Fields are
 * sorted by order id, and the form travels as a Parcelable; equality and hash code depend only on
 * the form id.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Form extends MetaResponse {
  private static final String TAG = Form.class.getSimpleName();
  
  public static final Parcelable.Creator<Form> CREATOR = new Parcelable.Creator<Form>() {
    public Form createFromParcel(Parcel source) {
      return new Form(source);
    }
    
    public Form[] newArray(int size) {
      return new Form[size];
    }
  };
  
  private String mFormId;
  
  private ArrayList<Field> mFields;
  
  private String mSessionId;
  
  private String isDirectPay;
  
  private String mType;
  
  private boolean submitted;

  /**
   * Error-only form: mFields stays null, which getFields covers by returning an empty list.
   */
  public Form(Exception exception) {
    super(exception);
  }

  /**
   * Two forms are equal when their form ids match, with both null counting as a match. hashCode
   * uses the same id, so the two stay consistent.
   */
  public boolean equals(Object otherInstance) {
    return (otherInstance != null && otherInstance instanceof Form && (mFormId == null ? ((Form)otherInstance).mFormId == null : mFormId.equals(((Form)otherInstance).mFormId)));
  }

  /**
   * Appends to any existing fields rather than replacing them, ignores null, and does not re-sort.
   */
  public void setFields(ArrayList<Field> fields) {
    if (fields == null) return;
    if (mFields == null) mFields = new ArrayList<>();
    mFields.addAll(fields);
  }

  /**
   * mType and submitted are not written, so a form rebuilt from a Parcel has a null type and
   * submitted false. The write order must match the Parcel constructor.
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(mFields);
    dest.writeString(mFormId);
    dest.writeString(mSessionId);
    dest.writeString(isDirectPay);
  }

  public Form(JSONObject jObj) {
    super(jObj);
    // A missing formId becomes an empty string.
    mFormId = jObj.optString("formId", "");
    mFields = new ArrayList<>();
    if (jObj.has("meta")) {
      try {
        String json = jObj.toString();
        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonObjectNeo = jsonObject.getJSONObject("meta");
        mSessionId = jsonObjectNeo.optString("sessionId");
      } catch (JSONException e) {
        e.printStackTrace();
      } 
    }
    // isDirectPay is read only when a data array is present; otherwise it stays null.
    if (jObj.has("data"))
      try {
        isDirectPay = jObj.optString("isDirectPay", "");
        JSONArray jsonArray = jObj.getJSONArray("data"); int i;
        for (i = 0; i < jsonArray.length(); i++) {
          Field field;
          JSONObject fieldJsonset = jsonArray.optJSONObject(i);
          // The type string picks the Gson target class. CHECKBOX and CHECKBOX_DESC share
          // FieldCheckBox2, and any unmatched type falls back to FieldText.
          switch (FormBuilderUtils.getInputType(fieldJsonset.optString("type"))) {
              case SEARCHABLE_DROPDOWN:
              case SEARCHABLE_TEXT:
              case SPECIAL_SEARCHABLE_TEXT:
              case SEARCHABLE_NUMERIC:
              case SPECIAL_SEARCHABLE_NUMERIC:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldSearchableText.class);
                break;
              case DROPDOWN:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldDropDown.class);
                break;
              case CHECKBOX:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldCheckBox2.class);
                break;
              case RADIO:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldRadioButton.class);
                break;
              case RADIOGROUP:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldRadioGroup.class);
                break;
              case CHECKBOXGROUP:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldCheckBoxGroup.class);
                break;
              case ITERATIVE_FETCH:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldIterativeFetchGroup.class);
                break;
              case CALCULATIVEGROUP:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldCalculativeGroup.class);
                break;
              case CHECKBOX_DESC:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldCheckBox2.class);
                break;
              default:
                field = new Gson().fromJson(fieldJsonset.toString(), FieldText.class);
                break;
            }
          List<String> fieldIds = new ArrayList<>();
          try {
            JSONArray childIdJsonArray = fieldJsonset.optJSONArray("childId");
            // When childId is absent or not an array, optJSONArray returns null and length()
            // throws, sending control to the single-value handling in the catch.
            for (int j = 0; j < childIdJsonArray.length(); j++)
              fieldIds.add(childIdJsonArray.getString(j)); 
          } catch (JSONException|NullPointerException jSONException) {
            // childId may be a single value instead of an array; "-1" means no child
            if (fieldJsonset.has("childId") && !TextUtils.isEmpty(fieldJsonset.optString("childId")))
              if (!fieldJsonset.optString("childId").equalsIgnoreCase("-1"))
                fieldIds.add(fieldJsonset.optString("childId")); 
          } 
          field.setChildList(fieldIds);
          FieldValidation validation;
          // An absent validation object is replaced by one built from empty JSON, so every field
          // gets a non-null FieldValidation whose string limits are empty.
          if (fieldJsonset.optJSONObject("validation") != null && fieldJsonset.optJSONObject("validation").toString().trim().length() > 0) {
            JSONObject jsonObject = fieldJsonset.optJSONObject("validation");
            validation = new FieldValidation(jsonObject);
          } else {
            JSONObject jsonObject = new JSONObject();
            validation = new FieldValidation(jsonObject);
          } 
          field.setValidation(validation);
          FieldDateConfig startDateConfig;
          // Same defaulting as validation: a missing calStartDate or calEndDate still yields a
          // FieldDateConfig built from empty JSON.
          if (fieldJsonset.optJSONObject("calStartDate") != null && fieldJsonset.optJSONObject("calStartDate").toString().trim().length() > 0) {
            JSONObject jsonObject = fieldJsonset.optJSONObject("calStartDate");
            startDateConfig = new FieldDateConfig(jsonObject);
          } else {
            JSONObject jsonObject = new JSONObject();
            startDateConfig = new FieldDateConfig(jsonObject);
          } 
          field.setCalStartDate(startDateConfig);
          FieldDateConfig endDateConfig;
          if (fieldJsonset.optJSONObject("calEndDate") != null && fieldJsonset.optJSONObject("calEndDate").toString().trim().length() > 0) {
            JSONObject jsonObject = fieldJsonset.optJSONObject("calEndDate");
            endDateConfig = new FieldDateConfig(jsonObject);
          } else {
            JSONObject jsonObject = new JSONObject();
            endDateConfig = new FieldDateConfig(jsonObject);
          } 
          field.setCalEndDate(endDateConfig);
          // Only a field whose post key is "ccm" receives the session id read from meta above,
          // which is why meta is parsed before data.
          if (field.getPostKey().equals("ccm")) field.setSessionid(mSessionId);
          mFields.add(field);
        } 
      } catch (Exception e) {
        // Any exception stops the loop but keeps the fields already added. The form is still
        // sorted and returned with that partial list.
        LogUtils.errorLog(TAG, "Form() : " + e.getMessage());
      }  
    sortField();
  }

  protected Form(Parcel in) {
    super(in);
    mFields = in.createTypedArrayList(Field.CREATOR);
    mFormId = in.readString();
    mSessionId = in.readString();
    isDirectPay = in.readString();
  }

  /**
   * Sorts in place by ascending order id. Collections.sort is stable, so fields with equal ids
   * keep their JSON order; for example, ids 3, 1, 1 become 1, 1, 3.
   */
  private void sortField() {
    Collections.sort(mFields, new Comparator<Field>() {

      public int compare(Field field1, Field field2) {
        if (field1.getOrderId() < field2.getOrderId())
          return -1; 
        if (field1.getOrderId() > field2.getOrderId())
          return 1; 
        return 0;
      }
    });
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Returns the live list, so callers' changes alter the form's fields.
   */
  public ArrayList<Field> getFields() {
    return (mFields == null) ? new ArrayList<>() : mFields;
  }

  public String getFormId() {
    return (mFormId != null) ? mFormId.trim() : "";
  }

  public String getSessionId() {
    return (mSessionId == null) ? "" : mSessionId;
  }

  public String getType() {
    return mType;
  }

  public int hashCode() {
    return (mFormId == null) ? 0 : mFormId.hashCode();
  }

  public Boolean isCALLHEALTHForm() {
    return Boolean.valueOf(getFormId().equals("128"));
  }

  public String isDirectPay() {
    return isDirectPay;
  }

  public boolean isSubmitted() {
    return submitted;
  }

  public Boolean isTVSForm() {
    return Boolean.valueOf(getFormId().equals("51"));
  }

  public void setSubmitted(boolean submitted) {
    this.submitted = submitted;
  }

  public void setType(String type) {
    mType = type;
  }
}
