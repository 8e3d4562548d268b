/*
 * Holds the views of the item_master_certificate layout, whose root is a CardView, as public final
 * fields. inflate builds the tree and passes its root to bind. bind resolves seven children by id
 * in declaration order and throws at the first one absent. The card field is not looked up: it is
 * the root itself, so cardMyInfoTrainingCertificate and getRoot() return the same object. Nothing
 * in the holder changes after bind returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMasterCertificateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnInfoCertificateTrainingEmail;

  @NonNull
  public final Button btnInfoCertificateTrainingView;

  @NonNull
  public final CardView cardMyInfoTrainingCertificate;

  @NonNull
  public final SecureInputView etInfoCertificateTrainingEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoCertificateTrainingEmail;

  @NonNull
  public final RelativeLayout layoutViewEmailTrainingCertificate;

  @NonNull
  public final LinearLayout llInfoCertificateTrainingHeader;

  @NonNull
  public final TextView tvInfoCertificateHeaderTraining;

  private ItemMasterCertificateBinding(@NonNull CardView rootView,
      @NonNull Button btnInfoCertificateTrainingEmail,
      @NonNull Button btnInfoCertificateTrainingView,
      @NonNull CardView cardMyInfoTrainingCertificate,
      @NonNull SecureInputView etInfoCertificateTrainingEmail,
      @NonNull TextInputLayout inputLayoutInfoCertificateTrainingEmail,
      @NonNull RelativeLayout layoutViewEmailTrainingCertificate,
      @NonNull LinearLayout llInfoCertificateTrainingHeader,
      @NonNull TextView tvInfoCertificateHeaderTraining) {
    this.rootView = rootView;
    this.btnInfoCertificateTrainingEmail = btnInfoCertificateTrainingEmail;
    this.btnInfoCertificateTrainingView = btnInfoCertificateTrainingView;
    this.cardMyInfoTrainingCertificate = cardMyInfoTrainingCertificate;
    this.etInfoCertificateTrainingEmail = etInfoCertificateTrainingEmail;
    this.inputLayoutInfoCertificateTrainingEmail = inputLayoutInfoCertificateTrainingEmail;
    this.layoutViewEmailTrainingCertificate = layoutViewEmailTrainingCertificate;
    this.llInfoCertificateTrainingHeader = llInfoCertificateTrainingHeader;
    this.tvInfoCertificateHeaderTraining = tvInfoCertificateHeaderTraining;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root comes back detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed to the inflater as false, so inflate returns this layout's root, which bind
    // then casts. When attachToParent is true, the root is added to parent afterwards, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_master_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, for example btn_info_certificate_training_email before any later id.
      id = R.id.btn_info_certificate_training_email;
      Button btnInfoCertificateTrainingEmail = (Button) rootView.findViewById(id);
      if (btnInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_training_view;
      Button btnInfoCertificateTrainingView = (Button) rootView.findViewById(id);
      if (btnInfoCertificateTrainingView == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root doubles as this field. The
      // cast throws ClassCastException if the layout's root is not a CardView.
      CardView cardMyInfoTrainingCertificate = (CardView) rootView;

      id = R.id.et_info_certificate_training_email;
      // The view with this id must be a SecureInputView or a subclass of it. A view of any other
      // type ends bind with ClassCastException rather than the missing-view exception.
      SecureInputView etInfoCertificateTrainingEmail = (SecureInputView) rootView.findViewById(id);
      if (etInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_certificate_training_email;
      TextInputLayout inputLayoutInfoCertificateTrainingEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.layout_view_email_training_certificate;
      RelativeLayout layoutViewEmailTrainingCertificate = (RelativeLayout) rootView.findViewById(id);
      if (layoutViewEmailTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.ll_info_certificate_training_header;
      LinearLayout llInfoCertificateTrainingHeader = (LinearLayout) rootView.findViewById(id);
      if (llInfoCertificateTrainingHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_header_training;
      TextView tvInfoCertificateHeaderTraining = (TextView) rootView.findViewById(id);
      if (tvInfoCertificateHeaderTraining == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is passed twice: once as the root
      // and once as the card field.
      return new ItemMasterCertificateBinding((CardView) rootView, btnInfoCertificateTrainingEmail,
          btnInfoCertificateTrainingView, cardMyInfoTrainingCertificate,
          etInfoCertificateTrainingEmail, inputLayoutInfoCertificateTrainingEmail,
          layoutViewEmailTrainingCertificate, llInfoCertificateTrainingHeader,
          tvInfoCertificateHeaderTraining);
    }
    // id still holds the id of the lookup that returned null, so getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
