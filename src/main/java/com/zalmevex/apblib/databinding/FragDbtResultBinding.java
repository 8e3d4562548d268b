/*
 * Holds direct references to the seven child views of the frag_dbt_result layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, which looks up each view by id once and
 * throws on the first one it cannot find. After that, callers read the public final fields instead
 * of searching the view tree again. Instances are only created through bind, so every field stays
 * non-null for the life of the binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragDbtResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding contract hands back the same
   * LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResultHome;

  @NonNull
  public final CardView cardResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView tvFragResultTitle;

  @NonNull
  public final TextView tvResultText;

  @NonNull
  public final TextView tvResultTitle;

  private FragDbtResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnResultHome,
      @NonNull CardView cardResult, @NonNull LinearLayout llResult, @NonNull ImageView resultIcon,
      @NonNull TextView tvFragResultTitle, @NonNull TextView tvResultText,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnResultHome = btnResultHome;
    this.cardResult = cardResult;
    this.llResult = llResult;
    this.resultIcon = resultIcon;
    this.tvFragResultTitle = tvFragResultTitle;
    this.tvResultText = tvResultText;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDbtResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDbtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build matching layout
    // params without adding the view. The addView below does the attaching. attachToParent true
    // needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.frag_dbt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragDbtResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The block either finishes in the return or is left by a break, and after a break id still
    // holds the last id tried. If both card_result and ll_result are absent, only card_result is
    // reported, because it is checked first.
    missingId: {
      id = R.id.btn_result_home;
      Button btnResultHome = rootView.findViewById(id);
      if (btnResultHome == null) {
        break missingId;
      }

      id = R.id.card_result;
      CardView cardResult = rootView.findViewById(id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.tv_frag_result_title;
      TextView tvFragResultTitle = rootView.findViewById(id);
      if (tvFragResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_text;
      TextView tvResultText = rootView.findViewById(id);
      if (tvResultText == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException here, even though every lookup succeeded.
      return new FragDbtResultBinding((LinearLayout) rootView, btnResultHome, cardResult, llResult,
          resultIcon, tvFragResultTitle, tvResultText, tvResultTitle);
    }
    // getResourceName gives the full package:id/entry form, so a missing card_result produces a
    // message ending in id/card_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
