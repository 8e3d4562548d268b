/*
 * Binds the views of the SIM detail layout to typed fields so calling code can reach them without
 * its own lookups. Either inflate method inflates the layout and passes its root to bind. bind
 * looks up each required child by id, casts it to its declared type, and stops at the first one
 * that is absent. Only when all nineteen children are found does bind call the private
 * constructor, so every field of a built instance is set and none changes afterwards.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelRadioButton;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapSimDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be of that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final AirtelTextEditText etEsimEidNo;

  @NonNull
  public final AirtelTextEditText etImsiNo;

  @NonNull
  public final AirtelTextEditText etNewSimNo;

  @NonNull
  public final AirtelButton proceedBt;

  @NonNull
  public final RadioGroup radioGroupSimSelection;

  @NonNull
  public final AirtelRadioButton rbESim;

  @NonNull
  public final AirtelRadioButton rbRSim;

  @NonNull
  public final AirtelTextView simDetailsLabelTv;

  @NonNull
  public final AirtelTextView simHeaderType;

  @NonNull
  public final AirtelTextInputLayout tilEsimEidNo;

  @NonNull
  public final AirtelTextInputLayout tilImsiNo;

  @NonNull
  public final AirtelTextInputLayout tilNewSimNo;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final TextView viewFaq;

  @NonNull
  public final AirtelTextView whereFindEid;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given, in
   * the order bind passes them.
   */
  private FragmentSimswapSimDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AppCompatImageView closeTv,
      @NonNull AirtelButton doneBt, @NonNull AirtelTextEditText etEsimEidNo,
      @NonNull AirtelTextEditText etImsiNo, @NonNull AirtelTextEditText etNewSimNo,
      @NonNull AirtelButton proceedBt, @NonNull RadioGroup radioGroupSimSelection,
      @NonNull AirtelRadioButton rbESim, @NonNull AirtelRadioButton rbRSim,
      @NonNull AirtelTextView simDetailsLabelTv, @NonNull AirtelTextView simHeaderType,
      @NonNull AirtelTextInputLayout tilEsimEidNo, @NonNull AirtelTextInputLayout tilImsiNo,
      @NonNull AirtelTextInputLayout tilNewSimNo, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv, @NonNull TextView viewFaq,
      @NonNull AirtelTextView whereFindEid) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.closeTv = closeTv;
    this.doneBt = doneBt;
    this.etEsimEidNo = etEsimEidNo;
    this.etImsiNo = etImsiNo;
    this.etNewSimNo = etNewSimNo;
    this.proceedBt = proceedBt;
    this.radioGroupSimSelection = radioGroupSimSelection;
    this.rbESim = rbESim;
    this.rbRSim = rbRSim;
    this.simDetailsLabelTv = simDetailsLabelTv;
    this.simHeaderType = simHeaderType;
    this.tilEsimEidNo = tilEsimEidNo;
    this.tilImsiNo = tilImsiNo;
    this.tilNewSimNo = tilNewSimNo;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
    this.viewFaq = viewFaq;
    this.whereFindEid = whereFindEid;
  }

  /**
   * Returns the view stored at construction, the same object on every call: the view that inflate
   * produced or that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has no parent to build layout params from, and
   * the root element's layout attributes are not applied here.
   */
  @NonNull
  public static FragmentSimswapSimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater create layout params of the parent's type for the root.
   * attachToParent then decides whether the root is also added to it. If attachToParent is true,
   * parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSimswapSimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_simswap_sim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, including one inflated elsewhere. It
   * throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentSimswapSimDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Labeled block. Each failed lookup breaks out to the exception below, while the success path
    // returns from inside, so the throw is reached only on a missing view. The label and the later
    // local variable share a name without clashing, because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.benefitCv;
      // findChildViewById searches the views under rootView, not rootView itself. A view found
      // with a different class makes the cast throw ClassCastException before the null check is
      // reached.
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first absent view. If benefitCv is present but
      // closeTv is not, id is left as R.id.closeTv and the later views are never looked up.
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.doneBt;
      AirtelButton doneBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.etEsimEidNo;
      AirtelTextEditText etEsimEidNo = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEsimEidNo == null) {
        break missingId;
      }

      id = R.id.etImsiNo;
      AirtelTextEditText etImsiNo = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (etImsiNo == null) {
        break missingId;
      }

      id = R.id.etNewSimNo;
      AirtelTextEditText etNewSimNo = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewSimNo == null) {
        break missingId;
      }

      id = R.id.proceedBt;
      AirtelButton proceedBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedBt == null) {
        break missingId;
      }

      id = R.id.radioGroupSimSelection;
      RadioGroup radioGroupSimSelection = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSimSelection == null) {
        break missingId;
      }

      id = R.id.rbESim;
      AirtelRadioButton rbESim = (AirtelRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbESim == null) {
        break missingId;
      }

      id = R.id.rbRSim;
      AirtelRadioButton rbRSim = (AirtelRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRSim == null) {
        break missingId;
      }

      id = R.id.simDetailsLabelTv;
      AirtelTextView simDetailsLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simDetailsLabelTv == null) {
        break missingId;
      }

      id = R.id.simHeaderType;
      AirtelTextView simHeaderType = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simHeaderType == null) {
        break missingId;
      }

      id = R.id.tilEsimEidNo;
      AirtelTextInputLayout tilEsimEidNo = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEsimEidNo == null) {
        break missingId;
      }

      id = R.id.tilImsiNo;
      AirtelTextInputLayout tilImsiNo = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilImsiNo == null) {
        break missingId;
      }

      id = R.id.tilNewSimNo;
      AirtelTextInputLayout tilNewSimNo = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNewSimNo == null) {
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

      id = R.id.viewFaq;
      TextView viewFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.whereFindEid;
      AirtelTextView whereFindEid = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (whereFindEid == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. This cast is where a root of another
      // layout type fails.
      return new FragmentSimswapSimDetailBinding((ConstraintLayout) rootView, benefitCv, closeTv,
          doneBt, etEsimEidNo, etImsiNo, etNewSimNo, proceedBt, radioGroupSimSelection, rbESim,
          rbRSim, simDetailsLabelTv, simHeaderType, tilEsimEidNo, tilImsiNo, tilNewSimNo, toolbar,
          toolbarTitleTv, viewFaq, whereFindEid);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.zalmevex.agilelabs.simswap:id/toolbar", so the message names the layout entry that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message ends with the resource name, never a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
