/*
 * A form field whose value text holds a JSON list of lists of CalculationField.
 * getCalculativeGroupDataList parses it lazily and caches the result. The calculated, pre-charge
 * and total amounts are held beside it. Only the base field data goes through a Parcel.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FieldCalculativeGroup extends Field {
    private String calculatedAmount;
    private String amountWithoutCH;
    private String totalAmount;

    /**
     * The cache filled by getCalculativeGroupDataList, or set directly through
     * setCalculativeGroupDataList.
     */
    private List<List<CalculationField>> calculativeGroupValue;

    /**
     * One cell of the calculation grid. It has a reference value that falls back to the field's
     * own value, and its own validation taken from the "validation" JSON key.
     */
    public static class CalculationField extends Field {

        private String mRefFieldValue;
        @SerializedName("validation")
        FieldValidation validation;



        public void setRefValue(String value) {
            // The value must not be null, since it is trimmed as soon as it is stored.
            mRefFieldValue = value;
            mRefFieldValue = mRefFieldValue.trim();
        }



        @Override
        public void clear() {
            // Resetting to null makes getRefFieldValue fall back to getValue again.
            mRefFieldValue = null;
        }

        public String getRefFieldValue() {
            return mRefFieldValue == null ? getValue() : mRefFieldValue;
        }


        @Override
        public FieldValidation getValidation() {
            // Unlike the base getter, this returns null when no "validation" was given, not an
            // empty validation.
            return validation;
        }

        @Override
        public void setValidation(FieldValidation validation) {
            this.validation = validation;
        }


    }

    public List<List<CalculationField>> getCalculativeGroupDataList() {

        // The value is parsed again only while the cache is null or empty, so once a non-empty
        // list is cached, later changes to the value are not seen.
        if (calculativeGroupValue == null || calculativeGroupValue.size() == 0) {

            // the value holds escaped JSON, strip the backslashes before parsing
            String _Json = getValue().replaceAll("\\\\", "");

            Type listType = new TypeToken<List<List<CalculationField>>>() {
            }.getType();

            // Gson returns null for empty input, for example a field with no value, where getValue
            // gives "", and the check below then turns that into an empty list.
            calculativeGroupValue = new Gson().fromJson(_Json, listType);
            if (calculativeGroupValue == null) {
                calculativeGroupValue = new ArrayList<>();
            }
        }
        return calculativeGroupValue;

    }


    public String getAmountWithoutCH() {
        return amountWithoutCH;
    }

    public String getCalculatedAmount() {
        return calculatedAmount;
    }

    public void setAmountWithoutCH(String amountWithoutCH) {
        this.amountWithoutCH = amountWithoutCH;
    }

    public void setCalculatedAmount(String calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }


    public void setCalculativeGroupDataList(List<List<CalculationField>> calculativeGroupValue) {
        this.calculativeGroupValue = calculativeGroupValue;
    }


    public FieldCalculativeGroup() {
    }

    protected FieldCalculativeGroup(Parcel in) {
        super(in);
    }

    public static final Creator<FieldCalculativeGroup> CREATOR = new Creator<FieldCalculativeGroup>() {
        @Override
        public FieldCalculativeGroup createFromParcel(Parcel in) {
            return new FieldCalculativeGroup(in);
        }

        @Override
        public FieldCalculativeGroup[] newArray(int size) {
            return new FieldCalculativeGroup[size];
        }
    };

    public String getTotalAmount() {
        // Reports "0" when no total has been set.
        return totalAmount == null ? "0" : totalAmount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written; the three amounts and the parsed list are not in the
        // parcel.
        super.writeToParcel(dest, flags);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
