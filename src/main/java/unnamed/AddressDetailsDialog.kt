/*
 * Shows a full-screen, non-cancelable list of address entries and opens a separate form dialog
 * (AddressDetailsDialog2) to add or edit them. When the header type is "Address Details", saved
 * addresses from successData fill the list first. Each entry saved in the form comes back through
 * onSave and is merged by address type. The merged list is then wrapped in a
 * BussinessAccountCARequest, which the save button hands to the OnSignatoryActionListener.
 * Pin-code lookups go out through that listener, and their results come back through
 * forwardLocation into the current form.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.AddressDetailsBADetails
import com.zalmevex.cocp.data.model.request.ApkBADetails
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.cyvobex.utility.showToast

class AddressDetailsDialog(
    context: FragmentActivity,
    val type: String,
    interactionId: String,
    val cocpData: AppConfig,
    private val successData: SuccessResponseBA?
) :
    Dialog(context, R.style.DialogTheme), AddressDetailsDialog2.OnActionListener {

    val interactionId: String? = interactionId
    private var rootView: View? = null
    private var addressAdapter: SignatoryAdapter? = null
    /**
     * Stays null until the first onSave, so the save button does nothing before an address is
     * saved in this dialog, even when entries were loaded from successData.
     */
    private var requestBA: BussinessAccountCARequest? = null
    private var actionListener: OnSignatoryActionListener? = null
    private var addressDetailsBADetails: List<AddressDetailsBADetails>? =
        ArrayList<AddressDetailsBADetails>()
    /**
     * Keyed by addressType, so saving an address whose type is already present replaces that entry
     * instead of adding one; a null type is also a usable key.
     */
    private var address_detail_map = hashMapOf<String?, AddressDetailsBADetails>()


    /**
     * Created on the first adapter tap and reused by later taps, while every add-more click
     * replaces it with a new instance.
     */
    private var addressPresenter: AddressDetailsDialog2? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = layoutInflater.inflate(R.layout.fragment_add_signatory, null)
        setContentView(rootView!!)
        setCancelable(false)

        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)


        findViewById<TextView>(R.id.header_text).text = type
        findViewById<RecyclerView>(R.id.recycler_view_number).layoutManager =
            LinearLayoutManager(context)

        // Tapping an address reopens the form dialog, creating it on first use
        addressAdapter = SignatoryAdapter(addressDetailsBADetails) { addressDetails ->
            if (addressPresenter != null) {
                addressPresenter?.showDialog()
            } else {
                addressPresenter =
                    AddressDetailsDialog2(context!!, type, interactionId!!, cocpData)
                addressPresenter?.showDialog()
            }
            // The listener and the tapped entry are set on every tap, after showing, so a reused
            // form is refilled with whichever address was tapped.
            addressPresenter?.setActionListener(this)
            addressPresenter?.setAddressData(addressDetails)
        }
        findViewById<RecyclerView>(R.id.recycler_view_number).adapter = addressAdapter
        // Only this exact header string loads saved addresses; any other type starts with an empty
        // list.
        if (type == "Address Details") {
            if (successData?.addressDetails?.isNotEmpty() == true) {
                addressDetailsBADetails = ArrayList()
                val savedDetails = successData?.addressDetails!!
                addressDetailsBADetails = savedDetails
                savedDetails.forEach {
                    address_detail_map[it.addressType] = it
                }
                // Exactly three loaded entries show only the save button; any other count,
                // including more than three, shows only add-more, so the user must save one
                // address in the form before saving here.
                if (addressDetailsBADetails?.size!! == 3) {
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility = View.VISIBLE

                } else {
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility = View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility = View.GONE

                }
                addressAdapter?.setData(successData?.addressDetails!!)
            }

        }
        findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).setOnClickListener {
            onAddMoreClick(it)
        }
        findViewById<AppCompatButton>(R.id.btn_save_signatory).setOnClickListener { onSaveClick(it) }
        findViewById<ImageView>(R.id.close_dilog_sign).setOnClickListener { onCloseClick(it) }
    }

    private fun onAddMoreClick(view: View) {
        // Adding stops at three addresses; the button is hidden once the limit is hit.
        if (addressDetailsBADetails?.size!! >= 3) {
            context.showToast("Only 3 Address")
            findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility = View.GONE
        } else {
            addressPresenter =
                AddressDetailsDialog2(context!!, type, interactionId!!, cocpData)
            addressPresenter?.setActionListener(this)
            addressPresenter?.showDialog()
        }
    }

    private fun onSaveClick(view: View) {
        requestBA?.also {
            val list = it.addressDetails
            // A present list needs at least two entries; a null list skips this check and is
            // submitted.
            if (list != null && list.size < 2) {
                context.showToast("Please Enter All valid Address")
                return
            }
            actionListener?.submitRequest(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    override fun onSave(
        addressDetailsBADetails: AddressDetailsBADetails,
        addressDetails: String,
        apkDetailsRequest: ApkBADetails,
    ) {
        // The form closes and the save button appears whatever the count, so an entry saved here
        // is enough to enable submission.
        addressPresenter?.dismissDialog()
        findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility = View.VISIBLE
        address_detail_map[addressDetailsBADetails.addressType] = addressDetailsBADetails
        // HashMap iteration order is unspecified, so the adapter may list entries in a different
        // order from the order they were added.
        val details = address_detail_map.values.toList()
        this.addressDetailsBADetails = details
        // Only the interaction id, the form's ApkBADetails and the merged address list are filled;
        // the other positional slots stay null.
        requestBA = BussinessAccountCARequest(
            null,
            interactionId,
            null,
            apkDetailsRequest,
            null,
            null,
            details
        )
        addressAdapter?.setData(this.addressDetailsBADetails)
    }

    override fun onPinCodeRequested(pinCodeRequest: PinCodeRequest, title: String) {
        actionListener?.onPinCodeRequested(pinCodeRequest, title)
    }

    fun dismissDialog() {
        dismiss()
    }

    fun showDialog() {
        show()
    }

    fun setListener(onClickListener: OnSignatoryActionListener) {
        this.actionListener = onClickListener
    }

    ///PinCode -----------
    fun forwardLocation(stateName: String?, cityName: String?, district: String?) {
        // Goes to whichever form instance is current and does nothing if no form has been created
        // yet.
        addressPresenter?.setPincodeData3(stateName, cityName, district)
    }

    interface OnSignatoryActionListener {
        fun onPinCodeRequested(pinCodeRequest: PinCodeRequest, title: String)
        fun submitRequest(request: BussinessAccountCARequest)
    }
}
