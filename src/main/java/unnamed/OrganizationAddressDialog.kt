/*
 * Shows a full-screen, bottom-aligned dialog that cannot be cancelled by the user. It edits an
 * organization name next to a read-only address and a horizontal strip of images. onCreate
 * inflates the layout, chooses which sections are visible, prefills the fields and wires the
 * buttons to the Listener, which reports save, clear, close and image events. Save first runs
 * validateFields, then writes the new name into the passed CompanyDetails and sends it inside a
 * CustomerInfoRequest. imagePaths is the shared state: fillAddress and setImages fill it from the
 * images map, and validation requires it to be non-empty.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.view.utils.Validation
import com.zalmevex.cocp.view.utils.Validation.FIELD
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout
import unnamed.CocpDataHolder.makeReadOnly

/**
 * companyDetailsRequest is held by reference and changed on save, so the caller's own object
 * receives the new organization name.
 */
class OrganizationAddressDialog(
    context: Context,
    private var companyDetailsRequest: CompanyDetails,
    private var images: HashMap<Int, String>?,
    private var customerName: String?,
    private var customerPhone: String?,
    private var customerEmail: String?,
    private var addressBean: AddressBean,
) : Dialog(context, R.style.DialogTheme) {

    /**
     * Every callback is made through listener?., so with no listener set, taps only do the
     * dialog's own work.
     */
    interface Listener {
        fun dismiss()
        fun onSubmit(customerInfoRequest: CustomerInfoRequest)
        fun onClear()
        fun onImageClick(type: Int, category: String, wc_name: String?)
        fun onImageSelected(resultString: String)
    }

    var listener: Listener? = null
    private var dialogView: View? = null
    private var imageAdapter: AddressImageAdapter? = null
    /**
     * Holds the values of the images map in its iteration order; it starts empty and the last
     * validation step checks it.
     */
    private var imagePaths: List<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogView = layoutInflater.inflate(R.layout.address_custom_view, null)
        setContentView(dialogView!!)
        // Back presses and outside taps cannot close the dialog, so closing goes through
        // dismissDialog, which also notifies the listener.
        setCancelable(false)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)

        // Hides both update headers and shows the close button, image strip and save button, so
        // the shared layout acts as the organization-name editor.
        findViewById<TextView>(R.id.update_company_address).visibility = View.GONE
        findViewById<TextView>(R.id.update_address).visibility = View.GONE
        findViewById<ImageView>(R.id.close_dilog).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.horizontalScrollView).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btn_save_address).visibility = View.VISIBLE

        findViewById<TextView>(R.id.addressHeader).text = "Update Organization Name"
        val organizationName = findViewById<TextInputLayout>(R.id.txtInpLay_organization_name)
        organizationName.editText!!.setText(companyDetailsRequest.organizationName)
        organizationName.visibility = View.VISIBLE

        findViewById<AppCompatButton>(R.id.btn_save_address).setOnClickListener {
            if (validateFields()) {
                // The name is copied only after validation passes; on failure
                // companyDetailsRequest keeps its old value.
                companyDetailsRequest?.organizationName = organizationName.editText!!.text.toString()
                // Only the company details, customer name, phone and email carry data; every other
                // positional argument is null, false or an empty string.
                listener?.onSubmit(
                    CustomerInfoRequest(
                        null,
                        companyDetailsRequest,
                        null,
                        null,
                        customerName,
                        customerPhone,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        customerEmail,
                        "",
                        "",
                        "",
                        null
                    )
                )
            }

        }


        findViewById<ImageView>(R.id.image_cocp_address).setOnClickListener {
            listener?.onImageClick(100, "Orgaization Name", "orgaization_name_image")
        }


        findViewById<ImageView>(R.id.close_dilog).setOnClickListener {
            dismissDialog()
        }
        findViewById<TextView>(R.id.txt_clear).setOnClickListener {
            listener?.onClear()
        }


        // Runs after the click handlers are set, so the address fields and image list are filled
        // last.
        fillAddress(addressBean)
    }

    /**
     * Safe calls let a null text or a missing field pass without setting text, and makeReadOnly
     * still runs on whatever was found.
     */
    private fun setFieldText(text: String?, field: TextInputLayout?) {
        field?.editText?.apply {
            setText(text)
        }
        makeReadOnly(field)
    }

    /**
     * The && chain stops at the first failure. A blank name gives a toast, then each address field
     * is checked, and the image check comes last. For example, a blank pincode stops the chain
     * before city, district, state, country and images are checked.
     */
    private fun validateFields(): Boolean {
        if (findViewById<TextInputLayout>(R.id.txtInpLay_organization_name).editText?.text.isNullOrBlank()) {
            context.showToast("Enter organization name")
            return false
        }
        return Validation.validator.validateRequired(FIELD.COMPANY_ADDRESS, findViewById(R.id.tv_buldingno)) &&
                Validation.validator.validateRequired(FIELD.COMPANY_ADDRESS, findViewById(R.id.tv_street_address)) &&
                Validation.validator.validateRequired(FIELD.COMPANY_ADDRESS, findViewById(R.id.tv_area)) &&
                Validation.validator.validateRequired(FIELD.PINCODE, findViewById(R.id.text_pin)) &&
                Validation.validator.validateRequired(FIELD.CITY, findViewById(R.id.txt_city)) &&
                Validation.validator.validateRequired(FIELD.DISTRICT, findViewById(R.id.tv_district)) &&
                Validation.validator.validateRequired(FIELD.STATE, findViewById(R.id.textState)) &&
                Validation.validator.validateRequired(FIELD.COMPANY_ADDRESS, findViewById(R.id.textViewCounty)) &&
                if (imagePaths.isEmpty()) {
                    context.showToast("Upload atleast one image")
                    false
                } else true
    }

    fun showDialog() {
        show()
    }

    /**
     * Dismisses the dialog first and then notifies the listener; a plain dismiss() elsewhere would
     * not notify it.
     */
    fun dismissDialog() {
        dismiss()
        listener?.dismiss()
    }


    /**
     * onCreate calls this with the constructor's addressBean, and !! throws if it is null. Each
     * address part goes into its field and is locked, leaving only the organization name editable.
     */
    fun fillAddress(addressData: AddressBean?) {

        setFieldText(
            addressData!!.address,
            findViewById(R.id.txtInpLay_address)
        )
        setFieldText(
            addressData.pincode,
            findViewById(R.id.text_pin)
        )

        setFieldText(
            addressData.state,
            findViewById(R.id.textState)
        )

        setFieldText(
            addressData.country,
            findViewById(R.id.textViewCounty)
        )
        setFieldText(
            addressData.buildingNumber,
            findViewById(R.id.tv_buldingno)
        )
        setFieldText(
            addressData.streetAddress,
            findViewById(R.id.tv_street_address)
        )
        setFieldText(
            addressData.sector,
            findViewById(R.id.tv_area)
        )
        setFieldText(
            addressData.city,
            findViewById(R.id.txt_city)
        )
        setFieldText(
            addressData.district,
            findViewById(R.id.tv_district)
        )
        // The PAN field is locked too, although nothing is written into it here.
        makeReadOnly(findViewById(R.id.txtInpLay_panno))

        // A null or empty map leaves imagePaths unchanged.
        images?.let {
            if (it.size > 0) {
                imagePaths = it.values.toList()
            }
        }


        findViewById<RecyclerView>(R.id.recyler_view_images_address).apply {
            layoutManager =
                LinearLayoutManager(this@OrganizationAddressDialog.context, RecyclerView.HORIZONTAL, false)

        }
        // The adapter is built on the current imagePaths, and a tap on an item sends that item's
        // string to onImageSelected.
        imageAdapter =
            AddressImageAdapter(context, imagePaths) {
                listener?.onImageSelected(it)
            }


        findViewById<RecyclerView>(R.id.recyler_view_images_address).adapter = imageAdapter
    }

    /**
     * A non-empty map replaces imagePaths, shows the list and pushes the new data to the adapter.
     * A null or empty map hides the list with INVISIBLE, which keeps its space, and clears
     * imagePaths, so the next save fails the image check with a toast.
     */
    fun setImages(images: HashMap<Int, String>?) {
        if (images != null && images.size > 0) {
            imagePaths = images.values.toList()
            findViewById<RecyclerView>(R.id.recyler_view_images_address).visibility = View.VISIBLE
            imageAdapter?.setData(imagePaths)
        } else {
            findViewById<RecyclerView>(R.id.recyler_view_images_address).visibility = View.INVISIBLE
            imagePaths = mutableListOf()

        }
    }
}
