/*
 * Binds the views of the frag_esign_fingerprint layout to 26 typed final fields: a checkbox, an
 * image, seven LinearLayouts and seventeen TextViews. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up each id in the order the fields are declared and throws
 * on the first that is absent. Only when all 26 are found does it call the private constructor, so
 * a binding either holds every view or is never created. Nothing else is stored, and getRoot
 * returns the same LinearLayout on every call.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragEsignFingerprintBinding implements ViewBinding {
  /**
   * The layout's top view; it must be a LinearLayout, because bind casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the checkbox view only; its checked state stays on the view and is not tracked
   * by this binding.
   */
  @NonNull
  public final CheckBox checkboxEsignDeclaration;

  /**
   * Bound like the other fields; this class sets no image and reads none.
   */
  @NonNull
  public final ImageView imgViewFingerPrint;

  /**
   * The first of seven LinearLayout fields; each is a reference, and showing or hiding it is left
   * to callers.
   */
  @NonNull
  public final LinearLayout llEsignAadhaar;

  @NonNull
  public final LinearLayout llEsignAgricultural;

  @NonNull
  public final LinearLayout llEsignCustName;

  @NonNull
  public final LinearLayout llEsignFather;

  @NonNull
  public final LinearLayout llEsignNonAgricultural;

  @NonNull
  public final LinearLayout llEsignPan;

  @NonNull
  public final LinearLayout llFragEsignDeclaration;

  /**
   * The first of seventeen TextView fields; the binding sets no text, so all content comes from
   * the layout or from callers.
   */
  @NonNull
  public final TextView tvEsignAadhaar;

  @NonNull
  public final TextView tvEsignAgricultural;

  @NonNull
  public final TextView tvEsignCusomerInfo;

  @NonNull
  public final TextView tvEsignFather;

  @NonNull
  public final TextView tvEsignName;

  @NonNull
  public final TextView tvEsignNonAgricultural;

  @NonNull
  public final TextView tvEsignPan;

  /**
   * The tvEsignTitle fields are separate ids from the tvEsign fields with matching suffixes, and
   * each pair is looked up independently.
   */
  @NonNull
  public final TextView tvEsignTitleAadhaar;

  @NonNull
  public final TextView tvEsignTitleAgricultural;

  @NonNull
  public final TextView tvEsignTitleFather;

  @NonNull
  public final TextView tvEsignTitleName;

  @NonNull
  public final TextView tvEsignTitleNonAgricultural;

  @NonNull
  public final TextView tvEsignTitlePan;

  @NonNull
  public final TextView tvFragEsignCardTitle;

  @NonNull
  public final TextView tvFragEsignDeclaration;

  @NonNull
  public final TextView tvFragEsignFingerTitle;

  /**
   * Bound like the rest, so this view must exist in the layout even if a caller only shows it on
   * some paths.
   */
  @NonNull
  public final TextView tvFragFingerError;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind,
   * since many arguments share a type and a swap would still compile.
   */
  private FragEsignFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxEsignDeclaration, @NonNull ImageView imgViewFingerPrint,
      @NonNull LinearLayout llEsignAadhaar, @NonNull LinearLayout llEsignAgricultural,
      @NonNull LinearLayout llEsignCustName, @NonNull LinearLayout llEsignFather,
      @NonNull LinearLayout llEsignNonAgricultural, @NonNull LinearLayout llEsignPan,
      @NonNull LinearLayout llFragEsignDeclaration, @NonNull TextView tvEsignAadhaar,
      @NonNull TextView tvEsignAgricultural, @NonNull TextView tvEsignCusomerInfo,
      @NonNull TextView tvEsignFather, @NonNull TextView tvEsignName,
      @NonNull TextView tvEsignNonAgricultural, @NonNull TextView tvEsignPan,
      @NonNull TextView tvEsignTitleAadhaar, @NonNull TextView tvEsignTitleAgricultural,
      @NonNull TextView tvEsignTitleFather, @NonNull TextView tvEsignTitleName,
      @NonNull TextView tvEsignTitleNonAgricultural, @NonNull TextView tvEsignTitlePan,
      @NonNull TextView tvFragEsignCardTitle, @NonNull TextView tvFragEsignDeclaration,
      @NonNull TextView tvFragEsignFingerTitle, @NonNull TextView tvFragFingerError) {
    this.rootView = rootView;
    this.checkboxEsignDeclaration = checkboxEsignDeclaration;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.llEsignAadhaar = llEsignAadhaar;
    this.llEsignAgricultural = llEsignAgricultural;
    this.llEsignCustName = llEsignCustName;
    this.llEsignFather = llEsignFather;
    this.llEsignNonAgricultural = llEsignNonAgricultural;
    this.llEsignPan = llEsignPan;
    this.llFragEsignDeclaration = llFragEsignDeclaration;
    this.tvEsignAadhaar = tvEsignAadhaar;
    this.tvEsignAgricultural = tvEsignAgricultural;
    this.tvEsignCusomerInfo = tvEsignCusomerInfo;
    this.tvEsignFather = tvEsignFather;
    this.tvEsignName = tvEsignName;
    this.tvEsignNonAgricultural = tvEsignNonAgricultural;
    this.tvEsignPan = tvEsignPan;
    this.tvEsignTitleAadhaar = tvEsignTitleAadhaar;
    this.tvEsignTitleAgricultural = tvEsignTitleAgricultural;
    this.tvEsignTitleFather = tvEsignTitleFather;
    this.tvEsignTitleName = tvEsignTitleName;
    this.tvEsignTitleNonAgricultural = tvEsignTitleNonAgricultural;
    this.tvEsignTitlePan = tvEsignTitlePan;
    this.tvFragEsignCardTitle = tvFragEsignCardTitle;
    this.tvFragEsignDeclaration = tvFragEsignDeclaration;
    this.tvFragEsignFingerTitle = tvFragEsignFingerTitle;
    this.tvFragFingerError = tvFragFingerError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEsignFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEsignFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only shapes layout params, and every path still
    // ends in bind.
    View root = inflater.inflate(R.layout.frag_esign_fingerprint, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEsignFingerprintBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each step stores the id first, so on a break the id variable names exactly the view that
      // failed.
      id = R.id.checkbox_esign_declaration;
      CheckBox checkboxEsignDeclaration = rootView.findViewById(id);
      if (checkboxEsignDeclaration == null) {
        break missingId;
      }

      // Uses this mixed-case id as declared in the layout; the lookup matches it exactly.
      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = rootView.findViewById(id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these rows may be nested at any depth under
      // the root.
      id = R.id.ll_esign_aadhaar;
      LinearLayout llEsignAadhaar = rootView.findViewById(id);
      if (llEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.ll_esign_agricultural;
      LinearLayout llEsignAgricultural = rootView.findViewById(id);
      if (llEsignAgricultural == null) {
        break missingId;
      }

      id = R.id.ll_esign_cust_name;
      LinearLayout llEsignCustName = rootView.findViewById(id);
      if (llEsignCustName == null) {
        break missingId;
      }

      id = R.id.ll_esign_father;
      LinearLayout llEsignFather = rootView.findViewById(id);
      if (llEsignFather == null) {
        break missingId;
      }

      id = R.id.ll_esign_non_agricultural;
      LinearLayout llEsignNonAgricultural = rootView.findViewById(id);
      if (llEsignNonAgricultural == null) {
        break missingId;
      }

      id = R.id.ll_esign_pan;
      LinearLayout llEsignPan = rootView.findViewById(id);
      if (llEsignPan == null) {
        break missingId;
      }

      id = R.id.ll_frag_esign_declaration;
      LinearLayout llFragEsignDeclaration = rootView.findViewById(id);
      if (llFragEsignDeclaration == null) {
        break missingId;
      }

      // If several views are absent, only the earliest in this order is reported; for example,
      // when both tv_esign_aadhaar and tv_frag_finger_error are missing, the message names
      // tv_esign_aadhaar.
      id = R.id.tv_esign_aadhaar;
      TextView tvEsignAadhaar = rootView.findViewById(id);
      if (tvEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.tv_esign_agricultural;
      TextView tvEsignAgricultural = rootView.findViewById(id);
      if (tvEsignAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_esign_cusomer_info;
      TextView tvEsignCusomerInfo = rootView.findViewById(id);
      if (tvEsignCusomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_esign_father;
      TextView tvEsignFather = rootView.findViewById(id);
      if (tvEsignFather == null) {
        break missingId;
      }

      id = R.id.tv_esign_name;
      TextView tvEsignName = rootView.findViewById(id);
      if (tvEsignName == null) {
        break missingId;
      }

      id = R.id.tv_esign_non_agricultural;
      TextView tvEsignNonAgricultural = rootView.findViewById(id);
      if (tvEsignNonAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_esign_pan;
      TextView tvEsignPan = rootView.findViewById(id);
      if (tvEsignPan == null) {
        break missingId;
      }

      // A missing title view fails binding just as a missing value view does; none of the 26 is
      // optional.
      id = R.id.tv_esign_title_aadhaar;
      TextView tvEsignTitleAadhaar = rootView.findViewById(id);
      if (tvEsignTitleAadhaar == null) {
        break missingId;
      }

      id = R.id.tv_esign_title_agricultural;
      TextView tvEsignTitleAgricultural = rootView.findViewById(id);
      if (tvEsignTitleAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_esign_title_father;
      TextView tvEsignTitleFather = rootView.findViewById(id);
      if (tvEsignTitleFather == null) {
        break missingId;
      }

      id = R.id.tv_esign_title_name;
      TextView tvEsignTitleName = rootView.findViewById(id);
      if (tvEsignTitleName == null) {
        break missingId;
      }

      id = R.id.tv_esign_title_non_agricultural;
      TextView tvEsignTitleNonAgricultural = rootView.findViewById(id);
      if (tvEsignTitleNonAgricultural == null) {
        break missingId;
      }

      id = R.id.tv_esign_title_pan;
      TextView tvEsignTitlePan = rootView.findViewById(id);
      if (tvEsignTitlePan == null) {
        break missingId;
      }

      // Lookups on a view tree this size repeat a depth-first search per id, which is why bind
      // should run once and callers should keep the binding.
      id = R.id.tv_frag_esign_card_title;
      TextView tvFragEsignCardTitle = rootView.findViewById(id);
      if (tvFragEsignCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_declaration;
      TextView tvFragEsignDeclaration = rootView.findViewById(id);
      if (tvFragEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_finger_title;
      TextView tvFragEsignFingerTitle = rootView.findViewById(id);
      if (tvFragEsignFingerTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all 26 views exist.
      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = rootView.findViewById(id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      // Runs only after every check passes; the cast throws ClassCastException if the root is not
      // a LinearLayout, even when all ids are present.
      return new FragEsignFingerprintBinding((LinearLayout) rootView, checkboxEsignDeclaration,
          imgViewFingerPrint, llEsignAadhaar, llEsignAgricultural, llEsignCustName, llEsignFather,
          llEsignNonAgricultural, llEsignPan, llFragEsignDeclaration, tvEsignAadhaar,
          tvEsignAgricultural, tvEsignCusomerInfo, tvEsignFather, tvEsignName,
          tvEsignNonAgricultural, tvEsignPan, tvEsignTitleAadhaar, tvEsignTitleAgricultural,
          tvEsignTitleFather, tvEsignTitleName, tvEsignTitleNonAgricultural, tvEsignTitlePan,
          tvFragEsignCardTitle, tvFragEsignDeclaration, tvFragEsignFingerTitle, tvFragFingerError);
    }
    // Turns the failed numeric id into a full resource name such as one ending in
    // ":id/ll_esign_pan".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public field non-null for the life of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
