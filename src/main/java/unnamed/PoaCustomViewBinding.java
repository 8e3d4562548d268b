/*
 * Holds typed references to the views of the proof-of-address layout so callers reach them without
 * their own lookups. inflate creates the layout and hands the root to bind. bind looks up every id
 * and fails at once if any is missing, and the private constructor only stores what bind found.
 * Every reference is fixed after construction, and getRoot returns the LinearLayout the rest hang
 * under.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the views of poa_custom_view.xml (the end-user proof of address card).
 */
public final class PoaCustomViewBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proofLabelTv;

  @NonNull
  public final TextView sameAsPoaTv;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Each ...Til field holds the TextInputLayout for the ...Et field of the same prefix.
   */
  @NonNull
  public final TextInputLayout proofTypeTil;

  /**
   * Typed with PoaPoiList because the widget's class is generic; bind assigns it without a check,
   * so the element type is not verified at run time.
   */
  @NonNull
  public final ClickToSelectEditTextReverification<PoaPoiList> proofTypeEt;

  /**
   * Required like every other view here; bind fails if the layout lacks it.
   */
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
  public final TextView uploadLabelTv;

  /**
   * The two upload slots use ProgressImageView, so bind needs that exact class at these ids; a
   * plain ImageView there would fail on assignment.
   */
  @NonNull
  public final ProgressImageView frontImageView;

  @NonNull
  public final ProgressImageView backImageView;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private PoaCustomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView proofLabelTv, @NonNull TextView sameAsPoaTv, @NonNull RadioGroup radioGroup, @NonNull TextInputLayout proofTypeTil, @NonNull ClickToSelectEditTextReverification<PoaPoiList> proofTypeEt, @NonNull LinearLayout detailsLayout, @NonNull TextInputLayout proofNumberTil, @NonNull EditText proofNumberEt, @NonNull TextInputLayout issueDateTil, @NonNull EditText issueDateEt, @NonNull TextInputLayout expiryDateTil, @NonNull EditText expiryDateEt, @NonNull TextInputLayout issuePlaceTil, @NonNull EditText issuePlaceEt, @NonNull TextInputLayout issueAuthorityTil, @NonNull EditText issueAuthorityEt, @NonNull TextView uploadLabelTv, @NonNull ProgressImageView frontImageView, @NonNull ProgressImageView backImageView) {
    this.rootView = rootView;
    this.proofLabelTv = proofLabelTv;
    this.sameAsPoaTv = sameAsPoaTv;
    this.radioGroup = radioGroup;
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
    this.uploadLabelTv = uploadLabelTv;
    this.frontImageView = frontImageView;
    this.backImageView = backImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated detached and added by hand, so when attachToParent is true parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static PoaCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets its layout params apply to the root while leaving it
    // unattached.
    View root = inflater.inflate(R.layout.poa_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same checks as a direct bind call, so inflate fails the same way on a layout without these
    // ids.
    return bind(root);
  }

  /**
   * Works on any already inflated root, as long as it holds all nineteen ids.
   */
  @NonNull
  public static PoaCustomViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so an id on the root itself is not found;
    // each missing id yields null here.
    TextView proofLabelTv = ViewBindings.findChildViewById(rootView, R.id.proofLabelTv);
    TextView sameAsPoaTv = ViewBindings.findChildViewById(rootView, R.id.sameAsPoaTv);
    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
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
    TextView uploadLabelTv = ViewBindings.findChildViewById(rootView, R.id.uploadLabelTv);
    ProgressImageView frontImageView = ViewBindings.findChildViewById(rootView, R.id.frontImageView);
    ProgressImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    // All nineteen lookups run before one combined check, so the exception cannot say which view
    // was absent.
    if (proofLabelTv == null || sameAsPoaTv == null || radioGroup == null || proofTypeTil == null || proofTypeEt == null || detailsLayout == null || proofNumberTil == null || proofNumberEt == null || issueDateTil == null || issueDateEt == null || expiryDateTil == null || expiryDateEt == null || issuePlaceTil == null || issuePlaceEt == null || issueAuthorityTil == null || issueAuthorityEt == null || uploadLabelTv == null || frontImageView == null || backImageView == null) {
      throw new NullPointerException("Missing required view in poa_custom_view");
    }
    // Cast to LinearLayout only after the checks; the constructor just stores the references.
    return new PoaCustomViewBinding((LinearLayout) rootView, proofLabelTv, sameAsPoaTv, radioGroup, proofTypeTil, proofTypeEt, detailsLayout, proofNumberTil, proofNumberEt, issueDateTil, issueDateEt, expiryDateTil, expiryDateEt, issuePlaceTil, issuePlaceEt, issueAuthorityTil, issueAuthorityEt, uploadLabelTv, frontImageView, backImageView);
  }
}
