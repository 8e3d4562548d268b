/*
 * Exposes the frag_google_play layout's title text and two GooglePlayItemView entries as typed
 * fields over a LinearLayout root. The inflate overloads create the tree and call bind. bind finds
 * the three children by ID and, if any is absent, throws with the first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.GooglePlayItemView;

import androidx.viewbinding.ViewBinding;

public final class FragGooglePlayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView googlePlayTitle;

  /**
   * This is a view type from this library. Its lookup casts to GooglePlayItemView, so a plain view
   * under this ID fails with ClassCastException.
   */
  public final GooglePlayItemView newPurchase;

  public final GooglePlayItemView viewHistory;

  private FragGooglePlayBinding(LinearLayout rootView,
      TextView googlePlayTitle, GooglePlayItemView newPurchase,
      GooglePlayItemView viewHistory) {
    this.rootView = rootView;
    this.googlePlayTitle = googlePlayTitle;
    this.newPurchase = newPurchase;
    this.viewHistory = viewHistory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The same as calling the other overload with a null parent and false.
   */
  public static FragGooglePlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragGooglePlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragGooglePlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.google_play_title;
      TextView googlePlayTitle = (TextView) rootView.findViewById(id);
      if (googlePlayTitle == null) {
        break missingId;
      }

      // If the title is found but this entry is missing, id now holds R.id.newPurchase, so the
      // message ends in id/newPurchase.
      id = R.id.newPurchase;
      GooglePlayItemView newPurchase = (GooglePlayItemView) rootView.findViewById(id);
      if (newPurchase == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      GooglePlayItemView viewHistory = (GooglePlayItemView) rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      return new FragGooglePlayBinding((LinearLayout) rootView, googlePlayTitle, newPurchase,
          viewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
