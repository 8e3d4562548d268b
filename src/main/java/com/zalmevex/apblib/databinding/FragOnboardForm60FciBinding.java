/*
 * Holds typed references to every ID-tagged view of the frag_onboard_form60_fci layout, so callers
 * can reach its buttons, checkboxes, secure input fields, income spinners, scroll container and
 * terms WebView without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required ID under the root in a fixed order and hands the results to
 * the private constructor. If any lookup returns null, bind throws instead of returning a partial
 * object, so every public field of a returned instance is set. The root must be a RelativeLayout,
 * and getRoot returns it unchanged.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and assigned once in the constructor, so an instance never changes which
 * views it points to after bind returns it.
 */
public final class FragOnboardForm60FciBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAadhaar4100;

  @NonNull
  public final Button btnAadhaar41000;

  @NonNull
  public final Button btnAadhaar4200;

  @NonNull
  public final Button btnAadhaar4500;

  @NonNull
  public final Button btnAadhaar4Invisible;

  @NonNull
  public final Button btnAadhaar4Other;

  @NonNull
  public final Button btnFragOnboardAadhaar4Next;

  @NonNull
  public final Button btnOnboard4TcClose;

  @NonNull
  public final CheckBox checkboxAadhaar4Declaration;

  @NonNull
  public final CheckBox checkboxAadhaar4DeclarationSweep;

  /**
   * The three SecureInputView fields come from a separate library. bind casts to this exact type,
   * so the layout must declare this class or a subclass for these IDs.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar4AgricultureIncome;

  @NonNull
  public final SecureInputView etOnboardAadhaar4Amount;

  @NonNull
  public final SecureInputView etOnboardAadhaar4NonAgricultureIncome;

  @NonNull
  public final FrameLayout framelayoutOnboard4;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4Amount;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome;

  @NonNull
  public final LinearLayout llFragAadhaar4Declaration;

  @NonNull
  public final LinearLayout llFragAadhaar4DeclarationSweep;

  @NonNull
  public final LinearLayout llOnboard4LowerBlock;

  @NonNull
  public final LinearLayout llOnboard4UpperBlock;

  @NonNull
  public final RelativeLayout rrAgricultureIncome;

  @NonNull
  public final RelativeLayout rrFragAadhaar4Agricultural;

  @NonNull
  public final RelativeLayout rrFragAadhaar4NonAgricultural;

  @NonNull
  public final RelativeLayout rrNonAgricultureIncome;

  /**
   * SpinnerView is this library's own view class. Like the other fields, bind only fills it when
   * the layout holds a view of that type under the matching ID.
   */
  @NonNull
  public final SpinnerView spinnerAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerNonAgricultureIncome;

  @NonNull
  public final ScrollView svFragOnboard4;

  @NonNull
  public final TextView tvAadhaar4Declaration;

  @NonNull
  public final TextView tvAadhaar4DeclarationRewards;

  @NonNull
  public final TextView tvAadhaar4DeclarationSweep;

  @NonNull
  public final TextView tvFragAadhaar4Title;

  @NonNull
  public final TextView tvOnboard4DepositAmount;

  @NonNull
  public final WebView webViewOnboard4Tandc;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Arguments are positional and many share a type: swapping two Buttons or
   * two TextViews here or in the call in bind would still compile but would wire fields to the
   * wrong widgets.
   */
  private FragOnboardForm60FciBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAadhaar4100, @NonNull Button btnAadhaar41000, @NonNull Button btnAadhaar4200,
      @NonNull Button btnAadhaar4500, @NonNull Button btnAadhaar4Invisible,
      @NonNull Button btnAadhaar4Other, @NonNull Button btnFragOnboardAadhaar4Next,
      @NonNull Button btnOnboard4TcClose, @NonNull CheckBox checkboxAadhaar4Declaration,
      @NonNull CheckBox checkboxAadhaar4DeclarationSweep,
      @NonNull SecureInputView etOnboardAadhaar4AgricultureIncome,
      @NonNull SecureInputView etOnboardAadhaar4Amount,
      @NonNull SecureInputView etOnboardAadhaar4NonAgricultureIncome,
      @NonNull FrameLayout framelayoutOnboard4,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4Amount,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome,
      @NonNull LinearLayout llFragAadhaar4Declaration,
      @NonNull LinearLayout llFragAadhaar4DeclarationSweep,
      @NonNull LinearLayout llOnboard4LowerBlock, @NonNull LinearLayout llOnboard4UpperBlock,
      @NonNull RelativeLayout rrAgricultureIncome,
      @NonNull RelativeLayout rrFragAadhaar4Agricultural,
      @NonNull RelativeLayout rrFragAadhaar4NonAgricultural,
      @NonNull RelativeLayout rrNonAgricultureIncome,
      @NonNull SpinnerView spinnerAgricultureIncome,
      @NonNull SpinnerView spinnerNonAgricultureIncome, @NonNull ScrollView svFragOnboard4,
      @NonNull TextView tvAadhaar4Declaration, @NonNull TextView tvAadhaar4DeclarationRewards,
      @NonNull TextView tvAadhaar4DeclarationSweep, @NonNull TextView tvFragAadhaar4Title,
      @NonNull TextView tvOnboard4DepositAmount, @NonNull WebView webViewOnboard4Tandc) {
    this.rootView = rootView;
    this.btnAadhaar4100 = btnAadhaar4100;
    this.btnAadhaar41000 = btnAadhaar41000;
    this.btnAadhaar4200 = btnAadhaar4200;
    this.btnAadhaar4500 = btnAadhaar4500;
    this.btnAadhaar4Invisible = btnAadhaar4Invisible;
    this.btnAadhaar4Other = btnAadhaar4Other;
    this.btnFragOnboardAadhaar4Next = btnFragOnboardAadhaar4Next;
    this.btnOnboard4TcClose = btnOnboard4TcClose;
    this.checkboxAadhaar4Declaration = checkboxAadhaar4Declaration;
    this.checkboxAadhaar4DeclarationSweep = checkboxAadhaar4DeclarationSweep;
    this.etOnboardAadhaar4AgricultureIncome = etOnboardAadhaar4AgricultureIncome;
    this.etOnboardAadhaar4Amount = etOnboardAadhaar4Amount;
    this.etOnboardAadhaar4NonAgricultureIncome = etOnboardAadhaar4NonAgricultureIncome;
    this.framelayoutOnboard4 = framelayoutOnboard4;
    this.inputLayoutOnboardAadhaar4AgricultureIncome = inputLayoutOnboardAadhaar4AgricultureIncome;
    this.inputLayoutOnboardAadhaar4Amount = inputLayoutOnboardAadhaar4Amount;
    this.inputLayoutOnboardAadhaar4NonAgricultureIncome = inputLayoutOnboardAadhaar4NonAgricultureIncome;
    this.llFragAadhaar4Declaration = llFragAadhaar4Declaration;
    this.llFragAadhaar4DeclarationSweep = llFragAadhaar4DeclarationSweep;
    this.llOnboard4LowerBlock = llOnboard4LowerBlock;
    this.llOnboard4UpperBlock = llOnboard4UpperBlock;
    this.rrAgricultureIncome = rrAgricultureIncome;
    this.rrFragAadhaar4Agricultural = rrFragAadhaar4Agricultural;
    this.rrFragAadhaar4NonAgricultural = rrFragAadhaar4NonAgricultural;
    this.rrNonAgricultureIncome = rrNonAgricultureIncome;
    this.spinnerAgricultureIncome = spinnerAgricultureIncome;
    this.spinnerNonAgricultureIncome = spinnerNonAgricultureIncome;
    this.svFragOnboard4 = svFragOnboard4;
    this.tvAadhaar4Declaration = tvAadhaar4Declaration;
    this.tvAadhaar4DeclarationRewards = tvAadhaar4DeclarationRewards;
    this.tvAadhaar4DeclarationSweep = tvAadhaar4DeclarationSweep;
    this.tvFragAadhaar4Title = tvFragAadhaar4Title;
    this.tvOnboard4DepositAmount = tvOnboard4DepositAmount;
    this.webViewOnboard4Tandc = webViewOnboard4Tandc;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout to satisfy the
   * ViewBinding contract with a more specific type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout attributes are not resolved against any container,
   * and the returned tree is left detached.
   */
  @NonNull
  public static FragOnboardForm60FciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and would throw NullPointerException on null.
   */
  @NonNull
  public static FragOnboardForm60FciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. With true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind needs the layout root. The parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.frag_onboard_form60_fci, parent, false);
    // Attaching is done by hand after inflation. The result is the same as inflating with
    // attachToRoot true, but the local root still refers to the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated tree to bind, so a layout missing any required ID fails here with
    // the exception bind throws.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds all the required IDs, not only one
   * produced by inflate, such as a view handed to a fragment after creation.
   */
  @NonNull
  public static FragOnboardForm60FciBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // throw below. Lookups run in a fixed order, so only the first missing ID is reported. For
    // example, if checkbox_aadhaar4_declaration_sweep is absent, the nine lookups before it
    // succeed, id is left holding that ID, and the message names it even if later IDs are also
    // missing.
    missingId: {
      id = R.id.btn_aadhaar4_100;
      // findViewById checks the root itself and then its descendants. If the view found under this
      // ID is a different type, the cast throws ClassCastException, which is a separate failure
      // from the missing-ID path.
      Button btnAadhaar4100 = (Button) rootView.findViewById(id);
      if (btnAadhaar4100 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_1000;
      Button btnAadhaar41000 = (Button) rootView.findViewById(id);
      if (btnAadhaar41000 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_200;
      Button btnAadhaar4200 = (Button) rootView.findViewById(id);
      if (btnAadhaar4200 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_500;
      Button btnAadhaar4500 = (Button) rootView.findViewById(id);
      if (btnAadhaar4500 == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_invisible;
      Button btnAadhaar4Invisible = (Button) rootView.findViewById(id);
      if (btnAadhaar4Invisible == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar4_other;
      Button btnAadhaar4Other = (Button) rootView.findViewById(id);
      if (btnAadhaar4Other == null) {
        break missingId;
      }

      id = R.id.btn_frag_onboard_aadhaar4_next;
      Button btnFragOnboardAadhaar4Next = (Button) rootView.findViewById(id);
      if (btnFragOnboardAadhaar4Next == null) {
        break missingId;
      }

      id = R.id.btn_onboard4_tc_close;
      Button btnOnboard4TcClose = (Button) rootView.findViewById(id);
      if (btnOnboard4TcClose == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar4_declaration;
      CheckBox checkboxAadhaar4Declaration = (CheckBox) rootView.findViewById(id);
      if (checkboxAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar4_declaration_sweep;
      CheckBox checkboxAadhaar4DeclarationSweep = (CheckBox) rootView.findViewById(id);
      if (checkboxAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_agriculture_income;
      // This cast, and the two other SecureInputView casts, succeed only if the layout inflates
      // that class or a subclass under these IDs.
      SecureInputView etOnboardAadhaar4AgricultureIncome = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar4AgricultureIncome == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_amount;
      SecureInputView etOnboardAadhaar4Amount = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar4Amount == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar4_non_agriculture_income;
      SecureInputView etOnboardAadhaar4NonAgricultureIncome = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar4NonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.framelayout_onboard4;
      FrameLayout framelayoutOnboard4 = (FrameLayout) rootView.findViewById(id);
      if (framelayoutOnboard4 == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_agriculture_income;
      TextInputLayout inputLayoutOnboardAadhaar4AgricultureIncome = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar4AgricultureIncome == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_amount;
      TextInputLayout inputLayoutOnboardAadhaar4Amount = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar4Amount == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar4_non_agriculture_income;
      TextInputLayout inputLayoutOnboardAadhaar4NonAgricultureIncome = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar4NonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar4_declaration;
      LinearLayout llFragAadhaar4Declaration = (LinearLayout) rootView.findViewById(id);
      if (llFragAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar4_declaration_sweep;
      LinearLayout llFragAadhaar4DeclarationSweep = (LinearLayout) rootView.findViewById(id);
      if (llFragAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.ll_onboard4_lower_block;
      LinearLayout llOnboard4LowerBlock = (LinearLayout) rootView.findViewById(id);
      if (llOnboard4LowerBlock == null) {
        break missingId;
      }

      id = R.id.ll_onboard4_upper_block;
      LinearLayout llOnboard4UpperBlock = (LinearLayout) rootView.findViewById(id);
      if (llOnboard4UpperBlock == null) {
        break missingId;
      }

      id = R.id.rr_agricultureIncome;
      RelativeLayout rrAgricultureIncome = (RelativeLayout) rootView.findViewById(id);
      if (rrAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar4_agricultural;
      RelativeLayout rrFragAadhaar4Agricultural = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar4Agricultural == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar4_non_agricultural;
      RelativeLayout rrFragAadhaar4NonAgricultural = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar4NonAgricultural == null) {
        break missingId;
      }

      id = R.id.rr_non_agricultureIncome;
      RelativeLayout rrNonAgricultureIncome = (RelativeLayout) rootView.findViewById(id);
      if (rrNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_agriculture_income;
      SpinnerView spinnerAgricultureIncome = (SpinnerView) rootView.findViewById(id);
      if (spinnerAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_non_agriculture_income;
      SpinnerView spinnerNonAgricultureIncome = (SpinnerView) rootView.findViewById(id);
      if (spinnerNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.sv_frag_onboard_4;
      ScrollView svFragOnboard4 = (ScrollView) rootView.findViewById(id);
      if (svFragOnboard4 == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration;
      TextView tvAadhaar4Declaration = (TextView) rootView.findViewById(id);
      if (tvAadhaar4Declaration == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration_rewards;
      TextView tvAadhaar4DeclarationRewards = (TextView) rootView.findViewById(id);
      if (tvAadhaar4DeclarationRewards == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar4_declaration_sweep;
      TextView tvAadhaar4DeclarationSweep = (TextView) rootView.findViewById(id);
      if (tvAadhaar4DeclarationSweep == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar4_title;
      TextView tvFragAadhaar4Title = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar4Title == null) {
        break missingId;
      }

      id = R.id.tv_onboard4_deposit_amount;
      TextView tvOnboard4DepositAmount = (TextView) rootView.findViewById(id);
      if (tvOnboard4DepositAmount == null) {
        break missingId;
      }

      // Last required lookup. Only when it succeeds does control reach the return below.
      id = R.id.webView_onboard4_tandc;
      WebView webViewOnboard4Tandc = (WebView) rootView.findViewById(id);
      if (webViewOnboard4Tandc == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top-level element is not a
      // RelativeLayout. The arguments must stay in the constructor's parameter order.
      return new FragOnboardForm60FciBinding((RelativeLayout) rootView, btnAadhaar4100,
          btnAadhaar41000, btnAadhaar4200, btnAadhaar4500, btnAadhaar4Invisible, btnAadhaar4Other,
          btnFragOnboardAadhaar4Next, btnOnboard4TcClose, checkboxAadhaar4Declaration,
          checkboxAadhaar4DeclarationSweep, etOnboardAadhaar4AgricultureIncome,
          etOnboardAadhaar4Amount, etOnboardAadhaar4NonAgricultureIncome, framelayoutOnboard4,
          inputLayoutOnboardAadhaar4AgricultureIncome, inputLayoutOnboardAadhaar4Amount,
          inputLayoutOnboardAadhaar4NonAgricultureIncome, llFragAadhaar4Declaration,
          llFragAadhaar4DeclarationSweep, llOnboard4LowerBlock, llOnboard4UpperBlock,
          rrAgricultureIncome, rrFragAadhaar4Agricultural, rrFragAadhaar4NonAgricultural,
          rrNonAgricultureIncome, spinnerAgricultureIncome, spinnerNonAgricultureIncome,
          svFragOnboard4, tvAadhaar4Declaration, tvAadhaar4DeclarationRewards,
          tvAadhaar4DeclarationSweep, tvFragAadhaar4Title, tvOnboard4DepositAmount,
          webViewOnboard4Tandc);
    }
    // Turns the numeric ID into its full resource name, so the message names the layout ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that wants to handle an incomplete layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
