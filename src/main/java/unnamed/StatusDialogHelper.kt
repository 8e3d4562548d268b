package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows an inbox order's status history: asks the view model for the order's status details and
 * lists them (OrderStatusAdapter) in a bottom sheet, or toasts the error.
 */
class StatusDialogHelper(private val activity: FragmentActivity) {

    fun show(viewModel: InboxViewModel, orderId: String) {
        // One answer per request: the observer removes itself once the result for this order arrives.
        val previous = viewModel.statusDetails.value
        viewModel.statusDetails.observe(activity, object : Observer<ResponseResult<ArrayList<OrderStatusDetails>>> {
            override fun onChanged(value: ResponseResult<ArrayList<OrderStatusDetails>>) {
                if (value === previous) return
                viewModel.statusDetails.removeObserver(this)
                when (value) {
                    is ResponseResult.Success -> showSheet(value.data)
                    is ResponseResult.Error -> showToast(activity, value.message ?: value.toString())
                }
            }
        })
        viewModel.handleEvent(ViewEvent.FetchStatusDetails(orderId))
    }

    private fun showSheet(statusDetails: ArrayList<OrderStatusDetails>) {
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(LayoutIds4.bottom_sheet_inbox_status_details)
        sheet.findViewById<RecyclerView>(ViewIds3.statusDetailsRv)?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = OrderStatusAdapter(statusDetails)
        }
        sheet.show()
    }
}
