/*
 * Runs a certification quiz. It shows the questions passed in the "questionlist" argument and,
 * when submit is tapped, checks that every question has a selection. It then copies the answers
 * into a SubmitTrainingRequestDto and runs SubmitTrainingTask on a single-threaded executor. The
 * outcome is handled in onSubmitTrainingSuccess via the Otto bus: codes 0 and 1 clear the back
 * stack and open FragmentResult, and other codes show a toast. The bus registration spans
 * onCreateView to onDestroyView, and init runs in onViewCreated because it needs the inflated
 * mView.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.training.adapter.TrainingQuestionsAdapter;
import com.garnerex.retailer.feature.training.dto.QuestionDto;
import com.garnerex.retailer.feature.training.dto.SubmitTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.SubmitTrainingEvent;
import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;
import com.garnerex.retailer.feature.training.task.SubmitTrainingTask;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;

public class FragmentTrainingQuestions extends FragmentAPBBase implements View.OnClickListener {

    private View mView;
    /**
     * The adapter owns the displayed question list; onClick reads both the selections and the
     * answers back through getQuestionList, so it is the source of truth at submit time.
     */
    private TrainingQuestionsAdapter mAdapter;

    private void init() {
        TextView tv_questionsTitle = mView.findViewById(R.id.tv_frag_training_ques_title);
        tv_questionsTitle.setVisibility(View.VISIBLE);
        tv_questionsTitle.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tv_questionsTitle.setText(getString(R.string.retailer_certification));

        RecyclerView rv_training_questions = mView.findViewById(R.id.rv_frag_training_ques);

        // Starts empty, so without the argument the adapter gets an empty list. A submit then
        // passes the check (the loop runs zero times) and sends an empty answer list.
        ArrayList<QuestionDto> questionDtos = new ArrayList<>(); //questions

        mView.findViewById(R.id.btn_frag_training_question).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_frag_training_question)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("questionlist")) {

            questionDtos = getArguments().getParcelableArrayList("questionlist");
        }

        mAdapter = new TrainingQuestionsAdapter(getContext(), questionDtos);

        rv_training_questions.addItemDecoration(new SimpleDividerDecoration(requireActivity()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_training_questions.setLayoutManager(linearLayoutManager);
        rv_training_questions.setAdapter(mAdapter);
    }

    /**
     * Attaches the bundle only when non-null. It then pops every back-stack entry (null name with
     * POP_BACK_STACK_INCLUSIVE) before replacing frag_container under the name "Result", so Back
     * from the result cannot return to the questions.
     */
    private void openFragment(Fragment fragment, Bundle bundle) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_training_question, null);
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRAINING;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.QUESTIONS;
    }

    /**
     * Builds a dialog whose OK button finishes the host activity.
     */
    private void showSuccessALert() {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage("Congrats! /nYou are certified retailer now")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requireActivity().finish();
                    }
                })
                .show();
    }

    @Subscribe
    public void onSubmitTrainingSuccess(SubmitTrainingEvent submitTrainingEvent) {

        // Closes the loading dialog opened in submitQuestions before branching on the response
        // code.
        DialogUtil.dismissLoadingDialog();
        SubmitTrainingResponse submitTrainingResponse = submitTrainingEvent.getResponse();

        // Code 0 records completion in shared preferences (isTrainingComplete true, freezeFlag
        // false). It then opens FragmentResult with whichFragmentToLoad 13, the code and the
        // server message under "training msg".
        if (submitTrainingResponse.getCode() == 0) {
            GenericResponseDTO responseDTO = submitTrainingResponse.getResponseDTO();

            APBSharedPrefrenceUtil.putBoolean("isTrainingComplete", true);
            APBSharedPrefrenceUtil.putBoolean("freezeFlag", false);

            FragmentResult fragmentResult = new FragmentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 13);
            bundle.putInt("code", submitTrainingResponse.getCode());
            bundle.putString("training msg", responseDTO.getMessageText());

            openFragment(fragmentResult, bundle);

        } else if (submitTrainingResponse.getCode() == 1) {
            GenericResponseDTO responseDTO = submitTrainingResponse.getResponseDTO();
            FragmentResult fragmentResult = new FragmentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 13);
            bundle.putInt("code", submitTrainingResponse.getCode());
            bundle.putString("training msg", responseDTO.getMessageText());

            openFragment(fragmentResult, bundle);
        } else {
            // Any other code toasts the server message when it is non-empty, else a fixed fallback
            // text.
            if (submitTrainingResponse.getMessageText() != null && submitTrainingResponse.getMessageText().length() > 0) {
                Toast.makeText(getContext(), submitTrainingResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_frag_training_question) {
            eventClick(FirebaseEventType.SUBMIT.name());
            // A selection id of -1 counts as unanswered. The scan stops at the first such
            // question, so only one toast shows however many are blank.
            boolean anyUnansweredQuestion = false;

            for (int x = 0; x < mAdapter.getQuestionList().size(); x++) {
                if (mAdapter.getQuestionList().get(x).getRadioButtonCheckId() == -1) {
                    anyUnansweredQuestion = true;
                    Toast.makeText(getContext(), "Please answers all the questions.", Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            if (!anyUnansweredQuestion) {
                ArrayList<QuestionDto> questionDtos = new ArrayList<>();

                for (int i = 0; i < mAdapter.getQuestionList().size(); i++) {
                    // Each answer goes into a fresh QuestionDto holding the id, detail and answer,
                    // with the selection id cleared. The adapter's own items keep their selection.
                    QuestionDto question = new QuestionDto();
                    question.setQuestionId(mAdapter.getQuestionList().get(i).getQuestionId());
                    question.setQuestionDetail(mAdapter.getQuestionList().get(i).getQuestionDetail());
                    question.setAnswer(mAdapter.getQuestionList().get(i).getAnswer());
                    question.setRadioButtonCheckId(null);

                    System.out.println("data in arraylist is : " + question.getAnswer() + " id : " + question.getQuestionId() + " " + question.getQuestionDetail());
                    questionDtos.add(question);
                }
                submitQuestions(questionDtos);
            }
        }
    }

    /**
     * Fills the request with a new session id and the app version name, plus fixed values: channel
     * RAPP, language id 001, actor type RET and training language EN.
     */
    private void submitQuestions(ArrayList<QuestionDto> questionDtos){
        SubmitTrainingRequestDto submitTrainingRequestDto = new SubmitTrainingRequestDto();
        submitTrainingRequestDto.setFeSessionId(Util.sessionId());
        submitTrainingRequestDto.setChannel("RAPP");
        submitTrainingRequestDto.setLanguageId("001");
        submitTrainingRequestDto.setVer(DeviceUtil.getAppVersionName(getContext()));
        submitTrainingRequestDto.setActorType("RET");
        submitTrainingRequestDto.setTrainingLanguage("EN");

        // AnswerList is an inner class, so it is created through the request instance that will
        // hold it.
        SubmitTrainingRequestDto.AnswerList answerList = submitTrainingRequestDto.new AnswerList();
        answerList.setQuestion(questionDtos);
        submitTrainingRequestDto.setAnswerList(answerList);

        // The loading dialog stays up until onSubmitTrainingSuccess dismisses it. The
        // single-threaded executor runs repeated submissions one at a time in order, off the UI
        // thread.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SubmitTrainingTask(submitTrainingRequestDto));
    }

}
