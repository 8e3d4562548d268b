/*
 * Binds the view_checkbox_group layout, a LinearLayout root whose eight required descendants are
 * four TextViews, the RecyclerView itemFormRecycler, the LinearLayouts llAmount and llHeaders, and
 * the CardView newCard. The inflate overloads produce a root that is either detached or added to a
 * parent, then defer to bind. bind constructs the binding only when all eight IDs were found. All
 * fields are final and set once in the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCheckboxGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dataLabel1;

  public final TextView header2;

  public final TextView itemFormInputTextEditText;

  public final TextView itemFormInputTextLabel;

  public final RecyclerView itemFormRecycler;

  public final LinearLayout llAmount;

  /**
   * Typed LinearLayout like llAmount. LinearLayoutCompat does not extend LinearLayout, so a
   * LinearLayoutCompat under this ID would fail the cast in bind.
   */
  public final LinearLayout llHeaders;

  public final CardView newCard;

  private ViewCheckboxGroupBinding(LinearLayout rootView,
      TextView dataLabel1, TextView header2,
      TextView itemFormInputTextEditText, TextView itemFormInputTextLabel,
      RecyclerView itemFormRecycler, LinearLayout llAmount,
      LinearLayout llHeaders, CardView newCard) {
    this.rootView = rootView;
    this.dataLabel1 = dataLabel1;
    this.header2 = header2;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.llHeaders = llHeaders;
    this.newCard = newCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCheckboxGroupBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the caller owns the returned root and must add getRoot() to a
    // container before it can be shown.
    return inflate(inflater, null, false);
  }

  public static ViewCheckboxGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkbox_group, parent, false);
    // Runs only after inflation so that the method can still return this binding; if
    // attachToParent is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCheckboxGroupBinding bind(View rootView) {
    int id;
    // break missingId skips the constructor and lands on the error path with id still set to the
    // lookup that failed, so no partly built binding is ever returned.
    missingId: {
      id = R.id.dataLabel1;
      TextView dataLabel1 = (TextView) rootView.findViewById(id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = (TextView) rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText;
      TextView itemFormInputTextEditText = (TextView) rootView.findViewById(id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = (TextView) rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      RecyclerView itemFormRecycler = (RecyclerView) rootView.findViewById(id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llHeaders;
      LinearLayout llHeaders = (LinearLayout) rootView.findViewById(id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.newCard;
      CardView newCard = (CardView) rootView.findViewById(id);
      if (newCard == null) {
        break missingId;
      }

      return new ViewCheckboxGroupBinding((LinearLayout) rootView, dataLabel1, header2,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormRecycler, llAmount, llHeaders,
          newCard);
    }
    // Reached only through a break. If only newCard was missing, the name resolved from rootView's
    // resources ends in id/newCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
