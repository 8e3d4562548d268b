/*
 * Shows one row per phone number in a RecyclerView and looks up each number's SoftBlockAPIDetails
 * to pick the name text, the status icons and whether edit, view or a bulk dropdown is offered.
 * The constructor values, setDataItems and updateNumbers drive binding, and both setters rebind
 * every row. Picking an entry in the bulk dropdown copies its fields into the row's details object
 * in place, which changes the shared map that getNumberDetails returns. Taps on edit or view reach
 * the NumberActionListener given to setListener as a map holding one entry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.request.DataItemUpload
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.google.android.material.textfield.TextInputLayout

class NumberListAdapter2(
    private var activity: FragmentActivity?,
    private var numberDetails: HashMap<String, SoftBlockAPIDetails>,
    private var numberList: List<String>,
    private var channel: String,
    private var status: String,
    private var dataItems: List<DataItemUpload>?,
    private var bulk: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks receive a map that holds only the tapped number and its details, not the
     * adapter's whole map.
     */
    interface NumberActionListener {
        fun onEditNumber(numbers: HashMap<String, SoftBlockAPIDetails>)
        fun onViewNumber(numbers: HashMap<String, SoftBlockAPIDetails>)
    }

    /**
     * Stays null until setListener is called, and until then taps on edit or view do nothing.
     */
    private var listener: NumberActionListener? = null

    /**
     * Replaces the choices for the bulk dropdown and rebinds all rows, so each row builds a new
     * DataItemAdapter over the new list.
     */
    fun setDataItems(dataItems: List<DataItemUpload>?) {
        this.dataItems = dataItems
        notifyDataSetChanged()
    }

    /**
     * The list sets the order and count of rows, and the map supplies details by number. Both are
     * replaced before the single rebind, so binding never sees a new list with an old map.
     */
    fun updateNumbers(
        numberFinalMap: HashMap<String, SoftBlockAPIDetails>,
        numberList: List<String>
    ) {
        this.numberList = numberList
        this.numberDetails = numberFinalMap
        notifyDataSetChanged()
    }

    /**
     * Inner, so binding reads the adapter's numberDetails, channel, status, bulk and dataItems
     * directly.
     */
    inner class NumberViewHolder(itemView: View, private val activity: FragmentActivity?) :
        RecyclerView.ViewHolder(itemView) {

        fun bindNumber(number: String) {

            // Null when the number is not a key in the map.
            val details: SoftBlockAPIDetails? = numberDetails[number]

            itemView.findViewById<TextView>(R.id.number).text = number
            if (details?.firstName != null || details?.lastName != null) {
                itemView.findViewById<TextView>(R.id.name).text =
                    "${details?.firstName} ${details?.lastName}"
            } else {
                itemView.findViewById<TextView>(R.id.name).text = ""
            }
            // SIM not delivered via KDM: hide edit/view and show the reverse message
            if (channel != "eCaf" && details?.simDeliveredKDM != null && !details.simDeliveredKDM!!) {
                itemView.findViewById<ImageView>(R.id.edit).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.view).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_reverse_msz).visibility = View.VISIBLE
                // The success or fail icon still follows isSuccess here, although edit and view
                // are hidden.
                if (details.isSuccess!!) {
                    itemView.findViewById<ImageView>(R.id.success).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.fail).visibility = View.GONE

                } else {
                    itemView.findViewById<ImageView>(R.id.success).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.fail).visibility = View.VISIBLE
                }

            } else {
                itemView.findViewById<TextView>(R.id.tv_reverse_msz).visibility = View.GONE

                // Example: isSuccess true with simNumber "123" shows view and success. isSuccess
                // true with an empty simNumber falls to the else branch and shows edit and fail.
                if (details!!.isSuccess!! && details.simNumber !=
                    null && !details.simNumber.equals("")
                ) {
                    itemView.findViewById<ImageView>(R.id.edit).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.view).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.success).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.fail).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.edit).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.view).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.success).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.fail).visibility = View.VISIBLE

                }
            }

            // Runs after the icon logic and overrides it: in "bulk" mode with status "NCA" and no
            // SIM number, the dropdown replaces edit and view.
            if (bulk == "bulk" && status == "NCA" && (details?.simNumber == null || details?.simNumber.equals(
                    ""
                ))
            ) {

                itemView.findViewById<TextInputLayout>(R.id.bulk_spinner).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.edit).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.view).visibility = View.GONE
                val autoCompleteTextView: AutoCompleteTextView =
                    itemView.findViewById<TextInputLayout>(R.id.bulk_spinner).editText as AutoCompleteTextView


                // The adapter stays null when activity is null, and the dropdown is then given no
                // choices.
                val adapter = activity?.let {
                    DataItemAdapter(
                        it,
                        R.layout.custom_item_view,
                        dataItems
                    ) { item ->
                        autoCompleteTextView.setText(item.firstName + item.lastName)
                        // details is the same object that is stored in numberDetails, so these
                        // assignments update the adapter's map directly and need no new entry.
                        details?.firstName = item.firstName
                        details?.lastName = item.lastName
                        details?.designation = item.designation
                        details?.poaDocumentNo = item.poiDocumentNo
                        details?.city = item.city
                        details?.locality = item.locality
                        details?.streetAddress = item.streetAddress
                        details?.pinCode = item.pinCode
                        details?.houseNo = item.houseNo
                        details?.state = item.state
                        details?.landmark = item.landmark
                        details?.poiDocumentType = item.poiDocumentType
                        details?.poaDocumentType = item.poaDocumentType
                        details?.poaDocumentNo = item.poaDocumentNo
                        details?.poiDocumentNo = item.poiDocumentNo
                        details?.emailId = item.emailId
                        details?.alternateMobileNo = item.alternateMobileNo

                        // Edit appears only after a choice is made, so this row can be opened for
                        // editing only once details have been filled.
                        itemView.findViewById<ImageView>(R.id.edit).visibility = View.VISIBLE
                    }
                }
                autoCompleteTextView.setAdapter(adapter)
                // Every bind resets the text to "Select", so an earlier pick is no longer shown
                // after a rebind, though the fields it copied stay in details.
                autoCompleteTextView.setText("Select")
            } else {
                itemView.findViewById<TextInputLayout>(R.id.bulk_spinner).visibility = View.GONE

            }

            // Listeners are set on every bind, which replaces any listener left on a recycled view
            // by another number.
            itemView.findViewById<ImageView>(R.id.edit).setOnClickListener {
                onEditClick(number, details!!, this@NumberListAdapter2, it)
            }
            itemView.findViewById<ImageView>(R.id.view).setOnClickListener {
                onViewClick(number, details!!, this@NumberListAdapter2, it)
            }
        }

        private fun onEditClick(
            number: String,
            details: SoftBlockAPIDetails,
            adapter: NumberListAdapter2,
            view: View?
        ) {
            // A fresh single-entry map is built, so the listener cannot change the adapter's own
            // map through it.
            val numberMap = HashMap<String, SoftBlockAPIDetails>()
            numberMap[number] = details
            adapter.listener?.onEditNumber(numberMap)
        }

        private fun onViewClick(
            number: String,
            details: SoftBlockAPIDetails,
            adapter: NumberListAdapter2,
            view: View?
        ) {
            val numberMap = HashMap<String, SoftBlockAPIDetails>()
            numberMap[number] = details
            adapter.listener?.onViewNumber(numberMap)
        }
    }

    /**
     * Every row uses number_layout because the adapter has only one view type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.number_layout, parent, false
        )
        return NumberViewHolder(view, activity)
    }

    fun getBulk(): String {
        return bulk
    }

    /**
     * Returns the live map, including any fields filled from bulk dropdown picks.
     */
    fun getNumberDetails(): HashMap<String, SoftBlockAPIDetails> {
        return numberDetails
    }

    fun getChannel(): String {
        return channel
    }

    fun getStatus(): String {
        return status
    }

    fun getDataItems(): List<DataItemUpload>? {
        return dataItems
    }

    fun setListener(onClickListener: NumberActionListener) {
        listener = onClickListener
    }

    /**
     * The count follows numberList and not the map. Example: three numbers with five map entries
     * show three rows.
     */
    override fun getItemCount(): Int {
        return numberList.size
    }

    /**
     * The position indexes numberList, and its number is then used as the key into numberDetails
     * during binding.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as NumberViewHolder).bindNumber(numberList[position])
    }
}
