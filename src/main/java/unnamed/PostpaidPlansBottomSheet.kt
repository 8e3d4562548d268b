/*
 * Full-screen bottom sheet that lists postpaid plans and passes the chosen plan to
 * planSelectListener. display() drives the whole setup: it inflates and sets the layout, expands
 * the sheet, binds the toolbar and list views, wires navigation, and attaches the plans before
 * showing the dialog. The lateinit view fields are assigned in setupRecyclerView, so the later
 * steps depend on that call order.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.ui_components.CyvoBexToolbar

class PostpaidPlansBottomSheet(
        context: Context,
        private val cartViewModel: CartViewModel,
        private val plans: ArrayList<PostpaidPlans>?,
        private val planSelectListener: (PostpaidPlans) -> Unit
    ) : BottomSheetDialog(context, StyleIds2.XBottomSheetTheme_FullScreen) {

        private lateinit var root: View
        private lateinit var toolbar: CyvoBexToolbar
        private lateinit var rvPlanList: RecyclerView
        private lateinit var planListAdapter: PostpaidPlanListAdapter

        private fun setupBehavior() {
        }

        private fun setupToolbar() {
            toolbar.setOnNavigationClickListener {
                dismiss()
                cancel()
            }
        }

        private fun setupRecyclerView() {
            // This also assigns toolbar, which setupToolbar reads; if either id is missing from
            // the layout, the field stays unset and its first use throws.
            root.findViewById<CyvoBexToolbar>(R.id.toolbar)?.let { toolbar = it }
            root.findViewById<RecyclerView>(R.id.rvPlanList)?.let { rvPlanList = it }
            rvPlanList.layoutManager = LinearLayoutManager(context)
        }

        private fun bindPlans(plans: ArrayList<PostpaidPlans>) {
            // The first call builds the adapter on a copy of plans, so later edits to the caller's
            // list do not reach it; later calls hand the new list to setData.
            if (!::planListAdapter.isInitialized) {
                planListAdapter = PostpaidPlanListAdapter(
                    context,
                    ArrayList(plans),
                    planSelectListener,
                    ::cancelListener,
                    isCall = false
                )
                rvPlanList.adapter = planListAdapter
            } else {
                planListAdapter.setData(plans)
            }
        }

        private fun onDisplayed() {
        }

        private fun configureSheet() {
            // A full-screen sheet: open at full height and skip the half-open state.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Handed to the adapter as its cancel callback, so the list itself can close the sheet.
         */
        private fun cancelListener() {
            dismiss()
        }

        fun display() {
            root = layoutInflater.inflate(R.layout.toc_plans_bottom_sheet, null)
            setCancelable(true)
            setContentView(root)
            configureSheet()
            setupRecyclerView()
            setupBehavior()
            setupToolbar()
            bindPlans(plans!!)
            show()
            onDisplayed()
        }
    }
