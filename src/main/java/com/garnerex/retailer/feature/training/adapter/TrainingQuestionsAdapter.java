/*
 * Lists training questions, each with a RadioGroup whose option buttons are built in code, and
 * records the chosen option in the question objects. Each selection stores the checked button's
 * tag and trimmed text on that position's QuestionDto, so answers survive rebinding.
 * getQuestionList returns that same list, answers included.
 */
package com.garnerex.retailer.feature.training.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.training.dto.QuestionDto;

import java.util.ArrayList;

public class TrainingQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<QuestionDto> questionList;
    private RadioGroup lastCheckedRadioGroup = null;

    public TrainingQuestionsAdapter(Context context, ArrayList<QuestionDto>questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final QuestionDto questionDto = questionList.get(position);
        ViewHolder questionViewHolder = (ViewHolder) holder;
        questionViewHolder.tvQuestion.setText(questionDto.getQuestionDetail());
        // Option ids are (position + 1) * 100 + option index, so id % 100 gives the child index
        int optionId = (position + 1) * 100;
        // A holder that already has buttons is only ever reused for the same question, because
        // getItemViewType gives each position its own view type. That is why its buttons can be
        // found again by the same ids: position 2 uses ids 300, 301 and 302.
        if (questionViewHolder.answerGroup.getChildCount() > 0) {
            for (String option : questionDto.getOptions()) {
                RadioButton rdbtn = questionViewHolder.answerGroup.findViewById(optionId++);
                rdbtn.setText(option);
                // -1 marks a question with no saved choice; a matching id restores the earlier
                // selection when the row is rebound.
                if(questionDto.getRadioButtonCheckId()!=-1 && questionDto.getRadioButtonCheckId()==rdbtn.getId())
                    rdbtn.setChecked(true);
            }
        } else {
            for (String option : questionDto.getOptions()) {
                RadioButton rdbtn = new RadioButton(this.context);
                rdbtn.setId(optionId++);
                // The tag holds the same value as the id, and the listener saves the tag as the
                // chosen answer.
                rdbtn.setTag(optionId-1);
                rdbtn.setText(option);
                if(questionDto.getRadioButtonCheckId()!=-1 && questionDto.getRadioButtonCheckId()==rdbtn.getId())
                    rdbtn.setChecked(true);
                questionViewHolder.answerGroup.addView(rdbtn);
            }
        }

        // Replaces the listener from any earlier bind of this holder. The setChecked calls above
        // run before this line, so they can still reach that earlier listener.
        questionViewHolder.answerGroup.setOnCheckedChangeListener(null);
        questionViewHolder.answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recovers the child index from the id scheme, so checkedId 301 gives index 1.
                // This holds only while a question has fewer than 100 options.
                int radioButtonIndex = (checkedId%100);
                group.getCheckedRadioButtonId();
                RadioButton checkedRadioButton = (RadioButton) group.getChildAt(radioButtonIndex);
                // Writes through the captured position, which matches the holder because each
                // holder stays tied to one position.
                questionList.get(position).setRadioButtonCheckId((int)checkedRadioButton.getTag());
                questionList.get(position).setAnswer(checkedRadioButton.getText().toString().trim());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so RecyclerView reuses a holder only for the same
        // question.
        return position;
    }

    public ArrayList<QuestionDto> getQuestionList(){
        return questionList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;
        private RadioGroup answerGroup;

        public ViewHolder(View itemView) {
            super(itemView);

            tvQuestion = itemView.findViewById(R.id.tv_item_question);
            answerGroup = itemView.findViewById(R.id.radioGroupTrainingAnswers);
        }
    }
}
