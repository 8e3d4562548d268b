/*
 * Shows the result screen after a micro ATM transaction and offers print, share and home actions.
 * setData reads the fields of the shared MAtmTxnDataSingelton and fills the views. It picks a
 * layout by transaction type (balance enquiry or anything else, shown as cash withdrawal) and by
 * outcome (SALE_SUCCESS or not). Print starts MATMPrinterActivity with the singleton's
 * orgRequestId. Share asks MAtmPrinterViewModel for the receipt, and the observer decodes the
 * Base64 image and sends it through an ACTION_SEND chooser. Home resets the singleton before
 * navigating.
 */
package com.garnerex.aeps.feature.microatm.view.transactioncomplete

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragmentTransactionCompletedBinding
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.print.MATMPrinterActivity
import com.garnerex.aeps.feature.microatm.view.print.MAtmPrinterViewModel
import com.garnerex.core.ActivityUtils

import java.io.ByteArrayOutputStream

class TransactionCompleteFragment : MAtmBaseFragment() {
    /**
     * Backing field for the view binding; it is non-null only between init and onDestroyView.
     */
    private var _binding: MatmFragmentTransactionCompletedBinding? = null
    /**
     * Throws a NullPointerException if used after onDestroyView, so it must not be read from
     * callbacks that can outlive the view.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in init before the click handlers and the observer can touch it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAtmPrinterViewModel: MAtmPrinterViewModel

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first: every later call in init reads views through binding.
        _binding = MatmFragmentTransactionCompletedBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so a receipt response posted here is observed only by this
        // fragment's observer.
        mAtmPrinterViewModel = getFragmentScopeViewModel(MAtmPrinterViewModel::class.java)
        setHomeClickListener()
        setData()
        handleClick()
        hideKeyBoard()
        // Registers the single consumer of getPrintReceiptData results; the share click depends on
        // it to close the progress dialog.
        observePrintReceiptData()
        // Logs the transaction-done deep-link event each time this view is created.
        trackDeepLinkEvent(
            "matm",
            FirebaseEventType.DEEPLINK_mATMTransactionDone.toString()
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    private fun handleClick() {
        // The printer screen gets orgRequestId, not rrnNumber, under the RRN_NUMBER key, plus the
        // micro ATM service title.
        binding.printReceiptTv.setOnClickListener {
            eventClick(FirebaseEventType.PRINT_RECEIPT.toString())
            val printactivityintent = Intent(requireActivity(), MATMPrinterActivity::class.java)
            printactivityintent.putExtra(
                MAtmConstants.RRN_NUMBER,
                MAtmTxnDataSingelton.getInstance().orgRequestId
            )
            printactivityintent.putExtra(
                MAtmConstants.TITLE,
                getString(R.string.micro_atm_service)
            )
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), printactivityintent)
        }

        binding.shareReceiptTv.setOnClickListener {
            eventClick(FirebaseEventType.SHARE_RECEIPT.toString())
            val rrnNumber = MAtmTxnDataSingelton.getInstance().orgRequestId
            // With a null orgRequestId the click does nothing: no progress dialog and no request.
            rrnNumber?.let {
                showProgressDialog()
                // The result arrives asynchronously in observePrintReceiptData, which cancels the
                // progress dialog shown above.
                mAtmPrinterViewModel.getPrintReceiptData(rrnNumber)
            }
        }
    }

    /**
     * A null string shows the "not generated" toast. Invalid Base64 throws
     * IllegalArgumentException, which is logged and also shows the "not generated" toast.
     */
    private fun prepareImage(base64EncodedImage: String?) {
        // The try also covers showShareIntent, so any exception raised while decoding, storing or
        // sharing the image ends in the same log-and-toast path.
        if (base64EncodedImage != null) {
            try {
                val decodedString = Base64.decode(base64EncodedImage, Base64.DEFAULT)
                val decodedBitmap =
                    BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                showShareIntent(decodedBitmap)
            } catch (e: Exception) {
                MAtmLogger.e(getTAG(), MAtmConstants.SHARE_ERROR, e)
                showToastMessage(getString(R.string.receipt_not_generated))
            }
        } else {
            // Handle the case where the base64 string is missing or null
            showToastMessage(getString(R.string.receipt_not_generated))
        }
    }

