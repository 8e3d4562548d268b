/*
 * Gives typed access to the views of the fragment_set_pin layout, so callers don't have to look
 * each one up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds six child views and hands them, with the root, to the private constructor. bind can
 * also wrap a tree inflated elsewhere. All fields are final, so one instance always refers to the
 * same view tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragmentSetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout insertCardLayout;

  @NonNull
  public final ConstraintLayout setpinLayout;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvConnectedSetpin;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final TextView tvSwipeSetpin;

  private FragmentSetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insertCardLayout, @NonNull ConstraintLayout setpinLayout,
      @NonNull TextView tvConnected, @NonNull TextView tvConnectedSetpin,
      @NonNull TextView tvSwipe, @NonNull TextView tvSwipeSetpin) {
    this.rootView = rootView;
    this.insertCardLayout = insertCardLayout;
    this.setpinLayout = setpinLayout;
    this.tvConnected = tvConnected;
    this.tvConnectedSetpin = tvConnectedSetpin;
    this.tvSwipe = tvSwipe;
    this.tvSwipeSetpin = tvSwipeSetpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches the view itself, because with attaching on it would return
    // the parent rather than this layout's root. Attaching is done by addView below, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break at the first null lookup leaves id
    // naming exactly that view and skips the rest. Example: if tv_connected is absent, both
    // layouts are found, then id is R.id.tv_connected when the break runs, and that name goes into
    // the message.
    missingId: {
      id = R.id.insert_Card_layout;
      ConstraintLayout insertCardLayout = rootView.findViewById(id);
      if (insertCardLayout == null) {
        break missingId;
      }

      id = R.id.setpin_layout;
      ConstraintLayout setpinLayout = rootView.findViewById(id);
      if (setpinLayout == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_connected_setpin;
      TextView tvConnectedSetpin = rootView.findViewById(id);
      if (tvConnectedSetpin == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      TextView tvSwipe = rootView.findViewById(id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_swipe_setpin;
      TextView tvSwipeSetpin = rootView.findViewById(id);
      if (tvSwipeSetpin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentSetPinBinding((ConstraintLayout) rootView, insertCardLayout,
          setpinLayout, tvConnected, tvConnectedSetpin, tvSwipe, tvSwipeSetpin);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
