/*
 * Shows a vertical list of the top-ups passed in through the launching intent and returns the
 * user's picks to the caller. onCreate builds the list view, attaches observers and forwards the
 * intent payload to TopUpsViewModel. The view model's list emission creates the adapter, and its
 * global state drives the progress indicator and the error dialog. Done puts the adapter's
 * selection into the launching intent under "SELECTED_TOPUPS" and finishes with RESULT_OK. Back,
 * or OK on the error dialog, finishes with RESULT_CANCELED.
 */
package com.cyvobex.cart.view.topup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import javax.inject.Inject
import unnamed.LayoutIds4
import unnamed.StringResources2
import unnamed.TopUpAdapter
import unnamed.TopUpsViewModel
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

/**
 * Activity that lists the top-ups of a plan and returns the selected ones.
 */
class TopUpActivity: DiActivity() {

    /**
     * Must hold a factory by the time onCreate creates the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: TopUpsViewModel


    /**
     * Returns without a result while no adapter is bound, which is before the view model has
     * emitted a list. Otherwise the launching intent is reused as the result, so the caller reads
     * the selection under "SELECTED_TOPUPS".
     */
    private fun onDoneClicked(view: View){
        val adapter = findViewById<RecyclerView>(ViewIds3.rvBooster).adapter as TopUpAdapter? ?: return
        intent.putParcelableArrayListExtra("SELECTED_TOPUPS", adapter.getSelectedTopUps() as ArrayList<TopUpDetails>)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun observeViewModel() {
        viewModel.getTopUps.observe(this) { list ->
            bindTopUps(list)
        }
        viewModel.globalStateData.observe(this){state ->
            handleGlobalState(state)
        }
    }

    /**
     * Each emission replaces the adapter with a new one built from the emitted list.
     */
    private fun bindTopUps(list: List<TopUpDetails>) {
        // create and assign the Booster Adapter
        val adapter = TopUpAdapter(this, list)
        findViewById<RecyclerView>(ViewIds3.rvBooster).adapter = adapter
    }

    /**
     * Logout, session expiry and error all show a one-button dialog whose OK cancels the screen.
     * States other than these, SUCCESS and LOADING are ignored.
     */
    private fun handleGlobalState(state: GlobalState) {
        when (state.state) {
            State.LOGOUT, State.SESSION_EXPIRED, State.ERROR -> {
                dismissProgress()
                showActivityAlertDialog(
                    state.title,
                    state.message,
                    positiveBtnText = "OK", negativeBtnText = "", positive = { finishWithCancel() }
                )
            }

            State.SUCCESS -> {
                dismissProgress()
            }

            State.LOADING -> showProgress()

            else -> {
            }

        }
    }

    private fun finishWithCancel() {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds4.actvity_layout_boosters)

        findViewById<AirtelTextView>(ViewIds3.label).text = getString(StringResources2.choose_topups)
        // Must run before observeViewModel, which reads this lateinit field.
        viewModel = ViewModelProvider(this, viewModelFactory)[TopUpsViewModel::class.java]
        findViewById<RecyclerView>(ViewIds3.rvBooster).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<AirtelButton>(ViewIds3.btnDone).setOnClickListener { onDoneClicked(it) }

        // attach live data observers
        observeViewModel()

        // read the incoming Intent payload
        if (intent.hasExtra("topUpDetails")) {
            // If the extra is present but cannot be read as a list, no event is sent and the list
            // stays empty.
            intent.getParcelableArrayListExtra<TopUpDetails>("topUpDetails")?.let {
                viewModel.onViewEvent(ViewEvent.CreateTopUpList(it))
            }
        }else{
            // Without the extra, an error event is sent to the view model instead of a list.
            viewModel.onViewEvent(ViewEvent.ErrorEvent("Cannot Find TopUps","Selected plan has no top-ups"))
        }

    }
}
