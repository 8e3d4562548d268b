/*
 * Collects the twenty-two required child views of the frag_incentives_earned layout into final
 * typed fields over a RelativeLayout root. These are a done button, a card, a constraint layout,
 * four plain line views and many text views. inflate creates the tree and passes its root to bind.
 * bind performs twenty-two lookups in a fixed order and constructs the binding only if every one
 * returns a view. A single absent ID aborts with a NullPointerException carrying that ID's
 * resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragIncentivesEarnedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDone;

  public final CardView cardView;

  public final ConstraintLayout constraintLayout;

  /**
   * The four line fields are typed as plain View, so their lookups involve no cast and can fail
   * only by being absent.
   */
  public final View line;

  public final View line2;

  public final View line3;

  public final View line4;

  public final TextView perTransText;

  public final TextView textView;

  /**
   * The fields follow the string sort order of their names, which puts textView10 to textView14
   * before textView4 to textView9. The constructor and bind use the same order.
   */
  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView tvIncentiveEarnedText;

  public final TextView tvTitle;

  /**
   * The arguments are positional and many share the TextView type. Swapping two of them, such as
   * textView4 and textView14, still compiles but points fields at the wrong views, so the call in
   * bind must list them in exactly this order.
   */
  private FragIncentivesEarnedBinding(RelativeLayout rootView, Button btnDone,
      CardView cardView, ConstraintLayout constraintLayout, View line,
      View line2, View line3, View line4,
      TextView perTransText, TextView textView, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvIncentiveEarnedText,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.perTransText = perTransText;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvIncentiveEarnedText = tvIncentiveEarnedText;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragIncentivesEarnedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets the layout's root RelativeLayout. With attachToParent true, the root is appended to
   * parent after inflation, and parent must then be non-null.
   */
  public static FragIncentivesEarnedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_incentives_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets every failed lookup share one throw: each step writes its ID to id,
   * searches, and breaks on null, which skips the return. For example, if every view up to
   * per_trans_text exists but textView is absent, id holds R.id.textView and the message ends in
   * id/textView.
   */
  public static FragIncentivesEarnedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      // CardView and ConstraintLayout come from AndroidX. A view of another class under these IDs
      // triggers ClassCastException at the cast instead of the missing-view message.
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.per_trans_text;
      TextView perTransText = (TextView) rootView.findViewById(id);
      if (perTransText == null) {
        break missingId;
      }

      // The name textView is a prefix of textView10 to textView14, but findViewById matches whole
      // integer IDs, so these lookups never confuse one another.
      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_incentive_earned_text;
      TextView tvIncentiveEarnedText = (TextView) rootView.findViewById(id);
      if (tvIncentiveEarnedText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty-two children were found, so a root of
      // the wrong type is detected last.
      return new FragIncentivesEarnedBinding((RelativeLayout) rootView, btnDone, cardView,
          constraintLayout, line, line2, line3, line4, perTransText, textView, textView10,
          textView11, textView12, textView13, textView14, textView4, textView5, textView6,
          textView7, textView8, textView9, tvIncentiveEarnedText, tvTitle);
    }
    // The name is built from the stored integer id, so the exception message carries a readable
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
