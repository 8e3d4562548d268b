/*
 * Holds typed references to the nine required child views of the frag_fingerverification layout,
 * along with its LinearLayout root. inflate builds the layout and delegates to bind. bind looks
 * each child up by ID in a fixed order and either returns a filled instance or throws, naming the
 * missing ID. All fields are final and set once in the private constructor, so a binding never has
 * a null field.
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

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragFingerverificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnFragVeriAuthenticate;

  public final CheckBox checkboxFingerDeclaration;

  public final ImageView imgViewFingerPrint;

  public final LinearLayout llFragVerifyDeclaration;

  public final TextView tvFragFingerError;

  public final TextView tvFragVerifyCardTitle;

  public final TextView tvFragVerifyCharges;

  public final TextView tvFragVerifyDeclaration;

  public final TextView tvFragVerifyTitle;

  private FragFingerverificationBinding(LinearLayout rootView,
      Button btnFragVeriAuthenticate, CheckBox checkboxFingerDeclaration,
      ImageView imgViewFingerPrint, LinearLayout llFragVerifyDeclaration,
      TextView tvFragFingerError, TextView tvFragVerifyCardTitle,
      TextView tvFragVerifyCharges, TextView tvFragVerifyDeclaration,
      TextView tvFragVerifyTitle) {
    this.rootView = rootView;
    this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
    this.checkboxFingerDeclaration = checkboxFingerDeclaration;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llFragVerifyDeclaration = llFragVerifyDeclaration;
    this.tvFragFingerError = tvFragFingerError;
    this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
    this.tvFragVerifyCharges = tvFragVerifyCharges;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to add.
   */
  public static FragFingerverificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragFingerverificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through addView below.
    // This way inflate returns the layout's own root rather than the parent, and bind always
    // receives that root.
    View root = inflater.inflate(R.layout.frag_fingerverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a view is missing the break leaves
   * id holding exactly that view's ID. Lookups run in field order, so only the first absent view
   * is reported. findViewById searches the root itself and all its descendants.
   */
  public static FragFingerverificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_frag_veri_authenticate;
      // If a view with this ID exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-view error.
      Button btnFragVeriAuthenticate = (Button) rootView.findViewById(id);
      if (btnFragVeriAuthenticate == null) {
        break missingId;
      }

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

      id = R.id.tv_frag_verify_charges;
      TextView tvFragVerifyCharges = (TextView) rootView.findViewById(id);
      if (tvFragVerifyCharges == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = (TextView) rootView.findViewById(id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_title;
      TextView tvFragVerifyTitle = (TextView) rootView.findViewById(id);
      if (tvFragVerifyTitle == null) {
        break missingId;
      }

      return new FragFingerverificationBinding((LinearLayout) rootView, btnFragVeriAuthenticate,
          checkboxFingerDeclaration, imgViewFingerPrint, llFragVerifyDeclaration, tvFragFingerError,
          tvFragVerifyCardTitle, tvFragVerifyCharges, tvFragVerifyDeclaration, tvFragVerifyTitle);
    }
    // getResourceName turns the integer ID back into its package-qualified name. For example, if
    // only the checkbox is missing, the message ends in id/checkbox_finger_declaration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
