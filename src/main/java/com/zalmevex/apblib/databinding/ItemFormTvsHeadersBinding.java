/*
 * Binds a header row layout that holds three TypefaceTextView headers, a LinearLayout and a
 * divider view. inflate builds the tree and passes its root to bind. bind looks each child up by
 * id in a fixed order and builds the binding only when all five are found; otherwise it throws,
 * naming the first absent id. The root must be a LinearLayout, because bind casts it when it
 * constructs the instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are made only by bind, which ensures that every public field is non-null.
 */
public final class ItemFormTvsHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemHeader1;

  @NonNull
  public final TypefaceTextView itemHeader2;

  @NonNull
  public final TypefaceTextView itemHeader3;

  @NonNull
  public final LinearLayout llEditable2;

  /**
   * Held as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View vwDivider;

  private ItemFormTvsHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemHeader1, @NonNull TypefaceTextView itemHeader2,
      @NonNull TypefaceTextView itemHeader3, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemHeader1 = itemHeader1;
    this.itemHeader2 = itemHeader2;
    this.itemHeader3 = itemHeader3;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTvsHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-derived layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTvsHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_tvs_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTvsHeadersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header1, header2, header3, llEditable2, then vwDivider. If header1 is found but
    // header2 is not, id is item_header2 at the break, so the message names item_header2 and the
    // later views are never searched.
    missingId: {
      id = R.id.item_header1;
      TypefaceTextView itemHeader1 = (TypefaceTextView) rootView.findViewById(id);
      if (itemHeader1 == null) {
        break missingId;
      }

      id = R.id.item_header2;
      TypefaceTextView itemHeader2 = (TypefaceTextView) rootView.findViewById(id);
      if (itemHeader2 == null) {
        break missingId;
      }

      id = R.id.item_header3;
      TypefaceTextView itemHeader3 = (TypefaceTextView) rootView.findViewById(id);
      if (itemHeader3 == null) {
        break missingId;
      }

      id = R.id.llEditable2;
      LinearLayout llEditable2 = (LinearLayout) rootView.findViewById(id);
      if (llEditable2 == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemFormTvsHeadersBinding((LinearLayout) rootView, itemHeader1, itemHeader2,
          itemHeader3, llEditable2, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
