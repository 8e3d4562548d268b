/*
 * Binds the fragment_docs_pending_uploaded layout to typed references: a text view and a
 * RecyclerView under a ConstraintLayout root. Callers can inflate, which builds the view tree and
 * then delegates to bind, or they can call bind on a tree that already exists. bind finds each
 * child by id and passes the children to the private constructor, so an instance exists only when
 * every required child was found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDocsPendingUploadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView uploadDocsEmptyView;

  @NonNull
  public final RecyclerView viewListDocs;

  private FragmentDocsPendingUploadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView uploadDocsEmptyView, @NonNull RecyclerView viewListDocs) {
    this.rootView = rootView;
    this.uploadDocsEmptyView = uploadDocsEmptyView;
    this.viewListDocs = viewListDocs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsPendingUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsPendingUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below, which lets this one path serve both cases.
    View root = inflater.inflate(R.layout.fragment_docs_pending_uploaded, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsPendingUploadedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first miss breaks out of the block with id still holding the
    // failing id. For example, if upload_docs_empty_view is found but view_list_docs is not, the
    // message names view_list_docs.
    missingId: {
      id = R.id.upload_docs_empty_view;
      TextView uploadDocsEmptyView = (TextView) rootView.findViewById(id);
      if (uploadDocsEmptyView == null) {
        break missingId;
      }

      id = R.id.view_list_docs;
      RecyclerView viewListDocs = (RecyclerView) rootView.findViewById(id);
      if (viewListDocs == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentDocsPendingUploadedBinding((ConstraintLayout) rootView,
          uploadDocsEmptyView, viewListDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
