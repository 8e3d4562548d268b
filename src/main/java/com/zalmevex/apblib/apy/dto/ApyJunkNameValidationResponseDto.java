/*
 * Models a junk-name validation response whose payload Data holds a list of JunkNameValues, each
 * pairing a key with an error message, which Gson reads from "junkValues", "key" and
 * "errorMessage". Both classes are Parcelable: Data writes its list with writeTypedList and
 * rebuilds it through JunkNameValues.CREATOR, and JunkNameValues writes and reads its two strings
 * in the same order. Neither class declares a no-argument constructor, so the only declared
 * constructors take a Parcel.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApyJunkNameValidationResponseDto extends CommonResponseDTO<ApyJunkNameValidationResponseDto.Data> {


    public static class Data implements Parcelable {
        @SerializedName("junkValues")
        private ArrayList<JunkNameValues> junkNameValuesArrayList;

        /**
         * createTypedArrayList returns null when a null list was written, so the field can be null
         * after unparcelling as well as after parsing.
         */
        protected Data(Parcel in) {
            junkNameValuesArrayList = in.createTypedArrayList(JunkNameValues.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public ArrayList<JunkNameValues> getJunkNameValuesArrayList() {
            return junkNameValuesArrayList;
        }

        public void setJunkNameValuesArrayList(ArrayList<JunkNameValues> junkNameValuesArrayList) {
            this.junkNameValuesArrayList = junkNameValuesArrayList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each element is written through its own writeToParcel without a per-element class
            // name, which is why the reader needs JunkNameValues.CREATOR.
            dest.writeTypedList(junkNameValuesArrayList);
        }
    }

    public static class JunkNameValues implements Parcelable {


        @SerializedName("key")
        private String key;
        @SerializedName("errorMessage")
        private String errorMessage;

        /**
         * Reads key and then errorMessage, matching writeToParcel below; reversing either side
         * would swap the two values.
         */
        protected JunkNameValues(Parcel in) {
            key = in.readString();
            errorMessage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(errorMessage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<JunkNameValues> CREATOR = new Creator<JunkNameValues>() {
            @Override
            public JunkNameValues createFromParcel(Parcel in) {
                return new JunkNameValues(in);
            }

            @Override
            public JunkNameValues[] newArray(int size) {
                return new JunkNameValues[size];
            }
        };

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getKey() {
            return key;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

}
