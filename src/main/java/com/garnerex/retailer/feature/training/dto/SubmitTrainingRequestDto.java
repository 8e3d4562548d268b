/*
 * Gson writes the language, the answers and the actor under their SerializedName keys, alongside
 * the inherited common fields. The answers sit one level down, at answerList.question, as a list
 * of QuestionDto.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answers given to the training questions.
 */
public class SubmitTrainingRequestDto extends GenericRequestDTO {

    @SerializedName("trainingLanguage")
    private String trainingLanguage;

    /**
     * Null until setAnswerList is called.
     */
    @SerializedName("answerList")
    private AnswerList answerList;

    public String getTrainingLanguage() {
        return trainingLanguage;
    }

    public void setTrainingLanguage(String trainingLanguage) {
        this.trainingLanguage = trainingLanguage;
    }

    public AnswerList getAnswerList() {
        return answerList;
    }

    public void setAnswerList(AnswerList answerList) {
        this.answerList = answerList;
    }

    /**
     * A non-static inner class, so it can only be created from a request instance, as request.new
     * AnswerList().
     */
    public class AnswerList {
        /**
         * The key is singular even though it holds the whole list.
         */
        @SerializedName("question")
        private ArrayList<QuestionDto> question;

        public ArrayList<QuestionDto> getQuestion() {
            return question;
        }

        public void setQuestion(ArrayList<QuestionDto> question) {
            this.question = question;
        }
    }

    /**
     * Kept apart from trainingLanguage; the caller sets both.
     */
    @SerializedName("languageId")
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * Passed through unchanged.
     */
    @SerializedName("actorType")
    private String actorType;

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }
}
