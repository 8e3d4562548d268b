/*
 * Binds the fragment_form_summary layout, whose root is a ScrollView holding a single
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the list by id and wraps
 * the root and list in the binding, or throws, naming the id, if the list is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFormSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listViewForm;

  private FragmentFormSummaryBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listViewForm) {
    this.rootView = rootView;
    this.listViewForm = listViewForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_form_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view_form;
      RecyclerView listViewForm = (RecyclerView) rootView.findViewById(id);
      if (listViewForm == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a ScrollView.
      return new FragmentFormSummaryBinding((ScrollView) rootView, listViewForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
