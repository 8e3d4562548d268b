/*
 * Holds the dropdown options for one form field, parsed from the "data" array of a JSON response.
 * The constructor turns that array into DropDownValue objects with Gson. It keeps only the options
 * that are open to the "RAPP" channel and sorts them by label. Each DropDownValue also travels
 * through a Parcel, carrying its label, id, form id and purpose code.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class DropdownData extends MetaResponse {

    private String mFieldId;
    private ArrayList<DropDownValue> mDropDownValueList;

    /**
     * Error path: the field id and option list stay null, so the getters below fall back to "" and
     * to an empty list.
     */
    public DropdownData(Exception ex) {
        super(ex);
    }

    /**
     * A response with no "data" array still gives an empty, non-null list, since loadData then
     * stays empty.
     */
    public DropdownData(String fieldId, JSONObject json) {
        super(json);

        mFieldId = fieldId;
        mDropDownValueList = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<DropDownValue>>() {
        }.getType();
        List<DropDownValue> loadData = new ArrayList<>();
        if (json.optJSONArray("data") != null) {
            loadData = new Gson().fromJson(json.optJSONArray("data").toString(), listType);
        }

        // keep values without a channel restriction or those allowed for RAPP
        for (DropDownValue value : loadData) {
            // An option with a missing or empty channel list is kept, as is one whose list holds
            // "RAPP" exactly, for example ["RAPP", "USSD"]; an option whose list is only ["USSD"]
            // is dropped.
            if (value.channelList == null || value.channelList.size() == 0 || value.channelList.indexOf("RAPP") != -1) {
                mDropDownValueList.add(value);
            }
        }


        if (mDropDownValueList != null && mDropDownValueList.size() > 0) {
            Collections.sort(mDropDownValueList, new Comparator<DropDownValue>() {
                @Override
                public int compare(final DropDownValue object1, final DropDownValue object2) {
                    // getLabel trims and maps null to "", so an option without a label sorts
                    // first; compareTo is case-sensitive, so "Zeta" sorts before "apple".
                    return object1.getLabel().compareTo(object2.getLabel());
                }
            });
        }

    }

    public ArrayList<DropDownValue> getDropDownValueList() {
        // When the list is null, each call returns a new empty list that is not stored, so
        // anything added to it is lost.
        return mDropDownValueList == null ? new ArrayList<DropDownValue>() : mDropDownValueList;
    }

    public String getFieldId() {
        return mFieldId == null ? "" : mFieldId;
    }

    /**
     * One dropdown option, filled by Gson from the keys named in its annotations or rebuilt from a
     * Parcel.
     */
    public static class DropDownValue implements Parcelable {

        @SerializedName("label")
        private String mLabel;

        @SerializedName("id")
        private String mId;

        @SerializedName("formId")
        private String mFormId;

        @SerializedName("channel")
        private List<String> channelList = new ArrayList<>();
        @SerializedName("purposeCode")
        private String purposeCode;

        /**
         * Reads label, id, form id and purpose code in the same order writeToParcel writes them;
         * channelList is not in the parcel and keeps its empty default.
         */
        protected DropDownValue(Parcel in) {
            mLabel = in.readString();
            mId = in.readString();
            mFormId = in.readString();
            purposeCode = in.readString();
        }

        public String getFormId() {
            return mFormId != null ? mFormId.trim() : "";
        }

        public static final Creator<DropDownValue> CREATOR = new Creator<DropDownValue>() {
            @Override
            public DropDownValue createFromParcel(Parcel in) {
                return new DropDownValue(in);
            }

            @Override
            public DropDownValue[] newArray(int size) {
                return new DropDownValue[size];
            }
        };

        public String getId() {
            // A missing id comes back as "-1", not as "".
            return mId != null ? mId.trim() : "-1";
        }

        public String getLabel() {
            return mLabel != null ? mLabel.trim() : "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLabel);
            dest.writeString(mId);
            dest.writeString(mFormId);
            dest.writeString(purposeCode);
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }
    }

}
