/*
 * Runs a two-step mobile number check: the user enters a number, the presenter validates it, an
 * OTP is sent, and the entered OTP is verified before handing off to the plan-selection screen.
 * Clicks and presenter callbacks share the same widgets: the mobile-number card and the OTP card
 * are swapped between visible and gone, an error card shows failures, and a progress dialog is
 * shown before each presenter request and dismissed in every callback. State carried between steps
 * is the validation details, kept for the hand-off, and the OTP token from the send step, passed
 * back when verifying.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.android.postpaid_jk.beans.TOCSendOtpDetails;
import com.android.postpaid_jk.beans.TOCSendOtpResponseBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TOCValidationResponseBean;
import com.android.postpaid_jk.beans.TOCVerifyOtpDetails;
import com.android.postpaid_jk.beans.TOCVerifyOtpResponseBean;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TocNumberVerificationFragment extends Fragment
  implements TocNumberVerificationPresenter.TocNumberVerificationView{
  /**
   * Set from the validation response and later put in the hand-off bundle; stays null if OTP
   * verification succeeds without a prior validation success.
   */
  private TOCValidationDetails tocDetails;
  /**
   * Caches views by id for _$_findCachedViewById; must be cleared when the view hierarchy is
   * destroyed.
   */
  public Map<Integer, View> viewCache;
  /**
   * Optional; when null the successful verification shows its toast but does not move on.
   */
  private ChildFragmentListener listener;
  /**
   * Created in onCreate; reading it earlier through getPresenter throws.
   */
  public TocNumberVerificationPresenter presenter;
  /**
   * Starts empty so verifyOtp never receives null, even if no OTP send has succeeded yet.
   */
  private String otpToken;

  public TocNumberVerificationFragment() {
    super();
    this.viewCache = new LinkedHashMap<Integer, View>();
    this.otpToken = "";
  }

  /**
   * Visibility 8 is View.GONE; the message text is also emptied so a stale error cannot reappear
   * when the card is shown again.
   */
  private final void hideError() {
    ((CardView)(this)._$_findCachedViewById(ViewIds10.cv_error)).setVisibility(8);
    ((TextView)(this)._$_findCachedViewById(ViewIds10.tvErrorMsg)).setText((CharSequence) "");
  }

  /**
   * Called from onViewCreated because the buttons exist only after onCreateView has inflated the
   * layout.
   */
  private final void setUpClickListeners() {
    ((Button)(this)._$_findCachedViewById(ViewIds10.btnNext)).setOnClickListener(
      (View.OnClickListener)(new View.OnClickListener() {
        public final void onClick(View view) {
          TocNumberVerificationFragment.onNextClicked((TocNumberVerificationFragment) TocNumberVerificationFragment.this, view);
        }
      })
    );
    ((TextView)(this)._$_findCachedViewById(ViewIds10.tvResend)).setOnClickListener(
      (View.OnClickListener)(new View.OnClickListener() {
        public final void onClick(View view) {
          TocNumberVerificationFragment.onResendClicked((TocNumberVerificationFragment)TocNumberVerificationFragment.this, view);
        }
      })
    );
    ((TextView)(this)._$_findCachedViewById(ViewIds10.tvEdit)).setOnClickListener(
      (View.OnClickListener)(new View.OnClickListener() {
        public final void onClick(View view) {
          TocNumberVerificationFragment.onEditClicked((TocNumberVerificationFragment)TocNumberVerificationFragment.this, view);
        }
      })
    );
  }

  /**
   * Which step runs depends on the mobile-number card: visible (0, View.VISIBLE) means the number
   * still needs validation, otherwise the OTP card is showing and the entered OTP is verified.
   */
  private static final void onNextClicked(TocNumberVerificationFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.hideError();
    UiUtils.hideKeyboard(fragment.getView(), fragment.getActivity());
    // Hides the OTP icon and message before each request; they come back only on an OTP validation
    // error.
    fragment.setOtpVisibility(false);
    if (((CardView) fragment._$_findCachedViewById(ViewIds10.cv_mobile_number)).getVisibility() == 0) {
      ProgressDialogUtils.showProgressDialog(fragment.getActivity());
      fragment.getPresenter().requestValidation(
        ((EditText)fragment._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString()
      );
    } else {
      ProgressDialogUtils.showProgressDialog(fragment.getActivity());
      // Sends the number, the typed OTP and the token saved by onSendOtpSuccess, which is empty if
      // no send succeeded.
      fragment.getPresenter().verifyOtp(
        ((EditText)fragment._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString(),
        ((EditText)fragment._$_findCachedViewById(ViewIds10.etOtp)).getText().toString(), fragment.otpToken
      );
    }
  }

  /**
   * Requests a new OTP for the number currently in the number field; a successful reply replaces
   * otpToken.
   */
  private static final void onResendClicked(TocNumberVerificationFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.hideError();
    ProgressDialogUtils.showProgressDialogWithMessage(fragment.getActivity(), "Sending OTP");
    fragment.getPresenter().requestOtp(
      ((EditText)(fragment)._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString()
    );
  }

  /**
   * Returns to the number step: shows the number card, hides the OTP card and clears the typed
   * OTP, while otpToken keeps its old value until the next send succeeds.
   */
  private static final void onEditClicked(TocNumberVerificationFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.hideError();
    ((CardView) fragment._$_findCachedViewById(ViewIds10.cv_mobile_number)).setVisibility(0);
    ((CardView) fragment._$_findCachedViewById(ViewIds10.cv_enter_otp)).setVisibility(8);
    ((EditText) fragment._$_findCachedViewById(ViewIds10.etOtp)).setText((CharSequence)"");
  }

  /**
   * Text is set on each call, so a later error replaces the earlier one.
   */
  private final void showError(String errMessage) {
    ((CardView)this._$_findCachedViewById(ViewIds10.cv_error)).setVisibility(0);
    ((TextView)this._$_findCachedViewById(ViewIds10.tvErrorMsg)).setText((CharSequence)errMessage);
  }

  /**
   * Icon and message always change together: 0 is View.VISIBLE, 8 is View.GONE.
   */
  private final void setOtpVisibility(boolean visible) {
    if(visible) {
      ((ImageView) this._$_findCachedViewById(ViewIds10.ivOtp)).setVisibility(0);
      ((TextView) this._$_findCachedViewById(ViewIds10.tvOTPMsg)).setVisibility(0);
    } else {
      ((ImageView) this._$_findCachedViewById(ViewIds10.ivOtp)).setVisibility(8);
      ((TextView) this._$_findCachedViewById(ViewIds10.tvOTPMsg)).setVisibility(8);
    }

  }

  @Override
  public void onValidationError(ValidationErr validationErrType, String errMsg) {
    Intrinsics.checkNotNullParameter(validationErrType, "validationErrType");
    Intrinsics.checkNotNullParameter(errMsg, "errMsg");
    ProgressDialogUtils.dismissProgressDialog(getActivity());
    // Mobile errors go to the error card, OTP errors reveal the OTP icon and message without
    // showing errMsg, and any other type is shown as a long toast.
    switch (validationErrType) {
      case TOC_MOBILE_VALIDATION_ERR:
        showError(errMsg);
        return;
      case TOC_OTP_VALIDATION_ERR:

        setOtpVisibility(true);
       return;
      default:
        Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment passes itself as the view, so the presenter reports results through the
    // callbacks below.
    this.setPresenter((TocNumberVerificationPresenter)(new MobileVerificationPresenter((TocNumberVerificationPresenter.TocNumberVerificationView)this)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setUpClickListeners();
  }

  /**
   * Every API failure, whatever its type, is shown in the error card.
   */
  @Override
  public void onApiError(APIErr apiErr, String errMsg) {
    Intrinsics.checkNotNullParameter(apiErr, "apiErr");
    Intrinsics.checkNotNullParameter(errMsg, "errMsg");
    ProgressDialogUtils.dismissProgressDialog(this.getActivity());
    this.showError(errMsg);
    }

  @Override
  public void onSendOtpSuccess(TOCSendOtpResponseBean responseBean) {
    Intrinsics.checkNotNullParameter(responseBean, "responseBean");
    ProgressDialogUtils.dismissProgressDialog(this.getActivity());
    TOCSendOtpDetails successResponse = responseBean.getSuccessResponse();
    String token;
    // Falls back to an empty token when the response has no success part or no token.
    if (successResponse == null || (token = successResponse.getOtpToken()) == null) {
      token = "";
    }

    this.otpToken = token;
    ((EditText)this._$_findCachedViewById(ViewIds10.etOtp)).setEnabled(true);
    // The OTP field enabled just above stays disabled from onValidationSuccess until this point.
    String successMsg = this.getString(R.string.otp_sent_success);
    AppUtils3.showToast(this.getActivity(), successMsg, 3, 0);
  }

  @Override
  public void onVerifyOtpSuccess(TOCVerifyOtpResponseBean responseBean) {
    Intrinsics.checkNotNullParameter(responseBean, "responseBean");
    ProgressDialogUtils.dismissProgressDialog(this.getActivity());
    TOCVerifyOtpDetails successResponse = responseBean.getSuccessResponse();
    String otpStatus = successResponse != null ? successResponse.getOtpStatus() : null;
    // Uses the server status when it is non-empty, else the fixed success text; for a null status
    // the fixed text is shown.
    String successMsg = TextUtils.isEmpty(otpStatus) ? "OTP verification has succeed." : otpStatus;
    AppUtils3.showToast(this.getActivity(), successMsg, 3, 0);
    Bundle bundle = new Bundle();
    // The validation details travel to the next screen under the key toc_details.
    bundle.putParcelable("toc_details", this.tocDetails);
    ChildFragmentListener currentListener = this.listener;
    if (currentListener != null) {
      currentListener.onChildFragmentInteraction(Fragments.TOC_SELECT_PLAN_FRAGMENT, null, bundle);
    }

  }

  @Override
  public void onValidationSuccess(TOCValidationResponseBean responseBean) {
    Intrinsics.checkNotNullParameter(responseBean, "responseBean");
    ProgressDialogUtils.dismissProgressDialog(this.getActivity());
    // Saved for the hand-off after OTP verification.
    this.tocDetails = responseBean.getSuccessResponse();
    // The dialog was just dismissed for validation and is shown again for the OTP send that
    // follows immediately.
    ProgressDialogUtils.showProgressDialogWithMessage(this.getActivity(), "Sending OTP");
    getPresenter().requestOtp(((EditText)this._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString());

    ((CardView)this._$_findCachedViewById(ViewIds10.cv_mobile_number)).setVisibility(8);
    ((CardView)this._$_findCachedViewById(ViewIds10.cv_enter_otp)).setVisibility(0);
    ((EditText)this._$_findCachedViewById(ViewIds10.etOtp)).setEnabled(false);
      ((TextView)this._$_findCachedViewById(ViewIds10.tvMobileNumber)).setText(
          ((EditText)this._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString()
      );
    // The cards are swapped and the OTP field disabled so nothing can be entered before the OTP
    // send succeeds.
    TextView otpMsgView = (TextView)this._$_findCachedViewById(ViewIds10.tvOTPMsg);
    String format = this.getString(R.string.toc_msg_verify_otp);
    Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.toc_msg_verify_otp)");
    // The format string gets one argument, the entered number; for 9876543210 the message carries
    // that number where the format puts its placeholder.
    String message = String.format(format, Arrays.copyOf(new Object[]{ (((EditText)this._$_findCachedViewById(ViewIds10.etNumberVerification)).getText().toString()) }, 1));
    Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
    otpMsgView.setText((CharSequence)message);
    // Keeps the OTP icon and message hidden until an OTP validation error.
    this.setOtpVisibility(false);
  }

  /**
   * Throws when onCreate has not yet set the presenter; the return null after it is never reached.
   */
  public final TocNumberVerificationPresenter getPresenter() {
    TocNumberVerificationPresenter presenter = this.presenter;
    if (presenter != null) {
      return presenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    return null;
  }

  public final void setPresenter(TocNumberVerificationPresenter presenter) {
    Intrinsics.checkNotNullParameter(presenter, "<set-?>");
    this.presenter = presenter;
  }

  public void _$_clearFindViewByIdCache() {
    this.viewCache.clear();
  }

  /**
   * A hit returns the cached view; a miss searches the current root and caches only views actually
   * found.
   */
  public View _$_findCachedViewById(int id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(id);
    // A null root (view not created or already destroyed) or an id not in the layout returns null,
    // and nothing is cached.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }

    return view;
  }

  @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated detached; the fragment manager adds the returned view to container.
    return inflater.inflate(R.layout.fragment_toc_number_verification_fragment_butterfly, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears cached views so a recreated layout is not served views from the destroyed one.
    this._$_clearFindViewByIdCache();
  }

  /**
   * Receives the hand-off after OTP verification succeeds.
   */
  public final void setListener(ChildFragmentListener listener) {
    this.listener = listener;
  }
}
