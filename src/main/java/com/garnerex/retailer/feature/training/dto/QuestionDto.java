/*
 * A Gson-mapped and Parcelable model of one training question: its id, detail text, answer options
 * and answer string. Alongside these it keeps a radio button id for the UI, starting at -1, which
 * has no JSON mapping and is never written to the parcel. The Parcel constructor and writeToParcel
 * must read and write fields in the same order, with a presence byte ahead of the nullable id.
 */
package com.garnerex.retailer.feature.training.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionDto implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<QuestionDto> CREATOR = new Creator<QuestionDto>() {
        @Override
        public QuestionDto createFromParcel(Parcel in) {
            return new QuestionDto(in);
        }

        @Override
        public QuestionDto[] newArray(int size) {
            return new QuestionDto[size];
        }
    };
    @SerializedName("options")
    @Expose
    private ArrayList<String> options = null;
    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("question_detail")
    @Expose
    private String questionDetail;
    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Not parceled, so an unparceled copy always comes back at -1 whatever was set before.
     */
    Integer radioButtonCheckId = -1;

    public QuestionDto() {
    }

    /**
     * Reads in the order writeToParcel writes: presence byte, id, options, detail, answer.
     */
    protected QuestionDto(Parcel in) {
        // Byte 0 means no id; byte 1 is followed by the int, so id 7 is read back from the bytes 1
        // and 7.
        if (in.readByte() == 0) {
            questionId = null;
        } else {
            questionId = in.readInt();
        }
        // Returns null when a null list was written, so a null options list survives the round
        // trip.
        options = in.createStringArrayList();
        questionDetail = in.readString();
        answer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnswer() {
        return answer;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getQuestionDetail() {
        return questionDetail;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public int getRadioButtonCheckId() {
        return radioButtonCheckId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public void setQuestionDetail(String questionDetail) {
        this.questionDetail = questionDetail;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setRadioButtonCheckId(Integer radioButtonCheckId) {
        this.radioButtonCheckId = radioButtonCheckId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets a null Integer be written, since writeInt takes only a primitive.
        if (questionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(questionId);
        }
        dest.writeStringList(options);
        dest.writeString(questionDetail);
        dest.writeString(answer);
    }
}
