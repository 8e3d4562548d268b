/*
 * Binds the fragment_issuence__debit_card layout, a LinearLayoutCompat root with twenty-two
 * required children: buttons, edit texts, TextInputLayouts, a ConstraintLayout and a Group, nested
 * LinearLayoutCompat containers and text views. inflate creates the tree from the resource and
 * hands it to bind, which resolves the children one id at a time in the order the fields are
 * declared. Only when every lookup succeeds does bind call the private constructor, so a returned
 * binding never holds a null field. The first missing id ends the lookups and is reported by name
 * in a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentIssuenceDebitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is typed as TondoCorpButton, unlike the three AppCompatButton fields, so the layout
   * must use that exact class for btn_proceed.
   */
  @NonNull
  public final TondoCorpButton btnProceed;

  @NonNull
  public final AppCompatButton btnProceess;

  @NonNull
  public final AppCompatButton btnProceessMobile;

  @NonNull
  public final AppCompatButton btnProceessProxy;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The three EditText fields and the three TextInputLayout fields are each looked up
   * independently by their own ids. This class does not pair them with one another.
   */
  @NonNull
  public final EditText etCardproxyNo;

  @NonNull
  public final EditText etCustNum;

  @NonNull
  public final EditText etNum;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references, not just to the Group itself.
   */
  @NonNull
  public final Group groupOtp;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final TextView heding;

  @NonNull
  public final TextInputLayout inputCustNu;

  @NonNull
  public final TextInputLayout inputCustNum;

  @NonNull
  public final TextInputLayout inputLayoutCustNum;

  @NonNull
  public final LinearLayoutCompat l1;

  @NonNull
  public final LinearLayoutCompat l2;

  @NonNull
  public final LinearLayoutCompat linearCharges;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TypefaceTextView tvAws;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TypefaceTextView tvIssuense;

  /**
   * The constructor is private, so instances come only from bind after all twenty-two lookups
   * succeed. The arguments are positional, so the call in bind must list the views in this same
   * order.
   */
  private FragmentIssuenceDebitCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TondoCorpButton btnProceed, @NonNull AppCompatButton btnProceess,
      @NonNull AppCompatButton btnProceessMobile, @NonNull AppCompatButton btnProceessProxy,
      @NonNull ConstraintLayout clMain, @NonNull EditText etCardproxyNo, @NonNull EditText etCustNum,
      @NonNull EditText etNum, @NonNull Group groupOtp, @NonNull LinearLayout header2,
      @NonNull TextView heding, @NonNull TextInputLayout inputCustNu,
      @NonNull TextInputLayout inputCustNum, @NonNull TextInputLayout inputLayoutCustNum,
      @NonNull LinearLayoutCompat l1, @NonNull LinearLayoutCompat l2,
      @NonNull LinearLayoutCompat linearCharges, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableLimit, @NonNull TypefaceTextView tvAws,
      @NonNull TextView tvDialogGstCaptureTitle, @NonNull TypefaceTextView tvIssuense) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnProceess = btnProceess;
    this.btnProceessMobile = btnProceessMobile;
    this.btnProceessProxy = btnProceessProxy;
    this.clMain = clMain;
    this.etCardproxyNo = etCardproxyNo;
    this.etCustNum = etCustNum;
    this.etNum = etNum;
    this.groupOtp = groupOtp;
    this.header2 = header2;
    this.heding = heding;
    this.inputCustNu = inputCustNu;
    this.inputCustNum = inputCustNum;
    this.inputLayoutCustNum = inputLayoutCustNum;
    this.l1 = l1;
    this.l2 = l2;
    this.linearCharges = linearCharges;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvAws = tvAws;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvIssuense = tvIssuense;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuenceDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuenceDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // The resource name here must match the layout file name exactly, including its double
    // underscore.
    View root = inflater.inflate(R.layout.fragment_issuence__debit_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuenceDebitCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path. id is reassigned before
    // each findViewById, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btn_proceed;
      // findViewById searches the whole tree under rootView. If the view with this id is of
      // another class, the cast throws ClassCastException rather than taking the missing-id path.
      TondoCorpButton btnProceed = (TondoCorpButton) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_proceess;
      AppCompatButton btnProceess = (AppCompatButton) rootView.findViewById(id);
      if (btnProceess == null) {
        break missingId;
      }

      id = R.id.btn_proceess_mobile;
      AppCompatButton btnProceessMobile = (AppCompatButton) rootView.findViewById(id);
      if (btnProceessMobile == null) {
        break missingId;
      }

      id = R.id.btn_proceess_proxy;
      AppCompatButton btnProceessProxy = (AppCompatButton) rootView.findViewById(id);
      if (btnProceessProxy == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_cardproxy_no;
      EditText etCardproxyNo = (EditText) rootView.findViewById(id);
      if (etCardproxyNo == null) {
        break missingId;
      }

      id = R.id.et_custNum;
      EditText etCustNum = (EditText) rootView.findViewById(id);
      if (etCustNum == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so et_Num and et_custNum must each match the layout
      // exactly as spelled.
      id = R.id.et_Num;
      EditText etNum = (EditText) rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.group_otp;
      Group groupOtp = (Group) rootView.findViewById(id);
      if (groupOtp == null) {
        break missingId;
      }

      id = R.id.header2;
      LinearLayout header2 = (LinearLayout) rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.heding;
      TextView heding = (TextView) rootView.findViewById(id);
      if (heding == null) {
        break missingId;
      }

      // input_custNu, input_custNum and input_layout_custNum are three distinct required ids, so
      // the layout must define all three.
      id = R.id.input_custNu;
      TextInputLayout inputCustNu = (TextInputLayout) rootView.findViewById(id);
      if (inputCustNu == null) {
        break missingId;
      }

      id = R.id.input_custNum;
      TextInputLayout inputCustNum = (TextInputLayout) rootView.findViewById(id);
      if (inputCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_custNum;
      TextInputLayout inputLayoutCustNum = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutCustNum == null) {
        break missingId;
      }

      // Lookups are sequential. For example, if l1 is absent the method throws naming l1 and never
      // checks l2 or anything after it.
      id = R.id.l1;
      LinearLayoutCompat l1 = (LinearLayoutCompat) rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayoutCompat l2 = (LinearLayoutCompat) rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayoutCompat linearCharges = (LinearLayoutCompat) rootView.findViewById(id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = (TextView) rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = (TextView) rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      // tvAws and tvIssuense are cast to TypefaceTextView, so the layout must declare that class
      // for these ids. A plain TextView there makes the cast throw.
      id = R.id.tvAws;
      TypefaceTextView tvAws = (TypefaceTextView) rootView.findViewById(id);
      if (tvAws == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvIssuense;
      TypefaceTextView tvIssuense = (TypefaceTextView) rootView.findViewById(id);
      if (tvIssuense == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayoutCompat. Any other
      // root class throws ClassCastException.
      return new FragmentIssuenceDebitCardBinding((LinearLayoutCompat) rootView, btnProceed,
          btnProceess, btnProceessMobile, btnProceessProxy, clMain, etCardproxyNo, etCustNum,
          etNum, groupOtp, header2, heding, inputCustNu, inputCustNum, inputLayoutCustNum, l1, l2,
          linearCharges, tvAvailable, tvAvailableLimit, tvAws, tvDialogGstCaptureTitle,
          tvIssuense);
    }
    // getResourceName maps the failing integer id to its resource name. For example, the message
    // names tv_available_limit when every view before it was found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
