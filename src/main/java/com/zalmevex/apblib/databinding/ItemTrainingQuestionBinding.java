/*
 * Binds the item_training_question layout: a LinearLayout root with a RadioGroup of answers and a
 * TextView for the question. inflate builds the tree and passes it to bind. bind checks both ids
 * in a fixed order, then returns the binding or throws, naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTrainingQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupTrainingAnswers;

  @NonNull
  public final TextView tvItemQuestion;

  /**
   * Only bind reaches this constructor, so every field refers to a view confirmed present under
   * rootView.
   */
  private ItemTrainingQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupTrainingAnswers, @NonNull TextView tvItemQuestion) {
    this.rootView = rootView;
    this.radioGroupTrainingAnswers = radioGroupTrainingAnswers;
    this.tvItemQuestion = tvItemQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gets layout params that match parent without adding
    // the view twice; the addView below attaches it once.
    View root = inflater.inflate(R.layout.item_training_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails right here, on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.radioGroupTrainingAnswers;
      // radioGroupTrainingAnswers is checked before tv_item_question, so its absence is the one
      // reported when both are missing.
      RadioGroup radioGroupTrainingAnswers = (RadioGroup) rootView.findViewById(id);
      if (radioGroupTrainingAnswers == null) {
        break missingId;
      }

      id = R.id.tv_item_question;
      TextView tvItemQuestion = (TextView) rootView.findViewById(id);
      if (tvItemQuestion == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ItemTrainingQuestionBinding((LinearLayout) rootView, radioGroupTrainingAnswers,
          tvItemQuestion);
    }
    // Only a break reaches this line, so id equals whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
