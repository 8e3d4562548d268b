/*
 * Binds the frag_past_queries layout, whose root must be a RelativeLayout, to five child views:
 * two CardView fields, a FrameLayout and two TextView fields. Either inflate overload inflates the
 * layout and calls bind. bind looks the views up by ID in declaration order and builds the binding
 * only when all five exist. If one is absent, it throws a NullPointerException that names the
 * first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPastQueriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPastQueriesCustomer;

  @NonNull
  public final CardView cardPastQueriesSelf;

  @NonNull
  public final FrameLayout fragContainerPast;

  @NonNull
  public final TextView tvPastQueriesCustomer;

  @NonNull
  public final TextView tvPastQueriesSelf;

  /**
   * Only stores references; its parameter order must match the argument order in bind, since the
   * two CardView and the two TextView parameters could be swapped without a compile error.
   */
  private FragPastQueriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPastQueriesCustomer, @NonNull CardView cardPastQueriesSelf,
      @NonNull FrameLayout fragContainerPast, @NonNull TextView tvPastQueriesCustomer,
      @NonNull TextView tvPastQueriesSelf) {
    this.rootView = rootView;
    this.cardPastQueriesCustomer = cardPastQueriesCustomer;
    this.cardPastQueriesSelf = cardPastQueriesSelf;
    this.fragContainerPast = fragContainerPast;
    this.tvPastQueriesCustomer = tvPastQueriesCustomer;
    this.tvPastQueriesSelf = tvPastQueriesSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPastQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPastQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the returned root is always the layout's own
    // root, whether or not it is later attached.
    View root = inflater.inflate(R.layout.frag_past_queries, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPastQueriesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // broke out.
    int id;
    missingId: {
      id = R.id.card_past_queries_customer;
      CardView cardPastQueriesCustomer = rootView.findViewById(id);
      if (cardPastQueriesCustomer == null) {
        break missingId;
      }

      id = R.id.card_past_queries_self;
      CardView cardPastQueriesSelf = rootView.findViewById(id);
      if (cardPastQueriesSelf == null) {
        break missingId;
      }

      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = rootView.findViewById(id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.tv_past_queries_customer;
      TextView tvPastQueriesCustomer = rootView.findViewById(id);
      if (tvPastQueriesCustomer == null) {
        break missingId;
      }

      id = R.id.tv_past_queries_self;
      TextView tvPastQueriesSelf = rootView.findViewById(id);
      if (tvPastQueriesSelf == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragPastQueriesBinding((RelativeLayout) rootView, cardPastQueriesCustomer,
          cardPastQueriesSelf, fragContainerPast, tvPastQueriesCustomer, tvPastQueriesSelf);
    }
    // For example, if frag_container_past is missing, the two CardView lookups succeed and id
    // holds R.id.frag_container_past. Its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
