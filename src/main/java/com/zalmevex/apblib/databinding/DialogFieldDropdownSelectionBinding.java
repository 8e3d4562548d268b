/*
 * Binds the dialog_field_dropdown_selection layout, rooted at a LinearLayout, to a CardView and a
 * ListView. inflate creates the tree and hands it to bind, which finds both views by ID and
 * returns a binding only when both exist.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFieldDropdownSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ListView dialogFieldDropdownSelectionListView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private DialogFieldDropdownSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardInfoAccountTds,
      @NonNull ListView dialogFieldDropdownSelectionListView) {
    this.rootView = rootView;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.dialogFieldDropdownSelectionListView = dialogFieldDropdownSelectionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off in the inflater so that root is the layout's own root, not parent; parent
    // still provides layout params when non-null.
    View root = inflater.inflate(R.layout.dialog_field_dropdown_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFieldDropdownSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.card_info_account_tds;
      // The ListView is looked up from rootView, not from this CardView, so it may sit anywhere
      // under the root.
      CardView cardInfoAccountTds = (CardView) rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.dialog_field_dropdown_selection_listView;
      ListView dialogFieldDropdownSelectionListView = (ListView) rootView.findViewById(id);
      if (dialogFieldDropdownSelectionListView == null) {
        break missingId;
      }

      return new DialogFieldDropdownSelectionBinding((LinearLayout) rootView, cardInfoAccountTds,
          dialogFieldDropdownSelectionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