    /**
     * Fills every result view from MAtmTxnDataSingelton and first calls fetchBalance on the host.
     * The host must be MAtmHomeActivity, or the cast throws. Views whose data is null keep their
     * layout defaults unless a branch below hides or sets them.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {

        (activity as MAtmHomeActivity).fetchBalance()

        val singleton = MAtmTxnDataSingelton.getInstance()

        // When rrnNumber is null the label, the value and tvRefid are all hidden. tvRefid is still
        // filled at the end of this method, but stays invisible.
        if (singleton.rrnNumber != null) {
            binding.rrnNumberLabel.visibility = View.VISIBLE
            binding.rrnNumberValue.visibility = View.VISIBLE
            binding.tvRefid.visibility = View.VISIBLE
            binding.rrnNumberValue.text = singleton.rrnNumber

        } else {
            binding.rrnNumberLabel.visibility = View.GONE
            binding.rrnNumberValue.visibility = View.GONE
            binding.tvRefid.visibility = View.GONE
        }

        binding.mobileNumberValue.text = singleton.mobileNumber

        if (singleton.maskCardNo != null) {
            // Overwrites indices 6 to 11 with six asterisks, e.g. 1234567890123456 becomes
            // 123456******3456. A masked number shorter than 12 characters makes replaceRange
            // throw.
            binding.cardNumberValue.text =
                singleton.maskCardNo?.replaceRange(6, 12, "******")
        }
        binding.dateValue.text = singleton.dateAndTime

        // A non-empty message only sets the text. The views keep whatever visibility the layout
        // gives them.
        if (singleton.additionalMessage.isNullOrEmpty()) {
            binding.additionalMessageValue.visibility = View.GONE
            binding.additionalMessageLabel.visibility = View.GONE
        } else {
            binding.additionalMessageValue.text = singleton.additionalMessage
        }

        if (singleton.issuerBankName.isNullOrEmpty()) {
            binding.bankValue.visibility = View.GONE
            binding.bankLabel.visibility = View.GONE
        } else {
            binding.bankValue.visibility = View.VISIBLE
            binding.bankLabel.visibility = View.VISIBLE
            binding.bankValue.text = singleton.issuerBankName
        }

        // Only the balance-enquiry server type takes this branch; every other txnTypeServer value
        // is shown as a cash withdrawal.
        if (singleton.txnTypeServer == MAtmConstants.TXN_TYPE_BALANCE_ENQUIRY_SERVER) {
            binding.availableBalanceLabel.visibility = View.GONE
            binding.availableBalanceValue.visibility = View.GONE
            binding.txnTypeValue.text = getText(R.string.balance_enquiry)
            binding.accountBalanceLabel.text = getText(R.string.account_balance)
            // A null or empty balance falls back to the rupee symbol followed by " *" (with a
            // space).
            if (singleton.accAvailbBalance != null && singleton.accAvailbBalance?.length!! > 0) {
                binding.accountBalanceValue.text =
                    getString(R.string.rupee_symbol) + singleton.accAvailbBalance
            } else {
                binding.accountBalanceValue.text = getString(R.string.rupee_symbol) + " *"
            }

            // Only SALE_SUCCESS counts as success; any other TxnState, including null, is shown as
            // failed.
            if (singleton.txnState == TxnState.SALE_SUCCESS) {
                binding.txnStatusValue.text =
                    buildString {
                        append(getString(R.string.success))
                        append("(")
                        append(singleton.code)
                        append(")")
                    }

                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_success)

                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.device_activate_complete_icon
                    )
                )
                // The string carries <b> and <br> markup and is rendered through
                // MAtmUtils.fromHtml rather than set as plain text.
                binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                    buildString {
                        append(getString(R.string.m_atm_txn_for))
                        append(" <b>")
                        append(getString(R.string.balance_enquiry_small))
                        append("</b>")
                        append("<br>")
                        append(getString(R.string.has_been))
                        append(" ")
                        append(getString(R.string.completed_successfully))
                        append(".")
                    }
                )
            } else {
                binding.txnStatusValue.text =
                    buildString {
                        append(getString(R.string.failed))
                        append("(")
                        append(singleton.code)
                        append(")")
                    }
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_faillure)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.txn_failed_icon
                    )
                )
                binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                    buildString {
                        append(getString(R.string.m_atm_txn_for))
                        append(" <b>")
                        append(getString(R.string.balance_enquiry_small))
                        // Same markup as the success description, with the closing bold tag and
                        // the line break joined in one append.
                        append("</b><br>")
                        append(getString(R.string.has_been))
                        append(" ")
                        append(getString(R.string.failed_small))
                        append(".")
                    }
                )
            }
        } else {
            // For withdrawals the accountBalance views are reused to show the transaction amount,
            // not a balance.
            binding.txnTypeValue.text = getText(R.string.cash_withdrawl)
            binding.accountBalanceLabel.text = getText(R.string.matm_transaction_amount)
            if (singleton.amount != null) {
                binding.accountBalanceValue.text =
                    getString(R.string.rupee_symbol) + singleton.amount
            } else {
                // The null-amount placeholder here is "*" with no leading space, unlike the
                // balance-enquiry fallback.
                binding.accountBalanceValue.text = getString(R.string.rupee_symbol) + "*"
            }

            // The available balance is shown only for a successful withdrawal, with "*" when
            // accAvailbBalance is null. A failure hides it below.
            if (singleton.txnState == TxnState.SALE_SUCCESS) {
                binding.availableBalanceLabel.visibility = View.VISIBLE
                binding.availableBalanceValue.visibility = View.VISIBLE
                binding.availableBalanceValue.text =
                    getString(R.string.rupee_symbol) + (singleton.accAvailbBalance ?: "*")
                binding.txnStatusValue.text =
                    buildString {
                        append(getString(R.string.success))
                        append("(")
                        append(singleton.code)
                        append(")")
                    }
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_success)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.device_activate_complete_icon
                    )
                )
                // Only the amount inside the bold tags differs between these two descriptions: the
                // real amount, or "*" when it is null.
                if (singleton.amount != null) {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        buildString {
                            append(getString(R.string.m_atm_txn_for))
                            append(" <b>")
                            append(getString(R.string.cash_withdrawl_small))
                            append("</b>")
                            append(" ")
                            append("of")
                            append(" ")
                            append("<b>")
                            append(getString(R.string.rupee_symbol))
                            append(singleton.amount)
                            append("</b>")
                            append("<br>")
                            append(getString(R.string.has_been))
                            append(" ")
                            append(getString(R.string.completed_successfully))
                            append(".")
                        }
                    )
                } else {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        buildString {
                            append(getString(R.string.m_atm_txn_for))
                            append(" <b>")
                            append(getString(R.string.cash_withdrawl_small))
                            append("</b>")
                            append(" ")
                            append("of")
                            append(" ")
                            append("<b>")
                            append(getString(R.string.rupee_symbol))
                            append("*")
                            append("</b>")
                            append("<br>")
                            append(getString(R.string.has_been))
                            append(" ")
                            append(getString(R.string.completed_successfully))
                            append(".")
                        }
                    )
                }
            } else {
                // Hidden explicitly because the success path of an earlier bind may have made
                // these views visible.
                binding.availableBalanceLabel.visibility = View.GONE
                binding.availableBalanceValue.visibility = View.GONE
                binding.txnStatusValue.text =
                    buildString {
                        append(getString(R.string.failed))
                        append("(")
                        append(singleton.code)
                        append(")")
                    }
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_faillure)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.txn_failed_icon
                    )
                )
                // Same split as the success case: the real amount or "*" inside the bold tags,
                // ending with the failed wording.
                if (singleton.amount != null) {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        buildString {
                            append(getString(R.string.m_atm_txn_for))
                            append(" <b>")
                            append(getString(R.string.cash_withdrawl_small))
                            append("</b>")
                            append(" ")
                            append("of")
                            append(" ")
                            append("<b>")
                            append(getString(R.string.rupee_symbol))
                            append(singleton.amount)
                            append("</b>")
                            append("<br>")
                            append(getString(R.string.has_been))
                            append(" ")
                            append(getString(R.string.failed_small))
                            append(".")
                        }
                    )
                } else {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        buildString {
                            append(getString(R.string.m_atm_txn_for))
                            append(" <b>")
                            append(getString(R.string.cash_withdrawl_small))
                            append("</b>")
                            append(" ")
                            append("of")
                            append(" ")
                            append("<b>")
                            append(getString(R.string.rupee_symbol))
                            append("*")
                            append("</b>")
                            append("<br>")
                            append(getString(R.string.has_been))
                            append(" ")
                            append(getString(R.string.failed_small))
                            append(".")
                        }
                    )
                }
            }
        }

        // Built for every transaction type and outcome. A null rrnNumber or mobileNumber would go
        // into the text as null, but a null rrnNumber also leaves this view hidden.
        binding.tvRefid.text = MAtmUtils.fromHtml(
            buildString {
                append(getString(R.string.transaction_details_along))
                append(" <b>")
                append(getString(R.string.rrn))
                append(" ")
                append(singleton.rrnNumber)
                append("</b>")
                append(" ")
                append(getString(R.string.further_details_sent_on))
                append(" <b>")
                append(singleton.mobileNumber)
                append("</b>")
                append('.')
            }
        )
        // After the shared hideKeyBoard helper, the soft keyboard is also dismissed directly
        // through InputMethodManager, using tvRefid's window token.
        hideKeyBoard()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.tvRefid.windowToken, 0)
    }

    /**
     * Called only from prepareImage's try block, so anything thrown here is caught there, logged
     * and turned into the receipt-not-generated toast.
     */
    private fun showShareIntent(bitmap: Bitmap) {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")

        // The compressed bytes are not used; the image is shared through the media store
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage saves the bitmap to the shared image store under the title tempimage. It
        // returns the new item's URI string, or null if it could not be stored. That URI is what
        // the receiving app reads.
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver,
                    bitmap,
                    "tempimage",
                    null
                )
            )
        )

        // Start the activity
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), shareIntent)
    }

    /**
     * Success closes the progress dialog and forwards receiptBytes. A null data or a null
     * receiptBytes reaches prepareImage's null path and shows the toast. Error closes the dialog
     * and shows the same toast. Any other value, including null, leaves the dialog open.
     */
    private fun observePrintReceiptData() {
        mAtmPrinterViewModel.responsePrintReceipt.observe(
            viewLifecycleOwner
        ) { result: MAtmResult<PrintReceiptResponse>? ->
            if (result is MAtmResult.Success) {
                cancelProgressDialog()
                // The cast keeps null, so a missing payload flows on to the null-string case
                // rather than failing here.
                val receiptResponse: PrintReceiptResponse? = result.data as PrintReceiptResponse?
                prepareImage(receiptResponse?.data?.receiptBytes)
            } else if (result is MAtmResult.Error) {
                cancelProgressDialog()
                showToastMessage(getString(R.string.receipt_not_generated))
            }
        }
    }

    // home click listener
    private fun setHomeClickListener() {
        // Transaction data is reset through MAtmTxnDataSingelton.setObjectNull before navigation.
        // The print and share clicks read orgRequestId from that same singleton.
        binding.btnHome.setOnClickListener(View.OnClickListener { v: View? ->
            MAtmTxnDataSingelton.setObjectNull()
            fragmentNavigation.goToHomeFragment(
                requireActivity()
            )
        })
    }

    /**
     * Always false on this screen; the home button is the path shown here that leaves it,
     * resetting the transaction data on the way.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    /**
     * POS device state changes are ignored once the transaction result is displayed.
     */
    override fun deviceState(deviceState: PosDeviceState) {
        // Do nothing
    }

    /**
     * Together with getEventJourneyName, this fixes the screen and journey names that this
     * fragment hands to the base fragment's Firebase event tracking.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.TRANSACTION_COMPLETED
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }
}
