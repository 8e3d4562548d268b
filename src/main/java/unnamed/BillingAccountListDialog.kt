/*
 * Shows a full-screen dialog with two billing-account lists, active and inactive, filled from the
 * response passed in at construction. When the view is ready, onViewCreated builds each list and
 * wires the buttons. Scrolling to the end of a full 50-item page asks the host for the next page
 * through fetchBaList. The host hands the result back through updateList, which clears the shared
 * isLoading flag. Picking a row in an adapter calls onBaSelected, which stores the id and enables
 * the action buttons. Those buttons then send the id to the host, either through
 * BaListClickListener or as a Bundle to BundleReceiver.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.cyvobex.utility.showToast

/**
 * Also acts as the CaActionListener for both adapters, so a selection or details request from
 * either list comes back to this one instance.
 */
class BillingAccountListDialog(
    private val listener: BaListClickListener,
    commonSuccessResponse: B2BCommonSuccessResponse, customerId: String?
) : DialogFragment(), CaListAdapter.CaActionListener {

    /**
     * One flag shared by both lists, so a pending request for one list also blocks paging of the
     * other. Only updateList clears it, so a fetch that never gets an updateList call stops all
     * further paging.
     */
    private var isLoading = false
    /**
     * Read only while the lists are set up; later pages reach the adapters through updateList and
     * are never stored here.
     */
    private var commonResponse: B2BCommonSuccessResponse? = commonSuccessResponse
    /**
     * Passed unchanged into every fetchBaList call from either list.
     */
    private var customerId: String? = customerId
    private var interactionListener: BundleReceiver? = null
    /**
     * The two adapters are assigned only when their list starts non-empty, which is why later code
     * checks isInitialized before using them.
     */
    private lateinit var adapter: CaListAdapter
    private lateinit var inActiveadapter: CaListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The constructor response counts as page 1, and each counter is increased before the request,
     * so the first fetch asks for page 2.
     */
    private var pageN0Active = 1
    private var pageN0Inactive = 1
    /**
     * Stays empty until onBaSelected runs; an empty value means nothing has been selected.
     */
    private var ActID = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutIds.billing_account_list_dialog, container, false)
    }

    /**
     * Needs the inflated view, so it only works from onViewCreated onward; every lookup is scoped
     * to the included active-list layout.
     */
    private fun setupActiveList() {
        if (this.commonResponse?.caList.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<AppCompatTextView>(ViewIds.tvListType).text = "Active BA List"
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<AppCompatImageView>(ViewIds.ivEmpty).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<AppCompatTextView>(ViewIds.tvEmpty).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<AppCompatTextView>(ViewIds.tvEmpty).text =
                "Active BA data not found"
        } else {
            // The non-null assertions hold here because this branch runs only when caList is
            // non-null and non-empty.
            adapter =
                CaListAdapter(true, this, this.commonResponse!!.caList!!)
            layoutManager = LinearLayoutManager(context)
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList).layoutManager = layoutManager;
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList).adapter = adapter;
            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<AppCompatTextView>(
                    ViewIds.tvListType
                ).text = getString(StringResourceIds2.activeBATitle)

            requireView().findViewById<View>(ViewIds.includeActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (dy > 0) {
                            // The total is read from the layout manager, while the inactive list
                            // reads it from its adapter.
                            val totalItemCount = layoutManager.itemCount
                            val visibleItemCount = layoutManager.childCount
                            val firstVisibleItemPosition =
                                layoutManager.findFirstVisibleItemPosition()

                            // Request the next page once the end of a full page of 50 items is reached
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                                // Example: with 50 rows and rows 44 to 49 visible, 6 + 44 = 50 ≥
                                // 50 and 50 % 50 = 0, so page 2 is requested. With 73 rows, 73 %
                                // 50 = 23, so a short page is treated as the end and nothing is
                                // fetched.
                                if ((totalItemCount % 50) == 0) {
                                    // onScrolled fires many times during a fling; the flag stops
                                    // the counter from moving on more than once per response.
                                    if (!isLoading) {
                                        isLoading = true
                                        pageN0Active = pageN0Active + 1
                                        listener.fetchBaList(customerId, pageN0Active, "active")
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }


    private lateinit var inActiveLayoutManager: LinearLayoutManager

    private fun setupInActiveList() {
        // Unlike the active branch, this empty case sets the title from a string resource and
        // leaves tvEmpty's text as the layout defines it.
        if (this.commonResponse?.caInActiveList.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<AppCompatTextView>(ViewIds.tvListType)
                .text = getString(StringResourceIds2.inActiveBATitle)
            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<AppCompatImageView>(ViewIds.ivEmpty).visibility = View.VISIBLE

            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<AppCompatTextView>(ViewIds.tvEmpty).visibility = View.VISIBLE

        } else {
            inActiveadapter = CaListAdapter(
                false, this,
                this.commonResponse!!.caInActiveList!!
            )
            inActiveLayoutManager = LinearLayoutManager(context)
            // The inactive include reuses the same view ids, so these lookups go through
            // includeINActiveBA to reach its own RecyclerView.
            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList).layoutManager = inActiveLayoutManager
            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList).adapter = inActiveadapter

            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<AppCompatTextView>(
                    ViewIds.tvListType
                ).text = getString(StringResourceIds2.inActiveBATitle)

            requireView().findViewById<View>(ViewIds.includeINActiveBA)
                .findViewById<RecyclerView>(ViewIds.rvActiveList)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (dy > 0) {
                            val visibleItemCount = inActiveLayoutManager.childCount
                            val totalItemCount = inActiveadapter.itemCount
                            val firstVisibleItemPosition =
                                inActiveLayoutManager.findFirstVisibleItemPosition()

                            // Request the next page once the end of a full page of 50 items is reached
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                                if ((totalItemCount % 50) == 0) {
                                    if (!isLoading!!) {
                                        isLoading = true
                                        pageN0Inactive = pageN0Inactive + 1
                                        listener.fetchBaList(customerId, pageN0Inactive, "inActive")
                                    }
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * Must run after setup, because the handlers read the adapters and ActID.
     */
    private fun setClickListeners() {
        requireView().findViewById<AppCompatTextView>(ViewIds.tvActivation)
            .setOnClickListener { onActivateClicked(it) }
        requireView().findViewById<AppCompatImageView>(ViewIds.ivCross)
            .setOnClickListener { onCloseClicked(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.tvCreateNewBA)
            .setOnClickListener { onCreateNewBaClicked(it) }
    }

    private fun onActivateClicked(view: View) {
        // ActID can come from either adapter, since both report selections to this fragment.
        if (ActID != "") {
            listener.closeDialog()
            // The host gets a fixed set of flags; only billingAcountId changes, and it is sent
            // under that key spelled exactly this way.
            interactionListener?.receive(Bundle().apply {
                putBoolean("isCocp", true)
                putString("journey", "cocp")
                putString("cafNumber", "")
                putString("interactionId", "")
                putString("bulkRequestId", "")
                putString(
                    "billingAcountId",
                    ActID
                )
                putBoolean("isRepush", false)
                putBoolean("isDraft", true)
                putBoolean("isFetchBulk", false)
                putBoolean("isFromB2bSimplificationJourney", true)
            })
        } else {
            showToast("please select Active BA number")
        }

    }

    private fun onCloseClicked(view: View) {
        // Clears whichever adapters exist; only the active page counter is reset here.
        if (::adapter.isInitialized) adapter.clearData()
        if (::inActiveadapter.isInitialized) inActiveadapter.clearData()
        pageN0Active = 1
        listener.closeDialog()
        dismiss()

    }

    private fun onCreateNewBaClicked(view: View) {
        // Only the active adapter is checked, so a selection in the inactive list alone still
        // shows the toast.
        val selectedPosition = if (::adapter.isInitialized) adapter.selectedPosition else -1

        if (selectedPosition != -1) {
            // Sends the adapter's selectedCaId, not ActID, to the host.
            listener.onCreateNewBa(adapter.selectedCaId)
            listener.closeDialog()
            dismiss()
        } else {
            showToast("Please select Active BA")
        }

    }

    /**
     * Nothing in this class disables these buttons again once a row has been chosen.
     */
    override fun onBaSelected(baId: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.tvActivation).isEnabled = true
        requireView().findViewById<AppCompatTextView>(ViewIds.tvCreateNewBA).isEnabled = true
        ActID = baId
    }

    /**
     * Opens a separate confirmation dialog. Because it cannot be cancelled, only its repush or
     * close button dismisses it.
     */
    override fun onBaDetails(baId: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(LayoutIds.dialog_repush)

        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)

        val repush = dialog.findViewById<View>(ViewIds.tvRepush)
        val close = dialog.findViewById<View>(ViewIds.tvClose)

        repush.setOnClickListener { onRepushConfirmed(baId, dialog, it) }

        close.setOnClickListener { onDialogCloseClicked(dialog, it) }

        dialog.show()
    }

    /**
     * Notifies the host and closes the confirmation; this fragment itself is not dismissed here.
     */
    private fun onRepushConfirmed(baId: String, dialog: Dialog, view: View) {
        listener.onRepushRequested(baId)
        listener.closeDialog()
        dialog.dismiss()
    }

    private fun onDialogCloseClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    /**
     * Meant to be called by the host after fetchBaList. isLoading is cleared even when no adapter
     * takes the data, and listType must match the "active" or "inActive" string that was sent with
     * the request.
     */
    fun updateList(commonSuccessResponse: B2BCommonSuccessResponse, listType: String) {
        isLoading = false;
        if (::adapter.isInitialized && listType == "active" && commonSuccessResponse.caList != null) {
            adapter.setData(commonSuccessResponse.caList!!)
        } else if (::inActiveadapter.isInitialized && listType == "inActive" && commonSuccessResponse.caInActiveList != null) {
            inActiveadapter.setData(commonSuccessResponse.caInActiveList!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen and not cancellable, so back or an outside tap cannot close it; the cross
        // button is the way out.
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setCancelable(false)
        }
        // Throws ClassCastException if the host context does not implement BundleReceiver; it is
        // set before the lists so that later clicks can use it.
        interactionListener = context as BundleReceiver
        setupActiveList()
        setupInActiveList()
        setClickListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface BaListClickListener {
        fun onCreateNewBa(baId: String)
        fun onRepushRequested(baId: String)
        fun closeDialog()
        /**
         * The third argument is "active" or "inActive", and the page value is whichever counter
         * matches that list.
         */
        fun fetchBaList(customerId: String?, pageN0Active: Int, string: String)
    }

}
