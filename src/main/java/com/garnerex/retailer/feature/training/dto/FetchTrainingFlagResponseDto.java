package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The training state of each product: its key and name, the training page and whether the
 * retailer has completed it.
 */
public class FetchTrainingFlagResponseDto extends CommonResponseDTO<ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>> {

    public static class TrainingFlagItem {
        @SerializedName("productKey")
        private String productKey;
        @SerializedName("productName")
        private String productName;
        @SerializedName("trainingFlag")
        private String trainingFlag;
        @SerializedName("trainingUrl")
        private String trainingUrl;

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public String getTrainingFlag() {
            return trainingFlag;
        }

        public void setTrainingFlag(String trainingFlag) {
            this.trainingFlag = trainingFlag;
        }

        public String getTrainingUrl() {
            return trainingUrl;
        }

        /**
         * True only for the flag "Y", in any case.
         */
        public boolean isTrainingComplete() {
            return "Y".equalsIgnoreCase(trainingFlag);
        }
    }
}
