/*
 * Binds layout fragment_debit_card_inventory, whose root is a LinearLayoutCompat, to nine typed
 * view fields. Either inflate overload builds the tree and delegates to bind, which looks up each
 * required id in order and throws on the first one it does not find, so no field of a returned
 * instance is null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDebitCardInventoryBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to LinearLayoutCompat, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardInfoAccount;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final CardView cardInfoAccountTdsNew;

  @NonNull
  public final ImageView ivPension;

  @NonNull
  public final LinearLayoutCompat rlEditAddress;

  /**
   * R.id values are shared by every layout in the module, so this id also names a view in
   * fragment_debit_main; each binding finds its own copy inside its own tree.
   */
  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvLabelNomAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomEditAddress;

  /**
   * Private, and called only from bind after every argument has been null-checked.
   */
  private FragmentDebitCardInventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardInfoAccount, @NonNull CardView cardInfoAccountTds,
      @NonNull CardView cardInfoAccountTdsNew, @NonNull ImageView ivPension,
      @NonNull LinearLayoutCompat rlEditAddress, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvLabelNomAddress, @NonNull TextView tvName,
      @NonNull TextView tvNomEditAddress) {
    this.rootView = rootView;
    this.cardInfoAccount = cardInfoAccount;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.cardInfoAccountTdsNew = cardInfoAccountTdsNew;
    this.ivPension = ivPension;
    this.rlEditAddress = rlEditAddress;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvName = tvName;
    this.tvNomEditAddress = tvNomEditAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent;
    // attaching, when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_debit_card_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labeled block skips the constructor call and falls through to
    // the error path below.
    missingId: {
      id = R.id.card_info_account;
      CardView cardInfoAccount = rootView.findViewById(id);
      if (cardInfoAccount == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds_new;
      CardView cardInfoAccountTdsNew = rootView.findViewById(id);
      if (cardInfoAccountTdsNew == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = rootView.findViewById(id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      LinearLayoutCompat rlEditAddress = rootView.findViewById(id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      TextView tvLabelNomAddress = rootView.findViewById(id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TextView tvNomEditAddress = rootView.findViewById(id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new FragmentDebitCardInventoryBinding((LinearLayoutCompat) rootView, cardInfoAccount,
          cardInfoAccountTds, cardInfoAccountTdsNew, ivPension, rlEditAddress,
          tvDialogGstCaptureTitle, tvLabelNomAddress, tvName, tvNomEditAddress);
    }
    // For example, if iv_pension is missing, the three card lookups pass, id is left at
    // R.id.iv_pension, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
