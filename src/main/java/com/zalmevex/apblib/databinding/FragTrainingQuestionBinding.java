/*
 * Binds the frag_training_question layout, which has a RelativeLayout root, to its button,
 * RecyclerView and title TextView held in final fields. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the three ids in order and either builds an instance
 * with all three fields set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragTrainingQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragTrainingQuestion;

  @NonNull
  public final RecyclerView rvFragTrainingQues;

  @NonNull
  public final TextView tvFragTrainingQuesTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragTrainingQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragTrainingQuestion, @NonNull RecyclerView rvFragTrainingQues,
      @NonNull TextView tvFragTrainingQuesTitle) {
    this.rootView = rootView;
    this.btnFragTrainingQuestion = btnFragTrainingQuestion;
    this.rvFragTrainingQues = rvFragTrainingQues;
    this.tvFragTrainingQuesTitle = tvFragTrainingQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so a parent only supplies layout params
    // here. Adding to the parent happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_training_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTrainingQuestionBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // On a miss, id keeps the failed id. For example, if the RecyclerView and the title are both
    // missing, rv_frag_training_ques is reported because it is checked first.
    missingId: {
      id = R.id.btn_frag_training_question;
      Button btnFragTrainingQuestion = rootView.findViewById(id);
      if (btnFragTrainingQuestion == null) {
        break missingId;
      }

      id = R.id.rv_frag_training_ques;
      RecyclerView rvFragTrainingQues = rootView.findViewById(id);
      if (rvFragTrainingQues == null) {
        break missingId;
      }

      id = R.id.tv_frag_training_ques_title;
      TextView tvFragTrainingQuesTitle = rootView.findViewById(id);
      if (tvFragTrainingQuesTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragTrainingQuestionBinding((RelativeLayout) rootView, btnFragTrainingQuestion,
          rvFragTrainingQues, tvFragTrainingQuesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
