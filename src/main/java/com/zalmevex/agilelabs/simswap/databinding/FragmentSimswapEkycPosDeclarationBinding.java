/*
 * Binds the fragment_simswap_ekyc_pos_declaration layout to typed fields. inflate creates the view
 * tree, and bind finds eleven required children under its root and passes them to the private
 * constructor, which keeps them in final public fields beside the root. Every child here is held
 * as a plain view, with no nested binding objects. Lookups stop at the first absent id with a
 * NullPointerException that names it. A root that is not a ConstraintLayout fails the cast in
 * bind's last step.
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

import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView;
import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapEkycPosDeclarationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to ConstraintLayout only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final EkycAuthenticationView ekyCustomerAuthView;

  /**
   * Typed as AppCompatCheckedTextView, so the layout must declare header as that class or a
   * subclass; otherwise bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatCheckedTextView header;

  @NonNull
  public final CardView preToPostConsentLayout;

  /**
   * Filled from the id pre_to_post_consent_text, so this camelCase field name does not match its
   * resource name; renaming either side needs the R.id reference in bind updated.
   */
  @NonNull
  public final AppCompatTextView preToPostConsentText;

  /**
   * The yes and no buttons and their RadioGroup are looked up separately from the root, so bind
   * never checks that the buttons sit inside that group.
   */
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

  /**
   * Private so instances come only from bind; the twelve arguments map one-to-one onto the fields,
   * and the two RadioButton and two CardView parameters share types, so swapping them would still
   * compile but bind the wrong views.
   */
  private FragmentSimswapEkycPosDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeTv, @NonNull AirtelButton doneBt,
      @NonNull EkycAuthenticationView ekyCustomerAuthView,
      @NonNull AppCompatCheckedTextView header, @NonNull CardView preToPostConsentLayout,
      @NonNull AppCompatTextView preToPostConsentText,
      @NonNull RadioButton preToPostNoRadioButton, @NonNull RadioGroup preToPostRadioGroup,
      @NonNull RadioButton preToPostYesRadioButton, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.doneBt = doneBt;
    this.ekyCustomerAuthView = ekyCustomerAuthView;
    this.header = header;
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

  /**
   * Shorthand for inflate with no parent and no attach; the root's layout_ attributes are then
   * ignored because no container supplies layout params.
   */
  @NonNull
  public static FragmentSimswapEkycPosDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout params from parent, and
   * addView attaches it only if asked. parent must be non-null when attachToParent is true, since
   * it is dereferenced there.
   */
  @NonNull
  public static FragmentSimswapEkycPosDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simswap_ekyc_pos_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView and returns null for an absent id. A view that has the
   * right id but the wrong class fails the typed assignment with ClassCastException instead.
   * Checks follow the constructor's argument order.
   */
  @NonNull
  public static FragmentSimswapEkycPosDeclarationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds that view's id for the exception.
    int id;
    missingId: {
      id = R.id.closeTv;
      AppCompatImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.doneBt;
      AirtelButton doneBt = ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.ekyCustomerAuthView;
      EkycAuthenticationView ekyCustomerAuthView = ViewBindings.findChildViewById(rootView, id);
      if (ekyCustomerAuthView == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatCheckedTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preToPostConsentLayout;
      CardView preToPostConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (preToPostConsentLayout == null) {
        break missingId;
      }

      // This is the only snake_case id in this layout, so the lookup must use this exact resource
      // name, not the field's spelling.
      id = R.id.pre_to_post_consent_text;
      AppCompatTextView preToPostConsentText = ViewBindings.findChildViewById(rootView, id);
      if (preToPostConsentText == null) {
        break missingId;
      }

      id = R.id.preToPostNoRadioButton;
      RadioButton preToPostNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (preToPostNoRadioButton == null) {
        break missingId;
      }

      id = R.id.preToPostRadioGroup;
      RadioGroup preToPostRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (preToPostRadioGroup == null) {
        break missingId;
      }

      id = R.id.preToPostYesRadioButton;
      RadioButton preToPostYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (preToPostYesRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; each local is already known to be non-null,
      // which matches the @NonNull fields.
      return new FragmentSimswapEkycPosDeclarationBinding((ConstraintLayout) rootView, closeTv,
          doneBt, ekyCustomerAuthView, header, preToPostConsentLayout, preToPostConsentText,
          preToPostNoRadioButton, preToPostRadioGroup, preToPostYesRadioButton, toolbar,
          toolbarTitleTv);
    }
    // Example: if preToPostRadioGroup is absent, the seven lookups before it succeed and id holds
    // R.id.preToPostRadioGroup at the break. The message names that id, and the yes button,
    // toolbar and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
