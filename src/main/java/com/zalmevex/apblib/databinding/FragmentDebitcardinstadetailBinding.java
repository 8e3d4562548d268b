/*
 * Binds the fragment_debitcardinstadetail layout to twenty-two typed, non-null fields. These range
 * from buttons and text views to a CheckBox, two spinners, a TextInputLayout and several container
 * layouts. The inflate overloads produce the view tree and pass its root to bind. bind looks up
 * every view by id in field order, casts each to its declared class and then calls the private
 * constructor. The first id that is not found aborts with an exception naming that id, so a
 * binding either has all its views or is not created. getRoot exposes the LinearLayoutCompat at
 * the top of the tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDebitcardinstadetailBinding implements ViewBinding {
  /**
   * The same view that bind received; bind casts it to LinearLayoutCompat, so a layout with
   * another root class fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardPreviewExpiry;

  /**
   * The only RelativeLayout here; the cast in bind requires the view at card_preview_front to be a
   * RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout cardPreviewFront;

  @NonNull
  public final TextView cardPreviewName;

  @NonNull
  public final TextView cardPreviewNumber;

  @NonNull
  public final TextView cardPreviewType;

  /**
   * Typed and cast as LinearLayout, so the view with id cardView must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * bind accepts any CheckBox subclass at checkBoxdebit, since the cast targets CheckBox.
   */
  @NonNull
  public final CheckBox checkBoxdebit;

  @NonNull
  public final EditText etLoginCredentialMobile;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final LinearLayout expiryDateLayout;

  /**
   * Declared and cast as LinearLayout, so the view at frag_cms_relativeLayout_company must be a
   * LinearLayout or a subclass, whatever its id says.
   */
  @NonNull
  public final LinearLayout fragCmsRelativeLayoutCompany;

  @NonNull
  public final TextInputLayout fragCmsTextInputLayoutCompany;

  /**
   * Typed as the platform Spinner, so the cast accepts any Spinner, including an AppCompatSpinner,
   * which extends it.
   */
  @NonNull
  public final Spinner noSpinnew;

  /**
   * Typed as AppCompatSpinner, so unlike noSpinnew a plain platform Spinner at org_spinnew fails
   * the cast with ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner orgSpinnew;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentAmountHolder;

  @NonNull
  public final LinearLayout paymentAmountLayout;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Private, so bind is the only way to create an instance and all twenty-two fields are already
   * known to be non-null.
   */
  private FragmentDebitcardinstadetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSearch, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull TextView cardPreviewExpiry, @NonNull RelativeLayout cardPreviewFront,
      @NonNull TextView cardPreviewName, @NonNull TextView cardPreviewNumber,
      @NonNull TextView cardPreviewType, @NonNull LinearLayout cardView,
      @NonNull CheckBox checkBoxdebit, @NonNull EditText etLoginCredentialMobile,
      @NonNull TextView expiryDate, @NonNull LinearLayout expiryDateLayout,
      @NonNull LinearLayout fragCmsRelativeLayoutCompany,
      @NonNull TextInputLayout fragCmsTextInputLayoutCompany, @NonNull Spinner noSpinnew,
      @NonNull AppCompatSpinner orgSpinnew, @NonNull TextView paymentAmount,
      @NonNull TextView paymentAmountHolder, @NonNull LinearLayout paymentAmountLayout,
      @NonNull TextView tvAvailableLimit, @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardPreviewExpiry = cardPreviewExpiry;
    this.cardPreviewFront = cardPreviewFront;
    this.cardPreviewName = cardPreviewName;
    this.cardPreviewNumber = cardPreviewNumber;
    this.cardPreviewType = cardPreviewType;
    this.cardView = cardView;
    this.checkBoxdebit = checkBoxdebit;
    this.etLoginCredentialMobile = etLoginCredentialMobile;
    this.expiryDate = expiryDate;
    this.expiryDateLayout = expiryDateLayout;
    this.fragCmsRelativeLayoutCompany = fragCmsRelativeLayoutCompany;
    this.fragCmsTextInputLayoutCompany = fragCmsTextInputLayoutCompany;
    this.noSpinnew = noSpinnew;
    this.orgSpinnew = orgSpinnew;
    this.paymentAmount = paymentAmount;
    this.paymentAmountHolder = paymentAmountHolder;
    this.paymentAmountLayout = paymentAmountLayout;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach leaves the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. A non-null parent only lets the inflater produce
    // root layout params suited to that parent. The root is attached by hand below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_debitcardinstadetail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the error path, so the exception always names
    // the first missing id in this order. For example, with card_number and payment_amount both
    // absent, card_number is reported; fixing it and rebinding would then report payment_amount.
    missingId: {
      id = R.id.btn_search;
      // findViewById searches rootView and its descendants. A view of the wrong class at this id
      // throws ClassCastException here instead of reaching the null check.
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = (TextView) rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = (TextView) rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_preview_expiry;
      TextView cardPreviewExpiry = (TextView) rootView.findViewById(id);
      if (cardPreviewExpiry == null) {
        break missingId;
      }

      id = R.id.card_preview_front;
      RelativeLayout cardPreviewFront = (RelativeLayout) rootView.findViewById(id);
      if (cardPreviewFront == null) {
        break missingId;
      }

      id = R.id.card_preview_name;
      TextView cardPreviewName = (TextView) rootView.findViewById(id);
      if (cardPreviewName == null) {
        break missingId;
      }

      id = R.id.card_preview_number;
      TextView cardPreviewNumber = (TextView) rootView.findViewById(id);
      if (cardPreviewNumber == null) {
        break missingId;
      }

      id = R.id.card_preview_type;
      TextView cardPreviewType = (TextView) rootView.findViewById(id);
      if (cardPreviewType == null) {
        break missingId;
      }

      // This id and the next are written in camelCase in the layout, unlike most ids here, so
      // their R.id names match the field names as they stand.
      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBoxdebit;
      CheckBox checkBoxdebit = (CheckBox) rootView.findViewById(id);
      if (checkBoxdebit == null) {
        break missingId;
      }

      id = R.id.et_login_credential_mobile;
      EditText etLoginCredentialMobile = (EditText) rootView.findViewById(id);
      if (etLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = (TextView) rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      LinearLayout expiryDateLayout = (LinearLayout) rootView.findViewById(id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.frag_cms_relativeLayout_company;
      LinearLayout fragCmsRelativeLayoutCompany = (LinearLayout) rootView.findViewById(id);
      if (fragCmsRelativeLayoutCompany == null) {
        break missingId;
      }

      // The id keeps its mixed case from the layout, and lookup matches
      // R.id.frag_cms_TextInputLayout_company exactly as written.
      id = R.id.frag_cms_TextInputLayout_company;
      TextInputLayout fragCmsTextInputLayoutCompany = (TextInputLayout) rootView.findViewById(id);
      if (fragCmsTextInputLayoutCompany == null) {
        break missingId;
      }

      id = R.id.no_spinnew;
      Spinner noSpinnew = (Spinner) rootView.findViewById(id);
      if (noSpinnew == null) {
        break missingId;
      }

      id = R.id.org_spinnew;
      AppCompatSpinner orgSpinnew = (AppCompatSpinner) rootView.findViewById(id);
      if (orgSpinnew == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = (TextView) rootView.findViewById(id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_amount_holder;
      TextView paymentAmountHolder = (TextView) rootView.findViewById(id);
      if (paymentAmountHolder == null) {
        break missingId;
      }

      id = R.id.payment_amount_layout;
      LinearLayout paymentAmountLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = (TextView) rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many are TextViews, so
      // swapping two, such as cardName and cardNumber, would still compile but bind each field to
      // the other view.
      return new FragmentDebitcardinstadetailBinding((LinearLayoutCompat) rootView, btnSearch,
          cardName, cardNumber, cardPreviewExpiry, cardPreviewFront, cardPreviewName,
          cardPreviewNumber, cardPreviewType, cardView, checkBoxdebit, etLoginCredentialMobile,
          expiryDate, expiryDateLayout, fragCmsRelativeLayoutCompany, fragCmsTextInputLayoutCompany,
          noSpinnew, orgSpinnew, paymentAmount, paymentAmountHolder, paymentAmountLayout,
          tvAvailableLimit, tvDialogGstCaptureTitle);
    }
    // Only reached after a break, so id holds the lookup that failed; getResourceName turns it
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers never see a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
