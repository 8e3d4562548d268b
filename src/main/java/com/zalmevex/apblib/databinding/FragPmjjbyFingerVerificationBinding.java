/*
 * Wraps an inflated fingerprint-verification layout whose root is a LinearLayout, holding a direct
 * reference to each of its eight required child views. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing view tree to bind, and both paths end in
 * bind. bind looks up every view by id in a fixed order and fails on the first one that is absent.
 * Each reference is assigned once in the private constructor and never changed afterwards.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

/**
 * Only bind calls the private constructor, so any instance has every field set to a non-null view.
 */
public final class FragPmjjbyFingerVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragVeriAuthenticate;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final CheckBox checkboxFingerDeclaration;

  @NonNull
  public final ImageView imgViewFingerPrint;

  @NonNull
  public final LinearLayout llFragVerifyDeclaration;

  @NonNull
  public final TextView tvFragFingerError;

  @NonNull
  public final TextView tvVerifyDeclaration;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  private FragPmjjbyFingerVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragVeriAuthenticate, @NonNull CardView cardParent,
      @NonNull CheckBox checkboxFingerDeclaration, @NonNull ImageView imgViewFingerPrint,
      @NonNull LinearLayout llFragVerifyDeclaration, @NonNull TextView tvFragFingerError,
      @NonNull TextView tvVerifyDeclaration, @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.cardParent = cardParent;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvFragFingerError = tvFragFingerError;
    this.tvVerifyDeclaration = tvVerifyDeclaration;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a new inflation.
    return rootView;
  }

  @NonNull
  public static FragPmjjbyFingerVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPmjjbyFingerVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent is still passed so the root gets layout
    // parameters suited to that container, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.frag_pmjjby_finger_verification, parent, false);
    // If attachToParent is true with a null parent, this fails with a NullPointerException before
    // any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPmjjbyFingerVerificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // path with id still holding the id just tried. For example, if the button is found but
    // cardParent is not, id equals R.id.cardParent and the remaining six lookups never run.
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = rootView.findViewById(id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.cardParent;
      CardView cardParent = rootView.findViewById(id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.checkbox_finger_declaration;
      CheckBox checkboxFingerDeclaration = rootView.findViewById(id);
      if (checkboxFingerDeclaration == null) {
        break missingId;
      }

      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = rootView.findViewById(id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayout llFragVerifyDeclaration = rootView.findViewById(id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = rootView.findViewById(id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      id = R.id.tv_verify_declaration;
      TextView tvVerifyDeclaration = rootView.findViewById(id);
      if (tvVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = rootView.findViewById(id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when all children were found.
      return new FragPmjjbyFingerVerificationBinding((LinearLayout) rootView,
          btnFragVeriAuthenticate, cardParent, checkboxFingerDeclaration, imgViewFingerPrint,
          llFragVerifyDeclaration, tvFragFingerError, tvVerifyDeclaration, tvVerifyThumbTitle);
    }
    // getResourceName gives the full package, type and entry name, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
