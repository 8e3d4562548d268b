/*
 * Shows a full-screen bottom sheet where the user types an address, sees suggestions from the view
 * model and picks one. Each keystroke clears any earlier pick and sends a text-change event to the
 * view model. The suggestions and loading LiveData, observed forever from onCreate, rebuild the
 * list adapter and show or hide the progress bar. Tapping a suggestion stores it, shows Done and
 * writes its address into the field without starting another search. Done hands the stored address
 * to the click listener and closes the sheet. dismiss removes both observers, so it needs onCreate
 * to have run first.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.feasibility.domain.domainmodels.AddressDomain
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByAddressViewModel
import com.teldevio.oneui.customview.EditTextOneUI

class AddressSearchDialog(
    private val activity: Activity,
    val viewModel: FeasibilityByAddressViewModel,
    val isAddressRequired: Boolean,
    val cityName: String,
    private val clickListener: (AddressDomain) -> Unit
) : BaseBottomSheet(activity, SearchStyleRes.XBottomSheetTheme_FullScreen) {

    override fun isFullScreen() = true
    override fun getLayoutId() = SearchLayoutRes.layout_address_list

    /**
     * Built lazily, so findViewById first runs on the first loading emission, after the layout
     * exists; if the bar is not found, the safe calls skip show and hide.
     */
    private val progressObserver by lazy {
        Observer<Boolean> {
            val progressBar = findViewById<ProgressBar>(SearchViewIds.progress_bar)
            if (it) {
                progressBar?.show()
            } else {
                progressBar?.hide()
            }
        }
    }

    /**
     * Assigned in onCreate; dismiss reads it, so dismissing before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressObserver: AddressSuggestionsObserver

    /**
     * Non-null only from a suggestion tap until the next text change.
     */
    private var selectedAddress: AddressDomain? = null

    lateinit var edAddress: EditTextOneUI
    lateinit var btnDone: TextView
    lateinit var btnDismiss: ImageView
    lateinit var rvAddressList: RecyclerView

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit, including typing after a pick, drops the pick, so Done then closes without
            // calling clickListener.
            selectedAddress = null
            val event =
                FeasibilityEvent.AddressTextChangeEvent(
                    s.toString(),
                    cityName,
                    isAddressRequired
                )
            viewModel.handleViewEvent(event)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDoneClick(v: View) {
        // With no selection the sheet still closes, but clickListener is not called.
        selectedAddress?.let(clickListener)
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDismissClick(v: View) {
        dismiss()
    }

    private fun onGotoLocation(latitude: Double, longitude: Double) {
        // Centres on the point at zoom 16 and queries the same coordinates; for example, 12.9 and
        // 77.6 give geo:12.9,77.6?z=16&q=12.9,77.6.
        val uri = Uri.parse("geo:$latitude,$longitude?z=16&q=$latitude,$longitude")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // The intent is limited to one package, so if nothing resolves it the tap does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun onItemClicked(addressDomain: AddressDomain) {
        selectedAddress = addressDomain
        btnDone.show()
        setAddressText(selectedAddress?.addressString ?: "")
    }

    private fun setAddressSuggestions(addresses: List<AddressDomain>) {
        // A new adapter is built for each emission, so the whole list is replaced every time.
        val adapter = AddressListAdapter(
            addresses,
            ::onItemClicked,
            ::onGotoLocation
        )
        rvAddressList.adapter = adapter
    }

    private fun setAddressText(text: String) {
        // Detach the watcher so that setting the text does not start a new search
        edAddress.removeTextChangeListener(textWatcher)
        // The text comes from selectedAddress, so it must be assigned before this call; when it is
        // null the field is emptied.
        edAddress.setText(selectedAddress?.addressString ?: "")
        edAddress.setTextChangeListener(textWatcher)
    }

    override fun dismiss() {
        super.dismiss()
        // observeForever is not tied to a lifecycle, so without these removals the view model
        // would keep calling into the closed sheet.
        viewModel.addressSuggestions.removeObserver(addressObserver)
        viewModel.loading.removeObserver(progressObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edAddress = sheetView.findViewById(SearchViewIds.search_address)
        btnDone = sheetView.findViewById(SearchViewIds.btnDone)
        // Stays hidden until a suggestion is tapped; makeInvisible keeps its layout space.
        btnDone.makeInvisible()
        btnDismiss = sheetView.findViewById(SearchViewIds.btnDismiss)
        rvAddressList = sheetView.findViewById(SearchViewIds.rvSearchList)
        btnDone.setOnClickListener(::onDoneClick)
        btnDismiss.setOnClickListener(::onDismissClick)
        rvAddressList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rvAddressList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        addressObserver = AddressSuggestionsObserver(::setAddressSuggestions)
        viewModel.addressSuggestions.observeForever(addressObserver)
        viewModel.loading.observeForever(progressObserver)
        // Attached after both observers, so the results of any search it starts are observed.
        edAddress.setTextChangeListener(textWatcher)
    }
}
