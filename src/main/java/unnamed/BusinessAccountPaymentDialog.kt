/*
 * Shows a bottom-anchored dialog that cannot be cancelled, collects a company's bank and payment
 * details and turns them into a BussinessAccountCARequest. onCreate inflates the layout and sizes
 * the window. It then sets up the payment-mode dropdown from CocpDataHolder.pinList, pre-fills the
 * fields from successResponse and wires the close and save buttons, in that order. On save, the
 * twelve fields are validated, copied into a CompanyPaymentBADetails kept in paymentDetails, and
 * passed with interactionId and the app version to the OnConfirmListener. The dialog never
 * dismisses itself on save, so the listener's owner decides when to call close().
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.ApkBADetails
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.CompanyPaymentBADetails
import com.zalmevex.cocp.view.utils.Validation
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds the interaction id and app config used to build the request, and the response whose
 * companyPaymentDetails seeds the form.
 */
class BusinessAccountPaymentDialog(
    context: Context,
    private val interactionType: String,
    private val interactionId: String,
    private val cocpData: AppConfig,
    private var successResponse: SuccessResponseBA?
) : Dialog(context, R.style.DialogTheme) {

    /**
     * Root of the inflated layout; set once in onCreate and used to reach the payment-mode field.
     */
    private var contentView: View? = null
    /**
     * Last details that passed validation; overwritten on each successful save.
     */
    private var paymentDetails: CompanyPaymentBADetails? = null
    /**
     * Receiver of the built request; stays null until setConfirmListener is called.
     */
    private var listener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated with no parent, so the root's own layout params are not applied; the window
        // sizing below sets width and height instead.
        contentView = layoutInflater.inflate(R.layout.company_payment_ba_dialog, null)
        setContentView(contentView!!)
        // Back press and outside taps do not dismiss the dialog, so it closes only through
        // close(), which the close icon calls.
        setCancelable(false)
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The window resizes when the keyboard opens, so bottom-anchored fields stay reachable
        // while typing.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)

        // The cast throws during creation if the payment-mode layout or its edit text is missing,
        // so the layout must wrap an AutoCompleteTextView there.
        val paymentModeDropDown = contentView
            ?.findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode)
            ?.editText as AutoCompleteTextView

        // Any size other than one, including an empty list, shows the selector with no mode
        // chosen yet.
        if (CocpDataHolder.pinList.size != 1) {
            findViewById<LinearLayout>(R.id.lay_payment).visibility = View.VISIBLE
            paymentModeDropDown.setText("")
        } else {
            // Only one payment mode available: hide the selector and lock the fields
            findViewById<LinearLayout>(R.id.lay_payment).visibility = View.GONE
            disableFields()
            // Index 0 is the only entry here because the list size was just checked to be exactly
            // one.
            paymentModeDropDown.setText(CocpDataHolder.pinList[0])
        }

        // The adapter always gets the full list; in the single-mode case the field is already
        // disabled, so it cannot be opened.
        paymentModeDropDown.setAdapter(
            ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, CocpDataHolder.pinList)
        )

        // Runs after the dropdown text is set, so a paymentMode in the response replaces the blank
        // or preselected mode.
        fillFields()
        bindClickListeners()
    }

    /**
     * Does nothing when the response or its companyPaymentDetails is null, leaving the fields as
     * onCreate set them.
     */
    private fun fillFields() {
        if (successResponse?.companyPaymentDetails != null) {
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_ammount_in_words).editText
                ?.setText(successResponse?.companyPaymentDetails?.amountInWords)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_no).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankAccontNumber)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_type).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankAccountType)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode).editText
                ?.setText(successResponse?.companyPaymentDetails?.paymentMode)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_holder_name).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankAccountHolderName)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_branch_name).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankBranchName)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_ifsc_code).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankIFSCCode)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_nach_limit).editText
                ?.setText(successResponse?.companyPaymentDetails?.nachLimit)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_name).editText
                ?.setText(successResponse?.companyPaymentDetails?.bankName)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_micr_code).editText
                ?.setText(successResponse?.companyPaymentDetails?.micrCode)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_solution_type).editText
                ?.setText(successResponse?.companyPaymentDetails?.solutionType)
            findViewById<TextInputLayout>(R.id.txtInpLay_ba_igst).editText
                ?.setText(successResponse?.companyPaymentDetails?.igst)
        }
    }

    /**
     * Locks all twelve fields against editing; their text is still read and validated on save.
     */
    private fun disableFields() {
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_ammount_in_words).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_no).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_type).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_holder_name).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_branch_name).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_ifsc_code).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_nach_limit).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_name).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_micr_code).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_solution_type).editText
            ?.isEnabled = false
        findViewById<TextInputLayout>(R.id.txtInpLay_ba_igst).editText
            ?.isEnabled = false
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close_dilog).setOnClickListener { close() }
        findViewById<TextView>(R.id.txt_save).setOnClickListener {
            // Built on every save tap from cocpData's version code and name, even when validation
            // then fails.
            val apkBADetails = ApkBADetails(
                cocpData.appVersionCode,
                cocpData.appVersionName
            )

            if (validateFields()) {
                // Arguments are positional, so this order of fields must match
                // CompanyPaymentBADetails' constructor.
                val details = CompanyPaymentBADetails(
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_ammount_in_words)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_no)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_type)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_holder_name)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_branch_name)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_ifsc_code)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_nach_limit)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_name)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_micr_code)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_solution_type)
                        .editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.txtInpLay_ba_igst)
                        .editText?.text.toString()
                )
                paymentDetails = details

                // Positional as well: the details, interactionId, the version details, and three
                // slots passed as null.
                val request = BussinessAccountCARequest(
                    details,
                    interactionId,
                    null,
                    apkBADetails,
                    null,
                    null
                )
                // With no listener set, the tap builds the request and drops it; nothing is
                // dismissed here either way.
                listener?.submitRequest(request)
            }
        }
    }

    private fun validateFields(): Boolean {
        // The comparison is exact and case-sensitive, so only the text "Cash" skips the checks;
        // "cash" goes through full validation.
        val mode = findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode)
            .editText?.text.toString()

        // Cash payments need no bank details
        if (mode == "Cash") return true

        val igst = findViewById<TextInputLayout>(R.id.txtInpLay_ba_igst)
        val paymentMode = findViewById<TextInputLayout>(R.id.txtInpLay_ba_payment_mode)
        val accountNo = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_no)
        val holderName = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_holder_name)
        val bankName = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_name)
        val ifsc = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_ifsc_code)
        val branch = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_branch_name)
        val accountType = findViewById<TextInputLayout>(R.id.txtInpLay_ba_bank_account_type)
        val nachLimit = findViewById<TextInputLayout>(R.id.txtInpLay_ba_nach_limit)
        val micr = findViewById<TextInputLayout>(R.id.txtInpLay_ba_micr_code)
        val amountWords = findViewById<TextInputLayout>(R.id.txtInpLay_ba_ammount_in_words)
        val solutionType = findViewById<TextInputLayout>(R.id.txtInpLay_ba_solution_type)

        // The && chain short-circuits in this order, starting with IGST, so checking stops at the
        // first field that fails. For example, with IGST and account number both blank, only the
        // IGST and payment-mode validators never reach the account-number check after IGST fails.
        return Validation.validator.validateRequired(Validation.FIELD.IGST, igst) &&
                Validation.validator.validateRequired(Validation.FIELD.PAYMENT_MODE, paymentMode) &&
                Validation.validator.validateRequired(Validation.FIELD.ACCOUNT_NO, accountNo) &&
                Validation.validator.validateRequired(Validation.FIELD.HOLDER_NAME, holderName) &&
                Validation.validator.validateRequired(Validation.FIELD.BANK_NAME, bankName) &&
                Validation.validator.validateRequired(Validation.FIELD.IFSC_CODE, ifsc) &&
                Validation.validator.validateRequired(Validation.FIELD.BRANCH_NAME, branch) &&
                Validation.validator.validateRequired(Validation.FIELD.ACCOUNT_TYPE, accountType) &&
                Validation.validator.validateRequired(Validation.FIELD.NACH_LIMIT, nachLimit) &&
                Validation.validator.validateRequired(Validation.FIELD.MICR_CODE, micr) &&
                Validation.validator.validateRequired(Validation.FIELD.AMOUNT_IN_WORDS, amountWords) &&
                Validation.validator.validateRequired(Validation.FIELD.SOLUTION_TYPE, solutionType)
    }

    fun close() { dismiss() }

    fun display() { show() }

    /**
     * Replaces any earlier listener; only one receives requests.
     */
    fun setConfirmListener(onClickListener: OnConfirmListener) {
        listener = onClickListener
    }

    /**
     * Receives the completed request once the save button passes validation; the receiver is
     * responsible for submitting it and closing the dialog.
     */
    interface OnConfirmListener {
        fun submitRequest(baCompletionRequest: BussinessAccountCARequest)
    }
}
