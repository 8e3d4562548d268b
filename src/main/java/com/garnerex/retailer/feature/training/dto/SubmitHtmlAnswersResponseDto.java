/*
 * Maps the response to submitting training answers, with CommonResponseDTO carrying a DataDTO
 * payload. DataDTO holds the score, training flag, product key and message text, all as strings
 * from JSON, and can also be passed through a Parcel. isTrainingComplete turns the flag into a
 * boolean. Fields are read in the Parcel constructor in the order writeToParcel writes them.
 */
package com.garnerex.retailer.feature.training.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class SubmitHtmlAnswersResponseDto extends CommonResponseDTO<SubmitHtmlAnswersResponseDto.DataDTO> {

    public static class DataDTO implements Parcelable {
        @SerializedName("score")
        private String score;
        @SerializedName("trainingFlag")
        private String trainingFlag;
        @SerializedName("productKey")
        private String productKey;

        /**
         * The order must stay score, flag, product key, message to match writeToParcel; changing
         * one side alone would mix up the fields.
         */
        protected DataDTO(Parcel in) {
            score = in.readString();
            trainingFlag = in.readString();
            productKey = in.readString();
            message = in.readString();
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(score);
            dest.writeString(trainingFlag);
            dest.writeString(productKey);
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Declared after the parcel code, but still the fourth field in the parcel order, and
         * mapped from the "messageText" JSON key.
         */
        @SerializedName("messageText")
        private String message;

        public String getMessage() {
            return message;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getScore() {
            return score;
        }

        public String getTrainingFlag() {
            return trainingFlag;
        }

        /**
         * The comparison ignores case, so "Y" and "y" both mean complete, while any other value
         * such as "N" returns false.
         */
        public boolean isTrainingComplete() {
            if (trainingFlag.equalsIgnoreCase("Y")) {
                return true;
            } else {
                return false;
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTrainingFlag(String trainingFlag) {
            this.trainingFlag = trainingFlag;
        }
    }
}
