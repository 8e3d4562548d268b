/*
 * Holds typed references to the views of the frag_my_info_certificate layout so callers avoid
 * repeated id lookups. Callers get an instance through inflate, which creates the view tree and
 * hands it to bind, or through bind directly on an existing tree. bind resolves all twenty child
 * views by id and passes them, with the root, to the private constructor. Every field is final and
 * set once, so an instance is a fixed set of references into one view tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragMyInfoCertificateBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * RelativeLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below points at the child view found under the matching snake_case id in
   * bind, such as btn_info_certificate_close for this one. They are non-null because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final Button btnInfoCertificateClose;

  @NonNull
  public final Button btnInfoCertificateSubmit;

  @NonNull
  public final Button btnInfoCertificateTrainingSubmit;

  @NonNull
  public final Button btnInfoCertificateTrainingView;

  @NonNull
  public final Button btnInfoCertificateView;

  @NonNull
  public final CardView cardMyInfoCertificate;

  @NonNull
  public final CardView cardMyInfoTrainingCertificate;

  /**
   * Both email fields are typed as SecureInputView. The generic result of findViewById is cast to
   * that type on assignment in bind, so any other view class at these ids throws
   * ClassCastException there.
   */
  @NonNull
  public final SecureInputView etInfoCertificateEmail;

  @NonNull
  public final SecureInputView etInfoCertificateTrainingEmail;

  @NonNull
  public final FrameLayout frameInfoCertificateImage;

  @NonNull
  public final ImageView imgInfoCertificateCertificate;

  @NonNull
  public final TextInputLayout inputLayoutInfoCertificateEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoCertificateTrainingEmail;

  @NonNull
  public final RelativeLayout layoutViewEmailTrainingCertificate;

  @NonNull
  public final LinearLayout llFragInfoCompleteTraining;

  @NonNull
  public final LinearLayout llInfoCertificateTrainingHeader;

  @NonNull
  public final TextView tvFragMyinfoCompleteTraining;

  @NonNull
  public final TextView tvInfoCertificateHeader;

  @NonNull
  public final TextView tvInfoCertificateHeaderTraining;

  @NonNull
  public final TextView tvInfoCertificateHeading;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null by the time it arrives here.
   */
  private FragMyInfoCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInfoCertificateClose, @NonNull Button btnInfoCertificateSubmit,
      @NonNull Button btnInfoCertificateTrainingSubmit,
      @NonNull Button btnInfoCertificateTrainingView, @NonNull Button btnInfoCertificateView,
      @NonNull CardView cardMyInfoCertificate, @NonNull CardView cardMyInfoTrainingCertificate,
      @NonNull SecureInputView etInfoCertificateEmail,
      @NonNull SecureInputView etInfoCertificateTrainingEmail,
      @NonNull FrameLayout frameInfoCertificateImage, @NonNull ImageView imgInfoCertificateCertificate,
      @NonNull TextInputLayout inputLayoutInfoCertificateEmail,
      @NonNull TextInputLayout inputLayoutInfoCertificateTrainingEmail,
      @NonNull RelativeLayout layoutViewEmailTrainingCertificate,
      @NonNull LinearLayout llFragInfoCompleteTraining,
      @NonNull LinearLayout llInfoCertificateTrainingHeader,
      @NonNull TextView tvFragMyinfoCompleteTraining, @NonNull TextView tvInfoCertificateHeader,
      @NonNull TextView tvInfoCertificateHeaderTraining, @NonNull TextView tvInfoCertificateHeading) {
    this.rootView = rootView;
    this.btnInfoCertificateClose = btnInfoCertificateClose;
    this.btnInfoCertificateSubmit = btnInfoCertificateSubmit;
    this.btnInfoCertificateTrainingSubmit = btnInfoCertificateTrainingSubmit;
    this.btnInfoCertificateTrainingView = btnInfoCertificateTrainingView;
    this.btnInfoCertificateView = btnInfoCertificateView;
    this.cardMyInfoCertificate = cardMyInfoCertificate;
    this.cardMyInfoTrainingCertificate = cardMyInfoTrainingCertificate;
    this.etInfoCertificateEmail = etInfoCertificateEmail;
    this.etInfoCertificateTrainingEmail = etInfoCertificateTrainingEmail;
    this.frameInfoCertificateImage = frameInfoCertificateImage;
    this.imgInfoCertificateCertificate = imgInfoCertificateCertificate;
    this.inputLayoutInfoCertificateEmail = inputLayoutInfoCertificateEmail;
    this.inputLayoutInfoCertificateTrainingEmail = inputLayoutInfoCertificateTrainingEmail;
    this.layoutViewEmailTrainingCertificate = layoutViewEmailTrainingCertificate;
    this.llFragInfoCompleteTraining = llFragInfoCompleteTraining;
    this.llInfoCertificateTrainingHeader = llInfoCertificateTrainingHeader;
    this.tvFragMyinfoCompleteTraining = tvFragMyinfoCompleteTraining;
    this.tvInfoCertificateHeader = tvInfoCertificateHeader;
    this.tvInfoCertificateHeaderTraining = tvInfoCertificateHeaderTraining;
    this.tvInfoCertificateHeading = tvInfoCertificateHeading;
  }

  /**
   * Returns the same RelativeLayout instance that was passed to bind. Its type is narrower than
   * the View declared by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is used to build the root's layout parameters. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragMyInfoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInfoCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and is done by hand below. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_my_info_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root came from this layout, including one inflated elsewhere.
   * findViewById searches the root and all its descendants, so nested ids are found at any depth.
   */
  @NonNull
  public static FragMyInfoCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is overwritten
    // before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.btn_info_certificate_close;
      Button btnInfoCertificateClose = rootView.findViewById(id);
      if (btnInfoCertificateClose == null) {
        break missingId;
      }

      // Example: if btn_info_certificate_close is found but this one is not, id stays at
      // R.id.btn_info_certificate_submit, the break skips the remaining eighteen lookups, and the
      // message names btn_info_certificate_submit.
      id = R.id.btn_info_certificate_submit;
      Button btnInfoCertificateSubmit = rootView.findViewById(id);
      if (btnInfoCertificateSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_training_submit;
      Button btnInfoCertificateTrainingSubmit = rootView.findViewById(id);
      if (btnInfoCertificateTrainingSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_training_view;
      Button btnInfoCertificateTrainingView = rootView.findViewById(id);
      if (btnInfoCertificateTrainingView == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_view;
      Button btnInfoCertificateView = rootView.findViewById(id);
      if (btnInfoCertificateView == null) {
        break missingId;
      }

      id = R.id.card_my_info_certificate;
      CardView cardMyInfoCertificate = rootView.findViewById(id);
      if (cardMyInfoCertificate == null) {
        break missingId;
      }

      id = R.id.card_my_info_training_certificate;
      CardView cardMyInfoTrainingCertificate = rootView.findViewById(id);
      if (cardMyInfoTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.et_info_certificate_email;
      SecureInputView etInfoCertificateEmail = rootView.findViewById(id);
      if (etInfoCertificateEmail == null) {
        break missingId;
      }

      id = R.id.et_info_certificate_training_email;
      SecureInputView etInfoCertificateTrainingEmail = rootView.findViewById(id);
      if (etInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.frame_info_certificate_image;
      FrameLayout frameInfoCertificateImage = rootView.findViewById(id);
      if (frameInfoCertificateImage == null) {
        break missingId;
      }

      id = R.id.img_info_certificate_certificate;
      ImageView imgInfoCertificateCertificate = rootView.findViewById(id);
      if (imgInfoCertificateCertificate == null) {
        break missingId;
      }

      id = R.id.input_layout_info_certificate_email;
      TextInputLayout inputLayoutInfoCertificateEmail = rootView.findViewById(id);
      if (inputLayoutInfoCertificateEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_certificate_training_email;
      TextInputLayout inputLayoutInfoCertificateTrainingEmail = rootView.findViewById(id);
      if (inputLayoutInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.layout_view_email_training_certificate;
      RelativeLayout layoutViewEmailTrainingCertificate = rootView.findViewById(id);
      if (layoutViewEmailTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.ll_frag_info_complete_training;
      LinearLayout llFragInfoCompleteTraining = rootView.findViewById(id);
      if (llFragInfoCompleteTraining == null) {
        break missingId;
      }

      id = R.id.ll_info_certificate_training_header;
      LinearLayout llInfoCertificateTrainingHeader = rootView.findViewById(id);
      if (llInfoCertificateTrainingHeader == null) {
        break missingId;
      }

      id = R.id.tv_frag_myinfo_complete_training;
      TextView tvFragMyinfoCompleteTraining = rootView.findViewById(id);
      if (tvFragMyinfoCompleteTraining == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_header;
      TextView tvInfoCertificateHeader = rootView.findViewById(id);
      if (tvInfoCertificateHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_header_training;
      TextView tvInfoCertificateHeaderTraining = rootView.findViewById(id);
      if (tvInfoCertificateHeaderTraining == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_heading;
      TextView tvInfoCertificateHeading = rootView.findViewById(id);
      if (tvInfoCertificateHeading == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Argument order must match the constructor's
      // parameter order, because several arguments share a type (five Buttons, four TextViews) and
      // a swap would still compile.
      return new FragMyInfoCertificateBinding((RelativeLayout) rootView, btnInfoCertificateClose,
          btnInfoCertificateSubmit, btnInfoCertificateTrainingSubmit, btnInfoCertificateTrainingView,
          btnInfoCertificateView, cardMyInfoCertificate, cardMyInfoTrainingCertificate,
          etInfoCertificateEmail, etInfoCertificateTrainingEmail, frameInfoCertificateImage,
          imgInfoCertificateCertificate, inputLayoutInfoCertificateEmail,
          inputLayoutInfoCertificateTrainingEmail, layoutViewEmailTrainingCertificate,
          llFragInfoCompleteTraining, llInfoCertificateTrainingHeader, tvFragMyinfoCompleteTraining,
          tvInfoCertificateHeader, tvInfoCertificateHeaderTraining, tvInfoCertificateHeading);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // the app package, then id/, then the failing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
