/*
 * Binds the fragment_simswap_dkyc_pos_and_customer_dec layout: a ConstraintLayout root with a
 * toolbar, close icon, checked header text, done button, two included declaration sections, a
 * consent card, consent text and a radio group with yes and no buttons. bind walks the ids in a
 * fixed order and turns each included section's root into its own binding through that class's
 * bind. It returns an instance only when every lookup succeeds.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapDkycPosAndCustomerDecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final SimswapCustomerDeclarationBinding customerDeclaration;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final AppCompatCheckedTextView header;

  @NonNull
  public final SimswapPosDeclarationBinding posDeclaration;

  @NonNull
  public final CardView preToPostConsentLayout;

  @NonNull
  public final AppCompatTextView preToPostConsentText;

  @NonNull
  public final RadioButton preToPostNoRadioButton;

  @NonNull
  public final RadioGroup preToPostRadioGroup;

  @NonNull
  public final RadioButton preToPostYesRadioButton;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  private FragmentSimswapDkycPosAndCustomerDecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeTv,
      @NonNull SimswapCustomerDeclarationBinding customerDeclaration, @NonNull AirtelButton doneBt,
      @NonNull AppCompatCheckedTextView header,
      @NonNull SimswapPosDeclarationBinding posDeclaration,
      @NonNull CardView preToPostConsentLayout, @NonNull AppCompatTextView preToPostConsentText,
      @NonNull RadioButton preToPostNoRadioButton, @NonNull RadioGroup preToPostRadioGroup,
      @NonNull RadioButton preToPostYesRadioButton, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.customerDeclaration = customerDeclaration;
    this.doneBt = doneBt;
    this.header = header;
    this.posDeclaration = posDeclaration;
    this.preToPostConsentLayout = preToPostConsentLayout;
    this.preToPostConsentText = preToPostConsentText;
    this.preToPostNoRadioButton = preToPostNoRadioButton;
    this.preToPostRadioGroup = preToPostRadioGroup;
    this.preToPostYesRadioButton = preToPostYesRadioButton;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimswapDkycPosAndCustomerDecBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimswapDkycPosAndCustomerDecBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed here, so inflate always yields this screen. A given parent only
    // supplies layout parameters, unless attachToParent adds the root to it afterwards.
    View root = inflater.inflate(R.layout.fragment_simswap_dkyc_pos_and_customer_dec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimswapDkycPosAndCustomerDecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.customerDeclaration;
      // The declaration section is located as a plain View and only then handed to its own
      // binding, which checks the views inside it.
      View customerDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (customerDeclaration == null) {
        break missingId;
      }
      // If SimswapCustomerDeclarationBinding.bind throws, the exception leaves this method
      // directly, so doneBt and every later id are never searched.
      SimswapCustomerDeclarationBinding binding_customerDeclaration = SimswapCustomerDeclarationBinding.bind(customerDeclaration);

      id = R.id.doneBt;
      AirtelButton doneBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.header;
      // The header must be an AppCompatCheckedTextView. A plain TextView under the id header would
      // fail this cast with ClassCastException, not with the missing-view message.
      AppCompatCheckedTextView header = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.posDeclaration;
      View posDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (posDeclaration == null) {
        break missingId;
      }
      // The second included section is bound the same way, right after its lookup. Its place
      // between header and the consent card fixes which missing view is reported first.
      SimswapPosDeclarationBinding binding_posDeclaration = SimswapPosDeclarationBinding.bind(posDeclaration);

      id = R.id.preToPostConsentLayout;
      CardView preToPostConsentLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (preToPostConsentLayout == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids, so this field comes from the id
      // pre_to_post_consent_text. Renaming that id in the layout means editing this lookup too.
      id = R.id.pre_to_post_consent_text;
      AppCompatTextView preToPostConsentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (preToPostConsentText == null) {
        break missingId;
      }

      id = R.id.preToPostNoRadioButton;
      RadioButton preToPostNoRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (preToPostNoRadioButton == null) {
        break missingId;
      }

      id = R.id.preToPostRadioGroup;
      // The group is looked up on its own, while the yes and no buttons come in separate steps, so
      // all three references are independent and none is taken from the group.
      RadioGroup preToPostRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (preToPostRadioGroup == null) {
        break missingId;
      }

      id = R.id.preToPostYesRadioButton;
      RadioButton preToPostYesRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (preToPostYesRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Argument order must match the constructor. The yes and no buttons share a type, as do the
      // consent card and the toolbar, so swapping either pair would still compile and bind the
      // wrong view.
      return new FragmentSimswapDkycPosAndCustomerDecBinding((ConstraintLayout) rootView, closeTv,
          binding_customerDeclaration, doneBt, header, binding_posDeclaration,
          preToPostConsentLayout, preToPostConsentText, preToPostNoRadioButton, preToPostRadioGroup,
          preToPostYesRadioButton, toolbar, toolbarTitleTv);
    }
    // id holds the first top-level id that was not found, converted to its full resource name.
    // Failures inside the two declaration sections come from their own bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
