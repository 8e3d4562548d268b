/*
 * Bottom-sheet dialog that collects a customer name and number before a cart is created.
 * showWithViewModel stores the view model, inflates the layout and runs setupViews before show.
 * setupViews prefills the fields from plan-change attributes, the cart request and lead data,
 * locks fields whose values come from the lead or the plan change, and wires the listeners. Text
 * watchers toggle the proceed button and copy the typed number into the view model's pin code.
 * Proceed validates and sends a CreateCartEvent. The submit-result LiveData, observed between
 * onStart and onStop, closes the dialog on success or routes "[code]message" errors to a field.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.cyvobex.cart.data.models.CartCreationRequestModel;
import com.cyvobex.cart.data.models.LeadData;
import com.cyvobex.cart.data.models.TocJourneyDetailData;
import com.cyvobex.cart.viewmodel.ViewEvent;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CustomerDetailsDialog extends BaseBottomSheetDialog {
    /**
     * Set by showWithViewModel; getLayoutView fails if it is read before that.
     */
    public View layoutView;
    public CartViewModel cartViewModel;
    /**
     * Mirrors whether the number field has focus; the number watcher clears '#' entries and
     * updates the pin code only while this is true.
     */
    private boolean numberFocused;
    /**
     * Null until setupViews runs, which makes onStart and onStop skip observing.
     */
    private Observer<String> submitResultObserver;

    private static final void onCloseClicked(final CustomerDetailsDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Runs up to two checks before sending the create-cart event; each failure shows an error
     * under the number field and returns without sending.
     */
    private static final void onProceedClicked(CustomerDetailsDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        TocJourneyDetailData tocJourneyDetailData = dialog.getCartViewModel().getCartRequestModel().getJourneyDetails();
        String leadId = null;
        if (tocJourneyDetailData != null) {
            String pinCode = dialog.getCartViewModel().getPinCode();
            CartCreationRequestModel cartRequestModel = dialog.getCartViewModel().getCartRequestModel();
            TocJourneyDetailData journeyDetails;
            String msisdn = (cartRequestModel == null || (journeyDetails = cartRequestModel.getJourneyDetails()) == null) ? null : journeyDetails.getMsisdn();
            // The pin code holds the alternate number, so a case-insensitive match with the
            // journey's msisdn stops here.
            if (StringsKt.equals(pinCode, msisdn, true)) {
                dialog.showFieldError("2", "Toc number and alternate number cannot be same.");
                return;
            }
        }
        LeadData leadData = dialog.getCartViewModel().getLeadDataValue();
        if (leadData != null) {
            leadId = leadData.getLeadId();
        }
        // A null or blank lead id means the cart would be created directly, which is refused when
        // the view model reports it as blocked.
        if (((leadId == null || StringsKt.isBlank(leadId)) ? 1 : 0) != 0 && dialog.getCartViewModel().isDirectCartCreationBlocked()) {
            dialog.showFieldError("2", "You are not allowed to create cart directly from the app.");
            return;
        }
        AirtelTextEditText nameEt = (AirtelTextEditText) dialog.findViewById(ViewIds3.nameEt);
        // A disabled name field holds a prefilled value, which is cut down to letters and spaces
        // before sending; for example "Mr. X-2" becomes "Mr X".
        if (!nameEt.isEnabled()) {
            AirtelTextEditText airtelTextEditText = (AirtelTextEditText) dialog.findViewById(ViewIds3.nameEt);
            String nameText = String.valueOf(((AirtelTextEditText) dialog.findViewById(ViewIds3.nameEt)).getText());
            airtelTextEditText.setText(new Regex("[^a-zA-Z ]").replace(nameText, ""));
        }
        CartViewModel cartViewModel = dialog.getCartViewModel();
        // Sends the name text and the pin code, not the number field's text; the outcome arrives
        // later through onSubmitResult.
        cartViewModel.handleViewEvent(new ViewEvent.CreateCartEvent(String.valueOf(((AirtelTextEditText) dialog.findViewById(ViewIds3.nameEt)).getText()), dialog.getCartViewModel().getPinCode()));
    }

    /**
     * Records focus for the number watcher and hides the keyboard once focus leaves the field.
     */
    private static final void onNumberFocusChanged(CustomerDetailsDialog dialog, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.numberFocused = hasFocus;
        if (hasFocus) {
            return;
        }
        AirtelTextEditText numberEt = (AirtelTextEditText) dialog.findViewById(ViewIds3.numberEt);
        Intrinsics.checkNotNullExpressionValue(numberEt, "numberEt");
        AndroidExtsKt.hideKeyBoard(numberEt);
    }

    /**
     * Null results are ignored; "SUCCESS" in any letter case closes the dialog.
     */
    private static final void onSubmitResult(CustomerDetailsDialog dialog, String result) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (result != null) {
            if (StringsKt.equals(result, "SUCCESS", true)) {
                dialog.dismiss();
                return;
            }
            // Other results are split as "[code]message": "[2]Bad number" gives code "2" and
            // message "Bad number". A result with no ']' makes substring throw.
            int closeIndex = result.indexOf("]");
            int openIndex = result.indexOf("[");
            String errCode = result.substring(openIndex + 1, closeIndex);
            Intrinsics.checkNotNullExpressionValue(errCode, "this as java.lang.String…ing(startIndex, endIndex)");
            String errMessage = result.substring(closeIndex + 1, result.length());
            Intrinsics.checkNotNullExpressionValue(errMessage, "this as java.lang.String…ing(startIndex, endIndex)");
            dialog.showFieldError(errCode, errMessage);
        }
    }

    /**
     * Private method to show error in Name field and Number field
     * whenever err code = [1]contact error msg
     * err code = [2]contact error msg
     *
     * @param errCode the error code from cart -> "1" for name and "2" for number
     */
    private final void showFieldError(String errCode, String errMessage) {
        ((AirtelButton) findViewById(ViewIds3.proceedBt)).setEnabled(true);
        // Codes other than "1" and "2" only re-enable the proceed button and show no error.
        if (Intrinsics.areEqual(errCode, "1")) {
            ((AirtelTextInputLayout) findViewById(ViewIds3.nameTil)).setError(errMessage);
        } else if (Intrinsics.areEqual(errCode, "2")) {
            ((AirtelTextInputLayout) findViewById(ViewIds3.numberTil)).setError(errMessage);
        }
    }

    /**
     * Public method to focus Number field
     */
    public final void focusNumberField() {
        // Clears the number before focusing it; the focus listener then sets numberFocused, so
        // later typing updates the pin code.
        AirtelTextEditText numberEt = (AirtelTextEditText) findViewById(ViewIds3.numberEt);
        Intrinsics.checkNotNullExpressionValue(numberEt, "numberEt");
        ViewExtensionsKt2.clearEditText(numberEt);
        ((AirtelTextEditText) findViewById(ViewIds3.numberEt)).requestFocus();
    }

    /**
     * Private method to setup the views and their listeners
     * calls from showWithViewModel
     */
    private final void setupViews() {
        ((AppCompatImageView) findViewById(ViewIds3.closeTv)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CustomerDetailsDialog.onCloseClicked(CustomerDetailsDialog.this, view);
            }
        });
        ((AirtelButton) findViewById(ViewIds3.proceedBt)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CustomerDetailsDialog.onProceedClicked(CustomerDetailsDialog.this, view);
            }
        });
        // Its first value is used as the name and its second as the number throughout setup.
        Pair<String, String> planChangeAttributes = getCartViewModel().getPlanChangeAttributes();
        AirtelTextEditText numberEt = (AirtelTextEditText) findViewById(ViewIds3.numberEt);
        // Fields stay editable only when neither the lead nor the plan change supplies a value
        LeadData leadData = getCartViewModel().getLeadDataValue();
        String leadMobileNumber = leadData != null ? leadData.getCustomerMobileNumber() : null;
        boolean numberEnabled = false;
        if (leadMobileNumber == null || StringsKt.isBlank(leadMobileNumber)) {
            String planNumber = planChangeAttributes != null ? planChangeAttributes.getSecond() : null;
            if (planNumber == null || StringsKt.isBlank(planNumber)) {
                numberEnabled = true;
            }
        }
        numberEt.setEnabled(numberEnabled);
        AirtelTextEditText nameEt = (AirtelTextEditText) findViewById(ViewIds3.nameEt);
        LeadData nameLeadData = getCartViewModel().getLeadDataValue();
        String leadCustomerName = nameLeadData != null ? nameLeadData.getCustomerName() : null;
        boolean nameEnabled = false;
        if (leadCustomerName == null || StringsKt.isBlank(leadCustomerName)) {
            String planName = planChangeAttributes != null ? planChangeAttributes.getFirst() : null;
            if (planName == null || StringsKt.isBlank(planName)) {
                nameEnabled = true;
            }
        }
        nameEt.setEnabled(nameEnabled);
        // The name is filled from the plan-change value, then the cart request's customer name,
        // then the lead's name; only null falls through, so an empty string still wins.
        String name = planChangeAttributes != null ? planChangeAttributes.getFirst() : null;
        if (name == null) {
            String customerName = getCartViewModel().getCartRequestModel().getCustomerName();
            name = customerName != null ? customerName : null;
            if (name == null) {
                LeadData leadDataValue = getCartViewModel().getLeadDataValue();
                name = leadDataValue != null ? leadDataValue.getCustomerName() : null;
            }
        }
        nameEt.setText(name);
        AirtelTextEditText numberField = (AirtelTextEditText) findViewById(ViewIds3.numberEt);
        // The number follows the same order: plan-change value, then the cart request's alternate
        // phone, then the lead's mobile number.
        String phoneNumber = planChangeAttributes != null ? planChangeAttributes.getSecond() : null;
        if (phoneNumber == null) {
            String alternatePhoneNo = getCartViewModel().getCartRequestModel().getAlternatePhoneNo();
            phoneNumber = alternatePhoneNo != null ? alternatePhoneNo : null;
            if (phoneNumber == null) {
                LeadData leadDataValue = getCartViewModel().getLeadDataValue();
                phoneNumber = leadDataValue != null ? leadDataValue.getCustomerMobileNumber() : null;
            }
        }
        numberField.setText(phoneNumber);
        CartViewModel cartViewModel = getCartViewModel();
        // Repeats the number lookup to seed the pin code, but the lead step goes through
        // String.valueOf, so a missing lead number becomes the text "null" rather than null.
        String alternateNumber = planChangeAttributes != null ? planChangeAttributes.getSecond() : null;
        if (alternateNumber == null) {
            String alternatePhoneNo = getCartViewModel().getCartRequestModel().getAlternatePhoneNo();
            alternateNumber = alternatePhoneNo != null ? alternatePhoneNo : null;
            if (alternateNumber == null) {
                LeadData leadDataValue = getCartViewModel().getLeadDataValue();
                alternateNumber = String.valueOf(leadDataValue != null ? leadDataValue.getCustomerMobileNumber() : null);
            }
        }
        cartViewModel.setPinCode(alternateNumber);
        AirtelTextEditText keyboardField = (AirtelTextEditText) findViewById(ViewIds3.numberEt);
        Intrinsics.checkNotNullExpressionValue(keyboardField, "numberEt");
        AndroidExtsKt.hideKeyBoard(keyboardField);
        // Proceed is enabled at setup only when the prefilled name is non-empty and the number has
        // at least 10 characters; otherwise its state is left unchanged.
        if (String.valueOf(((AirtelTextEditText) findViewById(ViewIds3.nameEt)).getText()).length() > 0 && String.valueOf(((AirtelTextEditText) findViewById(ViewIds3.numberEt)).getText()).length() >= 10) {
            ((AirtelButton) findViewById(ViewIds3.proceedBt)).setEnabled(true);
        }
        AirtelTextEditText nameWatchField = (AirtelTextEditText) findViewById(ViewIds3.nameEt);
        Intrinsics.checkNotNullExpressionValue(nameWatchField, "nameEt");
        // A non-empty name clears the name error and enables proceed if the number has at least 10
        // characters; an empty name disables proceed.
        nameWatchField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    boolean hasText = true;
                    if (editable.length() <= 0) {
                        hasText = false;
                    }
                    if (hasText) {
                        ((AirtelTextInputLayout) CustomerDetailsDialog.this.findViewById(ViewIds3.nameTil)).setError(null);
                        ((AirtelTextInputLayout) CustomerDetailsDialog.this.findViewById(ViewIds3.nameTil)).setErrorEnabled(false);
                        if (!((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).isEnabled() && String.valueOf(((AirtelTextEditText) CustomerDetailsDialog.this.findViewById(ViewIds3.numberEt)).getText()).length() >= 10) {
                            ((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).setEnabled(true);
                            return;
                        }
                        return;
                    }
                    if (((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).isEnabled()) {
                        ((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).setEnabled(false);
                    }
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        AirtelTextEditText numberWatchField = (AirtelTextEditText) findViewById(ViewIds3.numberEt);
        Intrinsics.checkNotNullExpressionValue(numberWatchField, "numberEt");
        numberWatchField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // While focused, text starting with '#' is wiped instead of stored; that
                // setText("") runs this watcher again with empty text, which stores "" as the pin
                // code and disables proceed.
                if (CustomerDetailsDialog.isNumberFocused(CustomerDetailsDialog.this) && StringsKt.startsWith(String.valueOf(editable), "#", false)) {
                    ((AirtelTextEditText) CustomerDetailsDialog.this.findViewById(ViewIds3.numberEt)).setText("");
                } else {
                    if (CustomerDetailsDialog.isNumberFocused(CustomerDetailsDialog.this)) {
                        // Only edits made while the field has focus reach the pin code, which
                        // onProceedClicked sends as the number.
                        CustomerDetailsDialog.this.getCartViewModel().setPinCode(String.valueOf(editable));
                    }
                    boolean isComplete = false;
                    if (editable != null && editable.length() >= 10) {
                        isComplete = true;
                    }
                    if (isComplete) {
                        ((AirtelTextInputLayout) CustomerDetailsDialog.this.findViewById(ViewIds3.numberTil)).setError(null);
                        ((AirtelTextInputLayout) CustomerDetailsDialog.this.findViewById(ViewIds3.numberTil)).setErrorEnabled(false);
                        // Here the name needs at least 2 characters, while the name watcher and
                        // the setup check accept 1.
                        if (!((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).isEnabled() && String.valueOf(((AirtelTextEditText) CustomerDetailsDialog.this.findViewById(ViewIds3.nameEt)).getText()).length() > 1) {
                            ((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).setEnabled(true);
                            return;
                        }
                        return;
                    }
                    // A number shorter than 10 characters disables proceed.
                    if (editable != null && ((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).isEnabled()) {
                        ((AirtelButton) CustomerDetailsDialog.this.findViewById(ViewIds3.proceedBt)).setEnabled(false);
                    }
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ((AirtelTextEditText) findViewById(ViewIds3.numberEt)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                CustomerDetailsDialog.onNumberFocusChanged(CustomerDetailsDialog.this, view, hasFocus);
            }
        });
        // Registered in onStart, which show() runs after this, and removed in onStop.
        submitResultObserver = result -> onSubmitResult(CustomerDetailsDialog.this, result);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting before showWithViewModel skips observing. observeForever is not tied to a
        // lifecycle owner, so the matching removal in onStop is what detaches it.
        if (submitResultObserver != null && this.cartViewModel != null) {
            getCartViewModel().getSubmitResult().observeForever(submitResultObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (submitResultObserver != null && this.cartViewModel != null) {
            getCartViewModel().getSubmitResult().removeObserver(submitResultObserver);
        }
    }

    /**
     * Static accessor that the number watcher uses to read the focus flag.
     */
    public static final boolean isNumberFocused(CustomerDetailsDialog dialog) {
        return dialog.numberFocused;
    }

    /**
     * Fails through Intrinsics if read before setCartViewModel or showWithViewModel has run.
     */
    public final CartViewModel getCartViewModel() {
        CartViewModel cartViewModel = this.cartViewModel;
        if (cartViewModel != null) {
            return cartViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cartViewModel");
        return null;
    }

    public final String getNameText() {
        return String.valueOf(((AirtelTextEditText) findViewById(ViewIds3.nameEt)).getText());
    }

    public final String getNumberText() {
        return String.valueOf(((AirtelTextEditText) findViewById(ViewIds3.numberEt)).getText());
    }

    public final View getLayoutView() {
        View view = this.layoutView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        return null;
    }

    public final void setCartViewModel(CartViewModel cartViewModel) {
        Intrinsics.checkNotNullParameter(cartViewModel, "<set-?>");
        this.cartViewModel = cartViewModel;
    }

    public final void setLayoutView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.layoutView = view;
    }

    /**
     * Order matters: the view model must be set before setupViews reads it, the content view must
     * be set before findViewById can find the fields, and show runs last so onStart sees the
     * observer that setupViews creates.
     */
    public final void showWithViewModel(CartViewModel cartViewModel) {
        Intrinsics.checkNotNullParameter(cartViewModel, "cartViewModel");
        setCartViewModel(cartViewModel);
        View contentView = getLayoutInflater().inflate(LayoutIds4.bottom_sheet_customer_details, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "layoutInflater.inflate(R…t_customer_details, null)");
        setLayoutView(contentView);
        setContentView(getLayoutView());
        expandFullHeight();
        setupViews();
        show();
    }

    public CustomerDetailsDialog(Context context) {
        super(context, 0, 2, null);
        // The context must be non-null.
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
