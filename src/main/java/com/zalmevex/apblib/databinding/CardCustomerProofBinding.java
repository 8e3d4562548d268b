/*
 * Binds the card_customer_proof layout, whose card holds an included card_customer_proof_data
 * section, to typed fields. bind finds the included root by its ID, hands that subtree to
 * CardCustomerProofDataBinding.bind, then checks five more views; inflate only builds the layout
 * and funnels into bind. The resulting holder exposes the nested binding beside the buttons,
 * spinner and text views, so callers reach the data section's views through cardCustomerProofData.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class CardCustomerProofBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Binding for the included section, built by its own bind rather than held as a raw View, so its
   * children are typed fields too.
   */
  @NonNull
  public final CardCustomerProofDataBinding cardCustomerProofData;

  @NonNull
  public final ImageButton imgbtnCustomerProofDownload;

  @NonNull
  public final ImageButton imgbtnCustomerProofPrint;

  @NonNull
  public final SpinnerView spinnerCustomerProofCardLanguage;

  @NonNull
  public final TextView tvCustomerProofCardTitle;

  @NonNull
  public final TextView tvCustomerProofViewfile;

  private CardCustomerProofBinding(@NonNull CardView rootView,
      @NonNull CardCustomerProofDataBinding cardCustomerProofData,
      @NonNull ImageButton imgbtnCustomerProofDownload,
      @NonNull ImageButton imgbtnCustomerProofPrint,
      @NonNull SpinnerView spinnerCustomerProofCardLanguage,
      @NonNull TextView tvCustomerProofCardTitle, @NonNull TextView tvCustomerProofViewfile) {
    this.rootView = rootView;
    this.cardCustomerProofData = cardCustomerProofData;
    this.imgbtnCustomerProofDownload = imgbtnCustomerProofDownload;
    this.imgbtnCustomerProofPrint = imgbtnCustomerProofPrint;
    this.spinnerCustomerProofCardLanguage = spinnerCustomerProofCardLanguage;
    this.tvCustomerProofCardTitle = tvCustomerProofCardTitle;
    this.tvCustomerProofViewfile = tvCustomerProofViewfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCustomerProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomerProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_customer_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomerProofBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardCustomerProofData;
      // Only the included root is searched here, as a plain View; its children are found inside
      // the nested bind.
      View cardCustomerProofData = rootView.findViewById(id);
      if (cardCustomerProofData == null) {
        break missingId;
      }
      // If the included section lacks one of its own required views, the nested bind throws its
      // own NullPointerException naming that view, before any of the checks below run.
      CardCustomerProofDataBinding binding_cardCustomerProofData = CardCustomerProofDataBinding.bind(cardCustomerProofData);

      id = R.id.imgbtn_customer_proof_download;
      ImageButton imgbtnCustomerProofDownload = rootView.findViewById(id);
      if (imgbtnCustomerProofDownload == null) {
        break missingId;
      }

      id = R.id.imgbtn_customer_proof_print;
      ImageButton imgbtnCustomerProofPrint = rootView.findViewById(id);
      if (imgbtnCustomerProofPrint == null) {
        break missingId;
      }

      id = R.id.spinner_customer_proof_card_language;
      SpinnerView spinnerCustomerProofCardLanguage = rootView.findViewById(id);
      if (spinnerCustomerProofCardLanguage == null) {
        break missingId;
      }

      id = R.id.tv_customer_proof_card_title;
      TextView tvCustomerProofCardTitle = rootView.findViewById(id);
      if (tvCustomerProofCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_proof_viewfile;
      TextView tvCustomerProofViewfile = rootView.findViewById(id);
      if (tvCustomerProofViewfile == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a CardView; every other argument
      // was checked non-null above.
      return new CardCustomerProofBinding((CardView) rootView, binding_cardCustomerProofData,
          imgbtnCustomerProofDownload, imgbtnCustomerProofPrint, spinnerCustomerProofCardLanguage,
          tvCustomerProofCardTitle, tvCustomerProofViewfile);
    }
    // id names the first view whose lookup returned null, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
