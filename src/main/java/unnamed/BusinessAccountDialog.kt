/*
 * A non-cancelable dialog pinned to the bottom of the screen that shows and edits a business
 * account's company billing details and passes them to a host through BusinessAccountListener.
 * onCreate inflates the layout and then runs populateFields, which prefills values from the
 * optional response, fills each dropdown and wires the tax-exemption and date fields. On save,
 * validateFields checks the fields in a fixed order; only if all pass is every field's text read
 * into a CompanyBillingBADetails, wrapped in a BussinessAccountCARequest and passed to
 * submitRequest. Dates round-trip through the host: clicking a date field calls setDate with a
 * key, and the host writes the result back through setDateText.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.ApkBADetails
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.CompanyBillingBADetails
import com.zalmevex.cocp.view.utils.Validation
import com.google.android.material.textfield.TextInputLayout

/**
 * When response is null, or has no companyBillingDetails, all state strings stay empty, so every
 * dropdown falls back to its single option or to "Select".
 */
class BusinessAccountDialog(
        context: Context, private val dialogType: String,
        private val interactionId: String, private val cocpData: AppConfig,
        private val response: SuccessResponseBA?
) : Dialog(context, Styles.DialogTheme) {
    /**
     * Set in onCreate before populateFields runs; populateFields dereferences it with !!, so it
     * must not run earlier.
     */
    private var rootView: View? = null

    /**
     * Stays null until setListener is called; until then, save and date clicks do nothing because
     * every call uses a safe call.
     */
    private var listener: BusinessAccountListener? = null

    // States
    private var dndSetting = ""
    /**
     * An empty string in these fields means "no saved value"; populateFields copies response
     * values into them before building the dropdowns.
     */
    private var billLanguage = ""
    private var billFrequency = ""
    private var billPaymentMethod = ""
    private var taxException = ""
    private var billType = ""
    private var billingMode = ""
    /**
     * Rebuilt on each save that passes validation, and read only to build the outgoing request.
     */
    private var billingDetails: CompanyBillingBADetails? = null

    /**
     * Picks the initial text for one dropdown field and attaches its option list as suggestions.
     */
    private fun setupDropdown(
            layout: TextInputLayout,
            list: List<String?>?, data: String
    ) {
        // Throws ClassCastException if the layout's edit text is not an AutoCompleteTextView.
        val textView = layout.editText as AutoCompleteTextView
        // Example: data "" with list ["English"] shows "English"; data "" with two options shows
        // "Select"; data "Monthly" is shown as is, even if the list lacks it.
        if (data == "") {
            if (list != null && list.size == 1) {
                textView.setText(list[0])
            } else {
                textView.setText("Select")
            }
        } else {
            textView.setText(data)
        }
        // A null list gives a null adapter, so the field shows no suggestions.
        val adapter = if (list != null) ArrayAdapter<String>(
                context,
                android.R.layout.simple_list_item_1,
                list
        ) else null
        textView.setAdapter(adapter)
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(Ids.close_dilog).setOnClickListener { v: View -> onCloseClicked(v) }
        findViewById<TextView>(Ids.txt_save).setOnClickListener { v: View -> onSaveClicked(v) }
    }

    private fun onSaveClicked(view: View) {
        // Built before validation and simply dropped if any check fails.
        val apkBADetails = ApkBADetails(cocpData.appVersionCode, cocpData.appVersionName)
        if (validateFields()) {
            // The arguments are passed by position, so their order must match the
            // CompanyBillingBADetails constructor parameters exactly.
            billingDetails = CompanyBillingBADetails(
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption).editText
                    ?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_mode).editText?.text
                    .toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_start_date).editText?.text
                    .toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_type).editText?.text
                    .toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_frequency).editText
                    ?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_end_date).editText?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_language).editText
                    ?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_payment_methos).editText
                    ?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason).editText
                    ?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_dnd).editText?.text.toString(),
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_product_type).editText?.text
                    .toString()
            )
            // Only interactionId, the app version details and the billing details are filled; the
            // other three slots are passed as null.
            val request = BussinessAccountCARequest(
                    null, interactionId,
                    null, apkBADetails,
                    null, billingDetails)
            listener?.submitRequest(request)
        }
    }

    // Data population
    private fun populateFields() {
        if (response != null && response.companyBillingDetails != null) {
            // This is the response model type from data.model, not the request type of the same
            // name held in billingDetails.
            val details: com.zalmevex.cocp.data.model.CompanyBillingBADetails = response.companyBillingDetails!!
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_start_date).editText?.setText(details.accountContractStartDate)
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_end_date).editText?.setText(details.accountContractEndDate)
            val txeException = details.taxException

            // The reason field's visibility is set here from saved data. A null taxException does
            // not equal "Yes", so the field is hidden.
            if (txeException.equals("Yes")) {
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason)
                        .setVisibility(View.VISIBLE)
            } else {
                findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason)
                        .setVisibility(View.GONE)
            }

            findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason).editText
                    ?.setText(details.taxExceptionReason)
            billingMode = details.billingMode.toString()
            billType = details.billType.toString()
            billLanguage = details.billPreferredLanguage.toString()
            billFrequency = details.billFrequency.toString()
            billPaymentMethod = details.billPaymentMethod.toString()
            dndSetting = details.valueAddedServiceDND.toString()
            taxException = details.taxException.toString()
        }

        // Each dropdown shows its saved value if one exists, or else the default chosen by
        // setupDropdown.
        val billingModeTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_mode)
        setupDropdown(billingModeTextInputLayout, PaymentModeProvider.getCategoryNames(), billingMode)

        val billingTypeTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_type)
        setupDropdown(billingTypeTextInputLayout, PaymentModeProvider.getBillTypes(), billType)

        val billingLanguageTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_language)
        setupDropdown(billingLanguageTextInputLayout, PaymentModeProvider.getSupportedLanguages(), billLanguage)

        val billFrequencyTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_frequency)
        setupDropdown(billFrequencyTextInputLayout, PaymentModeProvider.getDocumentTypes(), billFrequency)

        val paymentMethodTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_bill_payment_methos)
        setupDropdown(paymentMethodTextInputLayout, PaymentModeProvider.getPinList(), billPaymentMethod)

        val notesTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_dnd)
        setupDropdown(notesTextInputLayout, PaymentModeProvider.getAccountNotes(), dndSetting)

        // Tax exemption is set up separately because its options come from a string-array resource
        // and choosing one toggles the reason field.
        val taxExemptionTextInputLayout =
                rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption).editText as AutoCompleteTextView?
        if (taxException == "") {
            taxExemptionTextInputLayout!!.setText("Select")
        } else {
            taxExemptionTextInputLayout!!.setText(taxException)
        }

        val arr = getContext().getResources().getStringArray(ResourceIds.tax_array)
        val adapterTax =
                ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, arr)
        taxExemptionTextInputLayout.setAdapter(adapterTax)
        // This listener fires only when the user picks an item, not on setText, so the initial
        // visibility comes from the block above.
        taxExemptionTextInputLayout
                .setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onTaxExemptionSelected(
                            parent,
                            view,
                            position,
                            id
                    )
                }

        // The date fields open no picker here; they ask the host, which is expected to answer
        // through setDateText.
        findViewById<TextInputLayout>(Ids.txtInpLay_ba_start_date).editText?.setOnClickListener { v: View -> onStartDateClicked(v) }
        findViewById<TextInputLayout>(Ids.txtInpLay_ba_end_date).editText?.setOnClickListener { v: View -> onEndDateClicked(v) }


        // Product type is fixed to "NON M2M" and disabled, so its validation and the saved value
        // always see this text.
        val productTypeTextInputLayout = rootView!!.findViewById<TextInputLayout>(Ids.txtInpLay_ba_product_type)
        val text = productTypeTextInputLayout.editText as AutoCompleteTextView?

        text!!.setText("NON M2M")
        text.setEnabled(false)
    }


    private fun onTaxExemptionSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Compares the chosen item's display text with "Yes", so the tax_array resource must
        // contain exactly "Yes" for the reason field to appear.
        if ("Yes" == parent.getItemAtPosition(position).toString()) {
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason).setVisibility(View.VISIBLE)
        } else {
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_tax_exemption_reason).setVisibility(View.GONE)
        }
    }

    // Validation
    private fun validateFields(): Boolean {
        // The && chain short-circuits, so checking stops at the first failing field and later
        // fields are not checked. The reason field is checked with validateDependent against the
        // tax-exemption field.
        val validator = Validation.validator
        return validator.validateField(Validation.FIELD.PRODUCT_TYPE, findViewById(Ids.txtInpLay_ba_product_type))
                && validator.validateField(Validation.FIELD.BILL_TYPE, findViewById(Ids.txtInpLay_ba_bill_type))
                && validator.validateField(Validation.FIELD.BILL_MODE, findViewById(Ids.txtInpLay_ba_bill_mode))
                && validator.validateField(Validation.FIELD.BILL_LANGUAGE, findViewById(Ids.txtInpLay_ba_bill_language))
                && validator.validateField(Validation.FIELD.BILL_PAYMENT_METHOS, findViewById(Ids.txtInpLay_ba_bill_payment_methos))
                && validator.validateField(Validation.FIELD.BILL_FREQUENCY, findViewById(Ids.txtInpLay_ba_bill_frequency))
                && validator.validateField(Validation.FIELD.DND, findViewById(Ids.txtInpLay_ba_dnd))
                && validator.validateField(Validation.FIELD.TAX_EXEMPTION, findViewById(Ids.txtInpLay_ba_tax_exemption))
                && validator.validateDependent(Validation.FIELD.TAX_EXEMPTION_REASON, findViewById(Ids.txtInpLay_ba_tax_exemption_reason),
                        findViewById(Ids.txtInpLay_ba_tax_exemption))
                && validator.validateField(Validation.FIELD.START_DATE, findViewById(Ids.txtInpLay_ba_start_date))
                && validator.validateField(Validation.FIELD.END_DATE, findViewById(Ids.txtInpLay_ba_end_date))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = layoutInflater.inflate(Layouts.company_billing_ba_dialog, null)
        setContentView(rootView!!)
        // Back press and outside touches do not close the dialog; only the close icon (through
        // dismissDialog) or the host can close it.
        setCancelable(false)
        // Full width with content height; combined with bottom gravity and adjust-resize, the
        // sheet stays above the soft keyboard.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)
        // Runs after setContentView, because populateFields looks up views in rootView.
        initData()
        bindClickListeners()
    }

    /**
     * Accepts the same keys that the date clicks pass to setDate; any other key, or null, leaves
     * both fields unchanged.
     */
    fun setDateText(dateCat: String?, finalDate: String) {
        if (dateCat.equals("start_date")) {
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_start_date).editText?.setText(finalDate)
        } else if (dateCat.equals("end_date")) {
            findViewById<TextInputLayout>(Ids.txtInpLay_ba_end_date).editText?.setText(finalDate)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    private fun onStartDateClicked(view: View) {
        listener?.setDate("start_date")
    }

    private fun onEndDateClicked(view: View) {
        listener?.setDate("end_date")
    }

    private fun initData() {
        populateFields()
    }

    /**
     * Thin public wrapper so the host can close the dialog without calling Dialog methods
     * directly.
     */
    fun dismissDialog() {
        dismiss()
    }

    fun showDialog() {
        show()
    }

    // Listener interface
    interface BusinessAccountListener {
        /**
         * Receives the built request only after every validation check has passed.
         */
        fun submitRequest(request: BussinessAccountCARequest)
        /**
         * Called with "start_date" or "end_date"; the host should return the chosen date through
         * setDateText using the same key.
         */
        fun setDate(date: String)
    }

    /**
     * Replaces any earlier listener; call it before the user can press save or a date field.
     */
    fun setListener(onClickListener: BusinessAccountListener) {
        listener = onClickListener
    }
}
