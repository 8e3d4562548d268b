/*
 * Binds the fragment_outlet_detail layout, rooted at a CardView, to a RecyclerView and three
 * AppCompatTextView fields. inflate passes the inflated root to bind, which checks each of the
 * four ids and throws a NullPointerException naming the first missing one before building the
 * instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOutletDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, matching the cast in bind.
   */
  private final CardView rootView;

  public final RecyclerView rvOutletItem;

  public final AppCompatTextView txtHeaderOutlet;

  public final AppCompatTextView txtInr;

  public final AppCompatTextView txtNoData;

  private FragmentOutletDetailBinding(CardView rootView,
      RecyclerView rvOutletItem, AppCompatTextView txtHeaderOutlet,
      AppCompatTextView txtInr, AppCompatTextView txtNoData) {
    this.rootView = rootView;
    this.rvOutletItem = rvOutletItem;
    this.txtHeaderOutlet = txtHeaderOutlet;
    this.txtInr = txtInr;
    this.txtNoData = txtNoData;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragmentOutletDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOutletDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView itself; manual attaching needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outlet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOutletDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both rvOutletItem and txtNoData missing,
      // only rvOutletItem is named.
      id = R.id.rvOutletItem;
      RecyclerView rvOutletItem = rootView.findViewById(id);
      if (rvOutletItem == null) {
        break missingId;
      }

      id = R.id.txtHeaderOutlet;
      AppCompatTextView txtHeaderOutlet = rootView.findViewById(id);
      if (txtHeaderOutlet == null) {
        break missingId;
      }

      id = R.id.txtInr;
      AppCompatTextView txtInr = rootView.findViewById(id);
      if (txtInr == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      AppCompatTextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a CardView fails this cast.
      return new FragmentOutletDetailBinding((CardView) rootView, rvOutletItem, txtHeaderOutlet,
          txtInr, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
