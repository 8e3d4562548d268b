/*
 * Gson reads the questions from the nested trainingQuestions.questions path.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The training questions to answer.
 */
public class ProceedTrainingResponseDto extends GenericResponseDTO {

    /**
     * Null when the reply has no trainingQuestions object, so check it before calling
     * getQuestions.
     */
    @SerializedName("trainingQuestions")
    private TrainingQuestions trainingQuestions;

    public TrainingQuestions getTrainingQuestions() {
        return trainingQuestions;
    }

    /**
     * Holds only the list; it stays null if questions is absent.
     */
    public static class TrainingQuestions {
        @SerializedName("questions")
        private ArrayList<QuestionDto> questions;

        public ArrayList<QuestionDto> getQuestions() {
            return questions;
        }
    }
}
