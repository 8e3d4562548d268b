/*
 * Binds the frag_fingerverification_generic layout, whose root is a CardView, to typed fields for
 * its buttons, declaration checkbox and row, fingerprint image and text views. inflate creates the
 * view tree and passes its root to bind. bind resolves each child by ID, stops at the first one
 * missing, and throws a NullPointerException carrying that ID's resource name. The fingerprint
 * card field is filled from the root rather than by a lookup.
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

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragFingerverificationGenericBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnFragVeriAuthenticate;

  public final Button btnProceed;

  /**
   * Refers to the same object that getRoot returns, so changes made through either field affect
   * one view. No ID lookup is done for it, so it can never cause the missing-view error.
   */
  public final CardView cardViewFingerPrint;

  public final CheckBox checkboxFingerDeclaration;

  public final ImageView imgViewFingerPrint;

  public final LinearLayout llFragVerifyDeclaration;

  public final TextView tvFragFingerError;

  public final TextView tvFragVerifyCardTitle;

  public final TextView tvFragVerifyDeclaration;

  private FragFingerverificationGenericBinding(CardView rootView,
      Button btnFragVeriAuthenticate, Button btnProceed,
      CardView cardViewFingerPrint, CheckBox checkboxFingerDeclaration,
      ImageView imgViewFingerPrint, LinearLayout llFragVerifyDeclaration,
      TextView tvFragFingerError, TextView tvFragVerifyCardTitle,
      TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.btnProceed = btnProceed;
    this.cardViewFingerPrint = cardViewFingerPrint;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvFragFingerError = tvFragFingerError;
    this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  /**
   * The return type is narrowed to CardView, so callers get card methods without a cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragFingerverificationGenericBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the root
   * is then added as the parent's last child.
   */
  public static FragFingerverificationGenericBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_fingerverification_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a CardView, the cast for the card field throws ClassCastException. This
   * happens after the two button lookups succeed and before any later ID is checked.
   */
  public static FragFingerverificationGenericBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      Button btnFragVeriAuthenticate = (Button) rootView.findViewById(id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root card itself is the fingerprint card
      CardView cardViewFingerPrint = (CardView) rootView;

      // id is updated again before this lookup, so a missing child after the root cast is reported
      // by its own ID and not by the previous button's.
      id = R.id.checkbox_finger_declaration;
      CheckBox checkboxFingerDeclaration = (CheckBox) rootView.findViewById(id);
      if (checkboxFingerDeclaration == null) {
        break missingId;
      }

      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = (ImageView) rootView.findViewById(id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_declaration;
      LinearLayout llFragVerifyDeclaration = (LinearLayout) rootView.findViewById(id);
      if (llFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = (TextView) rootView.findViewById(id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_card_title;
      TextView tvFragVerifyCardTitle = (TextView) rootView.findViewById(id);
      if (tvFragVerifyCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = (TextView) rootView.findViewById(id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      return new FragFingerverificationGenericBinding((CardView) rootView, btnFragVeriAuthenticate,
          btnProceed, cardViewFingerPrint, checkboxFingerDeclaration, imgViewFingerPrint,
          llFragVerifyDeclaration, tvFragFingerError, tvFragVerifyCardTitle,
          tvFragVerifyDeclaration);
    }
    // Reached only by a break, since the successful path returns inside the labelled block. So id
    // here names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
