/*
 * Holds one reference to each view of the view_poi_custom layout so callers use fields instead of
 * repeated lookups. inflate creates the layout from XML and passes its root to bind. bind looks up
 * every child by id, throws a NullPointerException naming the layout if any is absent, and casts
 * the root to LinearLayout. Only a fully resolved binding is ever constructed, so each public
 * field is non-null for the object's lifetime, and getRoot hands back the root for the caller to
 * add or set as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;

/**
 * Binds the views of view_poi_custom.xml (the end-user proof of identity card).
 */
public final class ViewPoiCustomBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sameAsPoaTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CheckBox sameAsPoaCheck;

  @NonNull
  public final TextInputLayout proofTypeTil;

  /**
   * Typed to PoaPoiList by this declaration; the lookup in bind returns whatever generic type is
   * asked for, so the element type is not checked at runtime.
   */
  @NonNull
  public final ClickToSelectEditTextReverification<PoaPoiList> proofTypeEt;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextInputLayout proofNumberTil;

  @NonNull
  public final EditText proofNumberEt;

  @NonNull
  public final TextInputLayout issueDateTil;

  @NonNull
  public final EditText issueDateEt;

  @NonNull
  public final TextInputLayout expiryDateTil;

  @NonNull
  public final EditText expiryDateEt;

  @NonNull
  public final TextInputLayout issuePlaceTil;

  @NonNull
  public final EditText issuePlaceEt;

  @NonNull
  public final TextInputLayout issueAuthorityTil;

  @NonNull
  public final EditText issueAuthorityEt;

  @NonNull
  public final TextView uploadPoiTv;

  @NonNull
  public final ProgressImageView frontPicView;

  @NonNull
  public final ProgressImageView backPicView;

  /**
   * Private so that bind is the only way in; by the time it runs, bind has checked every argument
   * for null, which is what the NonNull annotations rely on.
   */
  private ViewPoiCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView sameAsPoaTv, @NonNull RadioGroup radioGroup, @NonNull CheckBox sameAsPoaCheck, @NonNull TextInputLayout proofTypeTil, @NonNull ClickToSelectEditTextReverification<PoaPoiList> proofTypeEt, @NonNull LinearLayout detailsLayout, @NonNull TextInputLayout proofNumberTil, @NonNull EditText proofNumberEt, @NonNull TextInputLayout issueDateTil, @NonNull EditText issueDateEt, @NonNull TextInputLayout expiryDateTil, @NonNull EditText expiryDateEt, @NonNull TextInputLayout issuePlaceTil, @NonNull EditText issuePlaceEt, @NonNull TextInputLayout issueAuthorityTil, @NonNull EditText issueAuthorityEt, @NonNull TextView uploadPoiTv, @NonNull ProgressImageView frontPicView, @NonNull ProgressImageView backPicView) {
    this.rootView = rootView;
    this.sameAsPoaTv = sameAsPoaTv;
    this.radioGroup = radioGroup;
    this.sameAsPoaCheck = sameAsPoaCheck;
    this.proofTypeTil = proofTypeTil;
    this.proofTypeEt = proofTypeEt;
    this.detailsLayout = detailsLayout;
    this.proofNumberTil = proofNumberTil;
    this.proofNumberEt = proofNumberEt;
    this.issueDateTil = issueDateTil;
    this.issueDateEt = issueDateEt;
    this.expiryDateTil = expiryDateTil;
    this.expiryDateEt = expiryDateEt;
    this.issuePlaceTil = issuePlaceTil;
    this.issuePlaceEt = issuePlaceEt;
    this.issueAuthorityTil = issueAuthorityTil;
    this.issueAuthorityEt = issueAuthorityEt;
    this.uploadPoiTv = uploadPoiTv;
    this.frontPicView = frontPicView;
    this.backPicView = backPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the LinearLayout; attaching happens just below instead.
    View root = inflater.inflate(R.layout.view_poi_custom, parent, false);
    // When attachToParent is true, parent must be non-null; with false, parent only supplies
    // layout parameters and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of view_poi_custom, a LinearLayout whose children carry the ids
   * below; any other view makes the lookups or the cast at the end fail.
   */
  @NonNull
  public static ViewPoiCustomBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView by id and returns null, not an exception, when the id is
    // absent, so all nineteen are collected first and checked together.
    TextView sameAsPoaTv = ViewBindings.findChildViewById(rootView, R.id.sameAsPoaTv);
    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
    CheckBox sameAsPoaCheck = ViewBindings.findChildViewById(rootView, R.id.sameAsPoaCheck);
    TextInputLayout proofTypeTil = ViewBindings.findChildViewById(rootView, R.id.proofTypeTil);
    ClickToSelectEditTextReverification<PoaPoiList> proofTypeEt = ViewBindings.findChildViewById(rootView, R.id.proofTypeEt);
    LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
    TextInputLayout proofNumberTil = ViewBindings.findChildViewById(rootView, R.id.proofNumberTil);
    EditText proofNumberEt = ViewBindings.findChildViewById(rootView, R.id.proofNumberEt);
    TextInputLayout issueDateTil = ViewBindings.findChildViewById(rootView, R.id.issueDateTil);
    EditText issueDateEt = ViewBindings.findChildViewById(rootView, R.id.issueDateEt);
    TextInputLayout expiryDateTil = ViewBindings.findChildViewById(rootView, R.id.expiryDateTil);
    EditText expiryDateEt = ViewBindings.findChildViewById(rootView, R.id.expiryDateEt);
    TextInputLayout issuePlaceTil = ViewBindings.findChildViewById(rootView, R.id.issuePlaceTil);
    EditText issuePlaceEt = ViewBindings.findChildViewById(rootView, R.id.issuePlaceEt);
    TextInputLayout issueAuthorityTil = ViewBindings.findChildViewById(rootView, R.id.issueAuthorityTil);
    EditText issueAuthorityEt = ViewBindings.findChildViewById(rootView, R.id.issueAuthorityEt);
    TextView uploadPoiTv = ViewBindings.findChildViewById(rootView, R.id.uploadPoiTv);
    ProgressImageView frontPicView = ViewBindings.findChildViewById(rootView, R.id.frontPicView);
    ProgressImageView backPicView = ViewBindings.findChildViewById(rootView, R.id.backPicView);
    // One missing view is enough to fail; the message names the layout but not which id was
    // absent, so a layout change that drops or renames any of these ids shows up here.
    if (sameAsPoaTv == null || radioGroup == null || sameAsPoaCheck == null || proofTypeTil == null || proofTypeEt == null || detailsLayout == null || proofNumberTil == null || proofNumberEt == null || issueDateTil == null || issueDateEt == null || expiryDateTil == null || expiryDateEt == null || issuePlaceTil == null || issuePlaceEt == null || issueAuthorityTil == null || issueAuthorityEt == null || uploadPoiTv == null || frontPicView == null || backPicView == null) {
      throw new NullPointerException("Missing required view in view_poi_custom");
    }
    // The cast throws ClassCastException if the layout's root is changed to something other than a
    // LinearLayout.
    return new ViewPoiCustomBinding((LinearLayout) rootView, sameAsPoaTv, radioGroup, sameAsPoaCheck, proofTypeTil, proofTypeEt, detailsLayout, proofNumberTil, proofNumberEt, issueDateTil, issueDateEt, expiryDateTil, expiryDateEt, issuePlaceTil, issuePlaceEt, issueAuthorityTil, issueAuthorityEt, uploadPoiTv, frontPicView, backPicView);
  }
}
