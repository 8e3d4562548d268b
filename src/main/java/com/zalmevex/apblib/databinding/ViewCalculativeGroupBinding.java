/*
 * Binds the view_calculative_group layout, a LinearLayout root with seventeen required
 * descendants: six LinearLayouts, two CardViews, eight TextViews and the RecyclerView
 * itemFormRecycler. inflate builds the view tree and passes it to bind. bind resolves the
 * seventeen IDs in the order the fields are declared and passes them to the private constructor in
 * the same order. Every lookup must succeed, so the layout and this class must keep the same set
 * of IDs; if any one is removed from the layout, bind throws on every call.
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

public final class ViewCalculativeGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * card1 is typed LinearLayout, not CardView like finalAmtCard and rvCard; if the view with this
   * ID is any other type, the cast in bind throws ClassCastException.
   */
  public final LinearLayout card1;

  public final TextView dataLabel1;

  public final CardView finalAmtCard;

  public final TextView header2;

  /**
   * The three itemFormInputTextEditText fields are typed TextView. An EditText placed there in the
   * layout still passes the cast, since EditText extends TextView, but callers see only the
   * TextView API unless they cast.
   */
  public final TextView itemFormInputTextEditText;

  public final TextView itemFormInputTextEditText1;

  public final TextView itemFormInputTextEditText2;

  public final TextView itemFormInputTextLabel;

  public final TextView itemFormInputTextLabel1;

  public final TextView itemFormInputTextLabel2;

  public final RecyclerView itemFormRecycler;

  public final LinearLayout llAmount;

  public final LinearLayout llAmtCharges;

  public final LinearLayout llData;

  public final LinearLayout llFinalAmount;

  public final LinearLayout llHeaders;

  public final CardView rvCard;

  /**
   * Parameter order matches the argument order in bind. Several arguments share the TextView or
   * LinearLayout type, so swapping two of them in either place still compiles but wires the wrong
   * views.
   */
  private ViewCalculativeGroupBinding(LinearLayout rootView,
      LinearLayout card1, TextView dataLabel1, CardView finalAmtCard,
      TextView header2, TextView itemFormInputTextEditText,
      TextView itemFormInputTextEditText1, TextView itemFormInputTextEditText2,
      TextView itemFormInputTextLabel, TextView itemFormInputTextLabel1,
      TextView itemFormInputTextLabel2, RecyclerView itemFormRecycler,
      LinearLayout llAmount, LinearLayout llAmtCharges,
      LinearLayout llData, LinearLayout llFinalAmount,
      LinearLayout llHeaders, CardView rvCard) {
    this.rootView = rootView;
    this.card1 = card1;
    this.dataLabel1 = dataLabel1;
    this.finalAmtCard = finalAmtCard;
    this.header2 = header2;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextEditText1 = itemFormInputTextEditText1;
    this.itemFormInputTextEditText2 = itemFormInputTextEditText2;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormInputTextLabel1 = itemFormInputTextLabel1;
    this.itemFormInputTextLabel2 = itemFormInputTextLabel2;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.llAmtCharges = llAmtCharges;
    this.llData = llData;
    this.llFinalAmount = llFinalAmount;
    this.llHeaders = llHeaders;
    this.rvCard = rvCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCalculativeGroupBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static ViewCalculativeGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout's own root becomes the binding's root. parent only informs layout params here and
    // must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calculative_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCalculativeGroupBinding bind(View rootView) {
    int id;
    // Lookup order decides which ID the error names: if both llData and rvCard are absent, the
    // break happens at llData and id still holds R.id.llData.
    missingId: {
      id = R.id.card1;
      LinearLayout card1 = (LinearLayout) rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.dataLabel1;
      TextView dataLabel1 = (TextView) rootView.findViewById(id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.finalAmtCard;
      CardView finalAmtCard = (CardView) rootView.findViewById(id);
      if (finalAmtCard == null) {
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

      id = R.id.item_form_input_text_editText1;
      TextView itemFormInputTextEditText1 = (TextView) rootView.findViewById(id);
      if (itemFormInputTextEditText1 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText2;
      TextView itemFormInputTextEditText2 = (TextView) rootView.findViewById(id);
      if (itemFormInputTextEditText2 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = (TextView) rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label1;
      TextView itemFormInputTextLabel1 = (TextView) rootView.findViewById(id);
      if (itemFormInputTextLabel1 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label2;
      TextView itemFormInputTextLabel2 = (TextView) rootView.findViewById(id);
      if (itemFormInputTextLabel2 == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      // Only located here; this class sets neither its adapter nor its layout manager.
      RecyclerView itemFormRecycler = (RecyclerView) rootView.findViewById(id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llAmtCharges;
      LinearLayout llAmtCharges = (LinearLayout) rootView.findViewById(id);
      if (llAmtCharges == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = (LinearLayout) rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llFinalAmount;
      LinearLayout llFinalAmount = (LinearLayout) rootView.findViewById(id);
      if (llFinalAmount == null) {
        break missingId;
      }

      id = R.id.llHeaders;
      LinearLayout llHeaders = (LinearLayout) rootView.findViewById(id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.rvCard;
      CardView rvCard = (CardView) rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of another type shows up as a
      // ClassCastException only when all seventeen IDs exist.
      return new ViewCalculativeGroupBinding((LinearLayout) rootView, card1, dataLabel1,
          finalAmtCard, header2, itemFormInputTextEditText, itemFormInputTextEditText1,
          itemFormInputTextEditText2, itemFormInputTextLabel, itemFormInputTextLabel1,
          itemFormInputTextLabel2, itemFormRecycler, llAmount, llAmtCharges, llData, llFinalAmount,
          llHeaders, rvCard);
    }
    // The exception is an unchecked NullPointerException, so callers of inflate and bind get no
    // compile-time signal; catching it is the only way to handle a layout missing one of these
    // IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
