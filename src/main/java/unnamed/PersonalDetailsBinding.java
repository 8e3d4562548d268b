/*
 * Holds typed references to the personal-details form's root and its fourteen child views, seven
 * TextInputLayout wrappers each paired with an input field. Both date-of-birth variants are bound
 * together: a plain TextInputEditText pair and a DatePickerEditTextEKYC pair. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up every child by id and
 * builds the instance only when all of them are found, so a caller never gets a binding with a
 * null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.reverification.ui.widgets.DatePickerEditTextEKYC;

/**
 * Binds the views of layout_personal_details_end_kyc.xml.
 */
public final class PersonalDetailsBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot hands back; bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout fullNameTil;

  @NonNull
  public final TextInputEditText fullNameEt;

  @NonNull
  public final TextInputLayout fatherNameTil;

  @NonNull
  public final TextInputEditText fatherNameEt;

  @NonNull
  public final TextInputLayout genderTil;

  @NonNull
  public final TextInputEditText genderEt;

  @NonNull
  public final TextInputLayout dateOfBirthTil;

  @NonNull
  public final TextInputEditText dateOfBirthEt;

  @NonNull
  public final TextInputLayout dateOfBirthTilEkyc;

  @NonNull
  public final DatePickerEditTextEKYC dobEditText;

  @NonNull
  public final TextInputLayout emailIdTil;

  @NonNull
  public final TextInputEditText emailIdEt;

  @NonNull
  public final TextInputLayout alternateNumberTil;

  @NonNull
  public final TextInputEditText alternateNumberEt;

  private PersonalDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout fullNameTil, @NonNull TextInputEditText fullNameEt, @NonNull TextInputLayout fatherNameTil, @NonNull TextInputEditText fatherNameEt, @NonNull TextInputLayout genderTil, @NonNull TextInputEditText genderEt, @NonNull TextInputLayout dateOfBirthTil, @NonNull TextInputEditText dateOfBirthEt, @NonNull TextInputLayout dateOfBirthTilEkyc, @NonNull DatePickerEditTextEKYC dobEditText, @NonNull TextInputLayout emailIdTil, @NonNull TextInputEditText emailIdEt, @NonNull TextInputLayout alternateNumberTil, @NonNull TextInputEditText alternateNumberEt) {
    this.rootView = rootView;
    this.fullNameTil = fullNameTil;
    this.fullNameEt = fullNameEt;
    this.fatherNameTil = fatherNameTil;
    this.fatherNameEt = fatherNameEt;
    this.genderTil = genderTil;
    this.genderEt = genderEt;
    this.dateOfBirthTil = dateOfBirthTil;
    this.dateOfBirthEt = dateOfBirthEt;
    this.dateOfBirthTilEkyc = dateOfBirthTilEkyc;
    this.dobEditText = dobEditText;
    this.emailIdTil = emailIdTil;
    this.emailIdEt = emailIdEt;
    this.alternateNumberTil = alternateNumberTil;
    this.alternateNumberEt = alternateNumberEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout params still apply to the
    // root; attaching, when asked for, is done separately with addView on the next lines.
    View root = inflater.inflate(R.layout.layout_personal_details_end_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it searches the given view's subtree, so the view must already hold
   * this layout's children.
   */
  @NonNull
  public static PersonalDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still names the view that was not found,
    // which the error message below reports.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the constructor
    // call. The first missing id stops the search, so later ids are never checked. For example, if
    // email_id_et is absent, the twelve lookups before it succeed and the block exits at that one.
    missingId: {
      id = R.id.full_name_til;
      TextInputLayout fullNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTil == null) {
        break missingId;
      }

      id = R.id.full_name_et;
      TextInputEditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.father_name_til;
      TextInputLayout fatherNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameTil == null) {
        break missingId;
      }

      id = R.id.father_name_et;
      TextInputEditText fatherNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameEt == null) {
        break missingId;
      }

      id = R.id.gender_til;
      TextInputLayout genderTil = ViewBindings.findChildViewById(rootView, id);
      if (genderTil == null) {
        break missingId;
      }

      id = R.id.gender_et;
      TextInputEditText genderEt = ViewBindings.findChildViewById(rootView, id);
      if (genderEt == null) {
        break missingId;
      }

      id = R.id.date_of_birth_til;
      TextInputLayout dateOfBirthTil = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTil == null) {
        break missingId;
      }

      id = R.id.date_of_birth_et;
      TextInputEditText dateOfBirthEt = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEt == null) {
        break missingId;
      }

      id = R.id.date_of_birth_til_ekyc;
      TextInputLayout dateOfBirthTilEkyc = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTilEkyc == null) {
        break missingId;
      }

      id = R.id.dob_edit_text;
      DatePickerEditTextEKYC dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.email_id_til;
      TextInputLayout emailIdTil = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTil == null) {
        break missingId;
      }

      id = R.id.email_id_et;
      TextInputEditText emailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (emailIdEt == null) {
        break missingId;
      }

      id = R.id.alternate_number_til;
      TextInputLayout alternateNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberTil == null) {
        break missingId;
      }

      id = R.id.alternate_number_et;
      TextInputEditText alternateNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberEt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, in the order the fields
      // are declared.
      return new PersonalDetailsBinding((ConstraintLayout) rootView, fullNameTil, fullNameEt, fatherNameTil, fatherNameEt, genderTil, genderEt, dateOfBirthTil, dateOfBirthEt, dateOfBirthTilEkyc, dobEditText, emailIdTil, emailIdEt, alternateNumberTil, alternateNumberEt);
    }
    // Turns the id that failed into its resource name for the message. The local missingId string
    // shares its name with the block label but is a separate identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
