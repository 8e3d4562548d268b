/*
 * Binds the views of the end-user pwd layout to typed fields. inflate inflates the layout and
 * passes its root to bind, which looks up each required child by id and builds the binding only
 * when all eight are found. The root must be a LinearLayout, because getRoot returns it as that
 * type. All fields are final, so a binding stays tied to the view tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;

/**
 * Binds the views of layout_end_user_pwd.xml.
 */
public final class PwdBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup pwdOptionGroup;

  /**
   * Bound to the view with id yesRb, and noRadio to the one with id noRb, so these field names
   * differ from the layout ids.
   */
  @NonNull
  public final RadioButton yesRadio;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final LinearLayout detailsCl;

  @NonNull
  public final TextInputLayout docTypeLayout;

  /**
   * Generic over PwdDocListItem, but bind assigns the found view to this type unchecked, so the
   * item type is not verified at runtime.
   */
  @NonNull
  public final ClickToSelectEditTextReverification<PwdDocListItem> pwdDocTypeEditText;

  @NonNull
  public final ProgressImageView frontImageView;

  @NonNull
  public final ProgressImageView backImageView;

  private PwdBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup pwdOptionGroup,
      @NonNull RadioButton yesRadio, @NonNull RadioButton noRadio,
      @NonNull LinearLayout detailsCl, @NonNull TextInputLayout docTypeLayout,
      @NonNull ClickToSelectEditTextReverification<PwdDocListItem> pwdDocTypeEditText,
      @NonNull ProgressImageView frontImageView, @NonNull ProgressImageView backImageView) {
    this.rootView = rootView;
    this.pwdOptionGroup = pwdOptionGroup;
    this.yesRadio = yesRadio;
    this.noRadio = noRadio;
    this.detailsCl = detailsCl;
    this.docTypeLayout = docTypeLayout;
    this.pwdDocTypeEditText = pwdDocTypeEditText;
    this.frontImageView = frontImageView;
    this.backImageView = backImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. The root is
    // then added by hand when asked, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.layout_end_user_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PwdBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's children by id and yields null when the id is absent instead
    // of throwing here.
    RadioGroup pwdOptionGroup = ViewBindings.findChildViewById(rootView, R.id.pwdOptionGroup);
    RadioButton yesRadio = ViewBindings.findChildViewById(rootView, R.id.yesRb);
    RadioButton noRadio = ViewBindings.findChildViewById(rootView, R.id.noRb);
    LinearLayout detailsCl = ViewBindings.findChildViewById(rootView, R.id.detailsCl);
    TextInputLayout docTypeLayout = ViewBindings.findChildViewById(rootView, R.id.docTypeLayout);
    ClickToSelectEditTextReverification<PwdDocListItem> pwdDocTypeEditText =
        ViewBindings.findChildViewById(rootView, R.id.pwdDocTypeEditText);
    ProgressImageView frontImageView = ViewBindings.findChildViewById(rootView, R.id.frontImageView);
    ProgressImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    // One missing view fails the whole bind with a NullPointerException, so the public fields
    // never hold null.
    if (pwdOptionGroup == null || yesRadio == null || noRadio == null || detailsCl == null
        || docTypeLayout == null || pwdDocTypeEditText == null || frontImageView == null
        || backImageView == null) {
      throw new NullPointerException("Missing required view in layout_end_user_pwd");
    }
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new PwdBinding((LinearLayout) rootView, pwdOptionGroup, yesRadio, noRadio, detailsCl,
        docTypeLayout, pwdDocTypeEditText, frontImageView, backImageView);
  }
}
