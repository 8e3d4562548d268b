/*
 * Wraps the debitcar_detal layout, whose root is a LinearLayoutCompat, holding typed references to
 * that root and to each view looked up in bind. Both inflate overloads build the tree and pass its
 * root to bind. bind finds every required id in a fixed order, then calls the private constructor.
 * If any id is absent, bind throws NullPointerException naming that id's resource, and no instance
 * is created.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

/**
 * Every field is final and set once from bind's lookups, so a held instance never changes which
 * views it points to.
 */
public final class DebitcarDetalBinding implements ViewBinding {
  /**
   * The root bind received, kept private and returned by getRoot after bind's cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * This is the only button held; radioMale is the only RadioButton and cardInfoAccountTds the
   * only CardView.
   */
  @NonNull
  public final AppCompatButton btnSearchIfscSelect;

  @NonNull
  public final CardView cardInfoAccountTds;

  /**
   * etBankName is typed as AppCompatTextView, so only text view methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView etBankName;

  @NonNull
  public final ImageView ivPension;

  /**
   * layBank, rlEditAddress and rlEditAddress1 are all LinearLayoutCompat containers.
   */
  @NonNull
  public final LinearLayoutCompat layBank;

  @NonNull
  public final AppCompatTextView noCount;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final LinearLayoutCompat rlEditAddress;

  @NonNull
  public final LinearLayoutCompat rlEditAddress1;

  @NonNull
  public final AppCompatTextView tvAvailableLimit;

  @NonNull
  public final AppCompatTextView tvCostPer;

  @NonNull
  public final AppCompatTextView tvDialogGstCaptureTitle;

  @NonNull
  public final AppCompatTextView tvLabelNomAddress;

  @NonNull
  public final AppCompatTextView tvLabelNomAddress1;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNomEditAddress;

  @NonNull
  public final AppCompatTextView tvNomEditTotalPayable;

  /**
   * Copies each argument into the field of the same name; the order must match the call in bind,
   * where same-typed neighbours could be swapped without a compile error.
   */
  private DebitcarDetalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatButton btnSearchIfscSelect,
      @NonNull CardView cardInfoAccountTds, @NonNull AppCompatTextView etBankName,
      @NonNull ImageView ivPension, @NonNull LinearLayoutCompat layBank,
      @NonNull AppCompatTextView noCount, @NonNull RadioButton radioMale,
      @NonNull LinearLayoutCompat rlEditAddress, @NonNull LinearLayoutCompat rlEditAddress1,
      @NonNull AppCompatTextView tvAvailableLimit, @NonNull AppCompatTextView tvCostPer,
      @NonNull AppCompatTextView tvDialogGstCaptureTitle,
      @NonNull AppCompatTextView tvLabelNomAddress, @NonNull AppCompatTextView tvLabelNomAddress1,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNomEditAddress,
      @NonNull AppCompatTextView tvNomEditTotalPayable) {
    this.rootView = rootView;
    this.address = address;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.etBankName = etBankName;
    this.ivPension = ivPension;
    this.layBank = layBank;
    this.noCount = noCount;
    this.radioMale = radioMale;
    this.rlEditAddress = rlEditAddress;
    this.rlEditAddress1 = rlEditAddress1;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvCostPer = tvCostPer;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvLabelNomAddress1 = tvLabelNomAddress1;
    this.tvName = tvName;
    this.tvNomEditAddress = tvNomEditAddress;
    this.tvNomEditTotalPayable = tvNomEditTotalPayable;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static DebitcarDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitcarDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply only layout params, so the inflater returns the inflated root;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.debitcar_detal, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root containing all these ids; which layout it came from is not checked.
   */
  @NonNull
  public static DebitcarDetalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is set before each lookup so that, on break, it holds the first absent id in this order.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_search_ifsc_select;
      // A view under this id that is not an AppCompatButton makes the assignment throw
      // ClassCastException instead of taking the null branch.
      AppCompatButton btnSearchIfscSelect = rootView.findViewById(id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      AppCompatTextView etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = rootView.findViewById(id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      LinearLayoutCompat layBank = rootView.findViewById(id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.no_count;
      AppCompatTextView noCount = rootView.findViewById(id);
      if (noCount == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = rootView.findViewById(id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      LinearLayoutCompat rlEditAddress = rootView.findViewById(id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.rlEditAddress1;
      LinearLayoutCompat rlEditAddress1 = rootView.findViewById(id);
      if (rlEditAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      AppCompatTextView tvAvailableLimit = rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvCostPer;
      AppCompatTextView tvCostPer = rootView.findViewById(id);
      if (tvCostPer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      AppCompatTextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      AppCompatTextView tvLabelNomAddress = rootView.findViewById(id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress1;
      AppCompatTextView tvLabelNomAddress1 = rootView.findViewById(id);
      if (tvLabelNomAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      AppCompatTextView tvNomEditAddress = rootView.findViewById(id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      // Last lookup; passing it means all 18 views were found.
      id = R.id.tvNomEditTotalPayable;
      AppCompatTextView tvNomEditTotalPayable = rootView.findViewById(id);
      if (tvNomEditTotalPayable == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a non-LinearLayoutCompat root
      // fails here with ClassCastException.
      return new DebitcarDetalBinding((LinearLayoutCompat) rootView, address, btnSearchIfscSelect,
          cardInfoAccountTds, etBankName, ivPension, layBank, noCount, radioMale, rlEditAddress,
          rlEditAddress1, tvAvailableLimit, tvCostPer, tvDialogGstCaptureTitle, tvLabelNomAddress,
          tvLabelNomAddress1, tvName, tvNomEditAddress, tvNomEditTotalPayable);
    }
    // For example, if address and btn_search_ifsc_select were found but card_info_account_tds was
    // not, id holds R.id.card_info_account_tds and its resource name is fetched here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
