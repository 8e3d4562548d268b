/*
 * Wraps the inflated view_iterative_fetch layout, whose root is a LinearLayout, and holds typed
 * references to six of its child views so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which finds each child by ID and builds the instance through the
 * private constructor. getRoot returns the root for setContentView or for adding to a parent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ViewIterativeFetchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnAnother;

  public final TextView itemFormInputTextEditText;

  public final TextView itemFormInputTextLabel;

  public final RecyclerView itemFormRecycler;

  public final LinearLayout llAmount;

  public final CardView newCard;

  private ViewIterativeFetchBinding(LinearLayout rootView, Button btnAnother,
      TextView itemFormInputTextEditText, TextView itemFormInputTextLabel,
      RecyclerView itemFormRecycler, LinearLayout llAmount,
      CardView newCard) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.newCard = newCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewIterativeFetchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and then added by hand. The parent can still
   * supply layout params during inflation, and the binding always wraps the inflated root rather
   * than the parent.
   */
  public static ViewIterativeFetchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_iterative_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewIterativeFetchBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID it was looking up. For example, if btn_another is found but
    // item_form_input_text_editText is not, the message names the editText resource.
    missingId: {
      id = R.id.btn_another;
      Button btnAnother = rootView.findViewById(id);
      if (btnAnother == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText;
      TextView itemFormInputTextEditText = rootView.findViewById(id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      RecyclerView itemFormRecycler = rootView.findViewById(id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.newCard;
      CardView newCard = rootView.findViewById(id);
      if (newCard == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to LinearLayout, so binding a
      // view of another type throws ClassCastException.
      return new ViewIterativeFetchBinding((LinearLayout) rootView, btnAnother,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormRecycler, llAmount, newCard);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
