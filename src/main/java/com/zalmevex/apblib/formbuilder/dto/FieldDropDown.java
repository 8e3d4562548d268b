/*
 * Models a drop-down form field whose options come either from JSON in the field's value, parsed
 * lazily by getDropdownDataList, or from a list passed to setDropdownDataList. The chosen option
 * and its position are kept apart from the list, and a position of -1 means nothing is chosen.
 * clear empties the options, the chosen option and the position. The url, the options and the
 * chosen option cross a Parcel after the base Field data.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FieldDropDown extends Field {

    @SerializedName("url")
    private String mUrl;
    @SerializedName("parentId")
    private String parentIdString;
    /**
     * Option cache. An empty list counts as not loaded, so getDropdownDataList parses the value
     * again.
     */
    private ArrayList<DropdownData.DropDownValue> mDropdownValueList = new ArrayList<>();
    private DropdownData.DropDownValue mDropdownValueSelected;
    private int selectedPosition;

    @Override
    public void clear() {
        super.clear();
        getDropdownDataList().clear();
        mDropdownValueSelected = null;
        setSelectedPosition(-1);
    }

    /**
     * Returns an empty list without calling Gson when the value is null or empty. Otherwise it
     * strips backslashes and parses a JSON array of options. A null result from Gson also ends as
     * an empty list, so the returned list is never null.
     */
    public ArrayList<DropdownData.DropDownValue> getDropdownDataList() {
        if (mDropdownValueList == null || mDropdownValueList.size() == 0) {
            mDropdownValueList = new ArrayList<>();
            String value = getValue();
            if (TextUtils.isEmpty(value)) return mDropdownValueList;
            value = value.replaceAll("\\\\", "");
            Type listType = new TypeToken<List<DropdownData.DropDownValue>>() {
            }.getType();
            mDropdownValueList = new Gson().fromJson(value, listType);
            if (mDropdownValueList == null) mDropdownValueList = new ArrayList<>();
        }
        return mDropdownValueList;
    }

    /**
     * clear runs first, dropping the earlier choice and position. The list is then reached through
     * getDropdownDataList, so a null cache is replaced before addAll.
     */
    public void setDropdownDataList(ArrayList<DropdownData.DropDownValue> dropdownDataSet) {
        clear();
        getDropdownDataList().addAll(dropdownDataSet);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mUrl);
        dest.writeTypedList(this.mDropdownValueList);
        dest.writeParcelable(this.mDropdownValueSelected, flags);
    }

    /**
     * -1 marks that no option position is chosen; clear resets the position to the same value.
     */
    public FieldDropDown() {
        selectedPosition = -1;
    }

    public static Parcelable.Creator<FieldDropDown> CREATOR = new Parcelable.Creator<FieldDropDown>() {
        @Override
        public FieldDropDown createFromParcel(Parcel source) {
            return new FieldDropDown(source);
        }

        @Override
        public FieldDropDown[] newArray(int size) {
            return new FieldDropDown[size];
        }
    };

    protected FieldDropDown(Parcel in) {
        super(in);
        this.mUrl = in.readString();
        this.mDropdownValueList = in.createTypedArrayList(DropdownData.DropDownValue.CREATOR);
        this.mDropdownValueSelected = in.readParcelable(DropdownData.DropDownValue.class.getClassLoader());
        // No chosen option in the parcel means no chosen position either.
        if (this.mDropdownValueSelected == null) this.selectedPosition = -1;
    }

    public DropdownData.DropDownValue getDropdownDataSelected() {
        return mDropdownValueSelected;
    }

    public String getParentIdString() {
        return parentIdString;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public String getUrl() {
        return mUrl;
    }

    public void setDropdownDataSelect(DropdownData.DropDownValue value) {
        mDropdownValueSelected = value;
    }

    public void setParentIdString(String parentIdString) {
        this.parentIdString = parentIdString;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


}
