/*
 * A full-screen bottom sheet for choosing how many mesh units of one category to add, from 0 up to
 * the number of schemes in that category. `showCategory` inflates the layout and sets it as
 * content before `bindCategory` looks up views. It shows the sheet only after binding.
 * `selectedCount` and `maxCount` are shared between `bindCategory` and the click listeners it
 * installs. The count and its price update live as plus and minus are pressed. The count reaches
 * the view model only through the add or remove buttons.
 */
package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.viewmodel.MeshUpsViewModel
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import android.view.View

class MeshUpsBottomSheet(
    context: Context,
    private val meshUpsViewModel: MeshUpsViewModel
) : BaseBottomSheetDialog(
    context, R.style.XBottomSheetTheme_FullScreen
) {

    /**
     * Both starting values are replaced in `bindCategory` before the sheet is shown.
     */
    private var selectedCount = 1
    private var maxCount = 1

    fun showCategory(category: String) {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_ups, null)
        this.setCancelable(true)
        this.setContentView(view)
        this.expandFullHeight()
        bindCategory(category)
        this.show()
    }

    private fun bindCategory(category: String) {
        // The first scheme of the category supplies every price on the sheet. A category missing
        // from the map, or one with an empty list, throws here.
        val data: SchemeData = meshUpsViewModel.meshSchemesByCategory[category]!![0]
        // The upper limit equals the number of schemes: a category with 3 schemes allows at most 3
        // units.
        maxCount = meshUpsViewModel.meshSchemesByCategory[category]!!.size

        findViewById<AirtelTextView>(R.id.serviceLabelTv)!!.text = ServiceSubType.MESH.displayName
        findViewById<AirtelTextView>(R.id.maxCountNoteTv)!!.text =
            "Maximum $category $maxCount ${ServiceSubType.MESH.displayName} can be added in single ${ServiceType.BROADBAND.displayName} connection."
        // The sheet reopens at the count last committed for this category, or at 0 if none was
        // committed.
        selectedCount = meshUpsViewModel.getCategoryLiveData().value?.get(category)?.selectedCount ?: 0
        findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = selectedCount.toString()
        // The price is multiplied as a Double and then truncated, so an offering price of 1499.5
        // with a count of 2 gives 2999.0 and shows as 2999.
        findViewById<AirtelTextView>(R.id.oneTimeAmountTv)!!.text =
            (data.offeringPrice * selectedCount.toDouble()).toInt().toPreINR()

        if (selectedCount > 0) {
            findViewById<AirtelButton>(R.id.addBt)!!.enableView()
            findViewById<AirtelTextView>(R.id.removeTv)!!.visible()
            findViewById<View>(R.id.div1)!!.visible()
            // Plus is greyed once the committed count already reaches the limit.
            if (selectedCount >= maxCount) {
                findViewById<AirtelTextView>(R.id.plusTv)!!.setBackgroundResource(R.drawable.bg_round_square_grayish)
            }
        } else {
            findViewById<AirtelButton>(R.id.addBt)!!.disableView()
            findViewById<AirtelTextView>(R.id.removeTv)!!.gone()
            findViewById<View>(R.id.div1)!!.gone()

            // At 0, add is disabled and minus is greyed, since there is nothing to commit or
            // remove.
            findViewById<AirtelTextView>(R.id.minusTv)!!.setBackgroundResource(R.drawable.bg_round_square_grayish)
        }

        findViewById<AppCompatImageView>(R.id.closeTv)!!
            .setOnClickListener { dismiss() }

        findViewById<AirtelButton>(R.id.addBt)!!
            .setOnClickListener {
                // The count is committed only here or by remove, so closing with the close icon
                // discards any plus or minus changes.
                meshUpsViewModel.setCategorySelectedCount(selectedCount, category)
                dismiss()
            }

        findViewById<AirtelTextView>(R.id.removeTv)!!
            .setOnClickListener {
                selectedCount = 0
                meshUpsViewModel.setCategorySelectedCount(selectedCount, category)
                dismiss()
            }

        findViewById<AirtelTextView>(R.id.minusTv)!!
            .setOnClickListener {
                // The decrement stops at 0, so pressing minus at 0 only refreshes the views.
                if (selectedCount > 0) selectedCount--
                if (selectedCount <= 0) {
                    findViewById<AirtelButton>(R.id.addBt)!!.disableView()
                    findViewById<AirtelTextView>(R.id.minusTv)!!
                        .setBackgroundResource(R.drawable.bg_round_square_grayish)
                }
                // After any minus press the count is below the limit, so plus is drawn as active
                // again.
                findViewById<AirtelTextView>(R.id.plusTv)!!
                    .setBackgroundResource(R.drawable.bg_rounded_square_blue)
                findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = selectedCount.toString()
                findViewById<AirtelTextView>(R.id.oneTimeAmountTv)!!.text =
                    (data.offeringPrice * selectedCount.toDouble()).toInt().toPreINR()
            }

        findViewById<AirtelTextView>(R.id.plusTv)!!
            .setOnClickListener {
                // Add and minus become active even when the count is already at the limit and no
                // increment follows.
                findViewById<AirtelButton>(R.id.addBt)!!.enableView()
                findViewById<AirtelTextView>(R.id.minusTv)!!
                    .setBackgroundResource(R.drawable.bg_rounded_square_blue)
                // The count stops at `maxCount`; a press at the limit leaves the count and price
                // text unchanged.
                if (selectedCount < maxCount) {
                    selectedCount++
                    if (selectedCount == maxCount) {
                        findViewById<AirtelTextView>(R.id.plusTv)!!
                            .setBackgroundResource(R.drawable.bg_round_square_grayish)
                    }
                    findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = selectedCount.toString()
                    findViewById<AirtelTextView>(R.id.oneTimeAmountTv)!!.text =
                        (data.offeringPrice * selectedCount.toDouble()).toInt().toPreINR()
                }
            }

        val list = ArrayList<CatalogPlanDetails>()

        // The warranty row uses the scheme's "Warranty" attribute, and falls back to "1 Year" when
        // that attribute is null or empty.
        list.add(
            CatalogPlanDetails(
                "Warranty",
                (data.attributes?.get("Warranty") as String?).takeIf { !it.isNullOrEmpty() }
                    ?: "1 Year")
        )
        // The deposit row shows the same offering price as the one-time amount, but for a single
        // pod rather than the selected count.
        list.add(
            CatalogPlanDetails(
                "Security Deposit",
                (data.offeringPrice.toInt().toPreINR().toString() + "/pod")
            )
        )
        list.add(
            CatalogPlanDetails(
                "Monthly Rental",
                data.rental.toInt().toPreINR().toString()
            )
        )
        // The plan details list always holds three rows: warranty, security deposit and monthly
        // rental.
        findViewById<RecyclerView>(R.id.planDetailsRv)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.planDetailsRv)!!.adapter = PlanDetailsAdapter(list)
    }


}
