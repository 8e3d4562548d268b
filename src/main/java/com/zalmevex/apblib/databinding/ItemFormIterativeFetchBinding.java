/*
 * Keeps direct references to the views of the item_form_iterative_fetch layout, so callers use
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up every child view by ID and, only when all are found, hands them to the
 * private constructor. If any view is missing, no binding is built and bind throws with the name
 * of the first ID it could not find. The resulting object is immutable and tied to the one
 * inflated tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding always points at the tree it was built from, and a new tree needs a new bind call.
 */
public final class ItemFormIterativeFetchBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the same RelativeLayout that bind cast from its
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout column1;

  @NonNull
  public final CardView cvMain;

  /**
   * Declared as SecureInputView, so the view under R.id.enterData must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of the missing-ID
   * error.
   */
  @NonNull
  public final SecureInputView enterData;

  @NonNull
  public final LinearLayout hiddenColumn1;

  @NonNull
  public final LinearLayout hiddenColumn2;

  @NonNull
  public final TextView hiddenHeader1;

  @NonNull
  public final TextView hiddenHeader2;

  @NonNull
  public final LinearLayout hiddenSection;

  /**
   * Declared as TypefaceTextView, unlike the header fields, which are plain TextView; the layout
   * must use that class for both hiddenTextField IDs.
   */
  @NonNull
  public final TypefaceTextView hiddenTextField1;

  @NonNull
  public final TypefaceTextView hiddenTextField2;

  @NonNull
  public final TextInputLayout inputLayoutSearchField;

  @NonNull
  public final LinearLayout llFetchCancel;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final RelativeLayout rlEditDelete;

  /**
   * Looked up under R.id.toggle_arrow rather than an ID spelled like the field, so a change to
   * that layout ID must be matched in bind, not here.
   */
  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFetch;

  @NonNull
  public final RelativeLayout viewDetails;

  @NonNull
  public final LinearLayout visibleColumn2;

  @NonNull
  public final TextView visibleData1;

  @NonNull
  public final SecureInputView visibleData2;

  @NonNull
  public final TextView visibleHeader1;

  @NonNull
  public final TextView visibleHeader2;

  @NonNull
  public final LinearLayout visibleSection;

  @NonNull
  public final View vwDetailsDivider;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwDivider2;

  /**
   * Stores the views without checks, because bind has already proved each one non-null. The
   * parameter order must match the argument order of the call at the end of bind.
   */
  private ItemFormIterativeFetchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout column1, @NonNull CardView cvMain, @NonNull SecureInputView enterData,
      @NonNull LinearLayout hiddenColumn1, @NonNull LinearLayout hiddenColumn2,
      @NonNull TextView hiddenHeader1, @NonNull TextView hiddenHeader2,
      @NonNull LinearLayout hiddenSection, @NonNull TypefaceTextView hiddenTextField1,
      @NonNull TypefaceTextView hiddenTextField2, @NonNull TextInputLayout inputLayoutSearchField,
      @NonNull LinearLayout llFetchCancel, @NonNull TextView moreDetails,
      @NonNull RelativeLayout rlEditDelete, @NonNull ImageView toggleArrow,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvFetch, @NonNull RelativeLayout viewDetails,
      @NonNull LinearLayout visibleColumn2, @NonNull TextView visibleData1,
      @NonNull SecureInputView visibleData2, @NonNull TextView visibleHeader1,
      @NonNull TextView visibleHeader2, @NonNull LinearLayout visibleSection,
      @NonNull View vwDetailsDivider, @NonNull View vwDivider, @NonNull View vwDivider2) {
    this.rootView = rootView;
    this.column1 = column1;
    this.cvMain = cvMain;
    this.enterData = enterData;
    this.hiddenColumn1 = hiddenColumn1;
    this.hiddenColumn2 = hiddenColumn2;
    this.hiddenHeader1 = hiddenHeader1;
    this.hiddenHeader2 = hiddenHeader2;
    this.hiddenSection = hiddenSection;
    this.hiddenTextField1 = hiddenTextField1;
    this.hiddenTextField2 = hiddenTextField2;
    this.inputLayoutSearchField = inputLayoutSearchField;
    this.llFetchCancel = llFetchCancel;
    this.moreDetails = moreDetails;
    this.rlEditDelete = rlEditDelete;
    this.toggleArrow = toggleArrow;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFetch = tvFetch;
    this.viewDetails = viewDetails;
    this.visibleColumn2 = visibleColumn2;
    this.visibleData1 = visibleData1;
    this.visibleData2 = visibleData2;
    this.visibleHeader1 = visibleHeader1;
    this.visibleHeader2 = visibleHeader2;
    this.visibleSection = visibleSection;
    this.vwDetailsDivider = vwDetailsDivider;
    this.vwDivider = vwDivider;
    this.vwDivider2 = vwDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root; this is the view to add to a container or return from an adapter.
    return rootView;
  }

  @NonNull
  public static ItemFormIterativeFetchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormIterativeFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself and parent is used
    // only to give it matching LayoutParams. Passing true would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_form_iterative_fetch, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormIterativeFetchBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id holds the first ID that was not
    // found, for example R.id.cvMain if column1 exists but cvMain does not.
    int id;
    // Any missing view breaks out of this labeled block to the throw below. The return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.column1;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. Lookups run in a fixed order, and that order decides which missing ID is reported.
      LinearLayout column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.cvMain;
      CardView cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.enterData;
      SecureInputView enterData = rootView.findViewById(id);
      if (enterData == null) {
        break missingId;
      }

      id = R.id.hiddenColumn1;
      LinearLayout hiddenColumn1 = rootView.findViewById(id);
      if (hiddenColumn1 == null) {
        break missingId;
      }

      id = R.id.hiddenColumn2;
      LinearLayout hiddenColumn2 = rootView.findViewById(id);
      if (hiddenColumn2 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader1;
      TextView hiddenHeader1 = rootView.findViewById(id);
      if (hiddenHeader1 == null) {
        break missingId;
      }

      id = R.id.hiddenHeader2;
      TextView hiddenHeader2 = rootView.findViewById(id);
      if (hiddenHeader2 == null) {
        break missingId;
      }

      id = R.id.hiddenSection;
      LinearLayout hiddenSection = rootView.findViewById(id);
      if (hiddenSection == null) {
        break missingId;
      }

      id = R.id.hiddenTextField1;
      TypefaceTextView hiddenTextField1 = rootView.findViewById(id);
      if (hiddenTextField1 == null) {
        break missingId;
      }

      id = R.id.hiddenTextField2;
      TypefaceTextView hiddenTextField2 = rootView.findViewById(id);
      if (hiddenTextField2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutSearchField;
      TextInputLayout inputLayoutSearchField = rootView.findViewById(id);
      if (inputLayoutSearchField == null) {
        break missingId;
      }

      id = R.id.llFetchCancel;
      LinearLayout llFetchCancel = rootView.findViewById(id);
      if (llFetchCancel == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = rootView.findViewById(id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.rlEditDelete;
      RelativeLayout rlEditDelete = rootView.findViewById(id);
      if (rlEditDelete == null) {
        break missingId;
      }

      id = R.id.toggle_arrow;
      ImageView toggleArrow = rootView.findViewById(id);
      if (toggleArrow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFetch;
      TextView tvFetch = rootView.findViewById(id);
      if (tvFetch == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      RelativeLayout viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.visibleColumn2;
      LinearLayout visibleColumn2 = rootView.findViewById(id);
      if (visibleColumn2 == null) {
        break missingId;
      }

      id = R.id.visibleData1;
      TextView visibleData1 = rootView.findViewById(id);
      if (visibleData1 == null) {
        break missingId;
      }

      id = R.id.visibleData2;
      SecureInputView visibleData2 = rootView.findViewById(id);
      if (visibleData2 == null) {
        break missingId;
      }

      id = R.id.visibleHeader1;
      TextView visibleHeader1 = rootView.findViewById(id);
      if (visibleHeader1 == null) {
        break missingId;
      }

      id = R.id.visibleHeader2;
      TextView visibleHeader2 = rootView.findViewById(id);
      if (visibleHeader2 == null) {
        break missingId;
      }

      id = R.id.visibleSection;
      LinearLayout visibleSection = rootView.findViewById(id);
      if (visibleSection == null) {
        break missingId;
      }

      id = R.id.vwDetailsDivider;
      View vwDetailsDivider = rootView.findViewById(id);
      if (vwDetailsDivider == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vwDivider2;
      View vwDivider2 = rootView.findViewById(id);
      if (vwDivider2 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A layout whose root is not a RelativeLayout
      // therefore fails here with ClassCastException, even when every child is present.
      return new ItemFormIterativeFetchBinding((RelativeLayout) rootView, column1, cvMain,
          enterData, hiddenColumn1, hiddenColumn2, hiddenHeader1, hiddenHeader2, hiddenSection,
          hiddenTextField1, hiddenTextField2, inputLayoutSearchField, llFetchCancel, moreDetails,
          rlEditDelete, toggleArrow, tvCancel, tvDelete, tvEdit, tvFetch, viewDetails,
          visibleColumn2, visibleData1, visibleData2, visibleHeader1, visibleHeader2, visibleSection,
          vwDetailsDivider, vwDivider, vwDivider2);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view, for example ending in id/cvMain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with null fields, is what lets callers treat
    // every public field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
