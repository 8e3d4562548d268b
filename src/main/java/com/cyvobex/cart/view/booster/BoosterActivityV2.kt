/*
 * Lets the user pick boosters from a vertical list and returns the picks to the caller as an
 * activity result. onCreate sets up the toolbar, the view model and the observers, reads any
 * earlier selection from SELECTED_BOOSTER_DATA, and then takes one of three paths: it puts a ready
 * list from BOOSTER_DATA into the view model's live data, stores BOOSTER_REQUEST and asks for a
 * fetch, or raises an error event. Each list that reaches bindBoosters first has its matching
 * items flagged as selected by markSelectedBoosters, and then gets a new adapter. Done returns the
 * adapter's selection under SELECTED_BOOSTERS with RESULT_OK; back and the toolbar cancel return
 * RESULT_CANCELED.
 */
package com.cyvobex.cart.view.booster

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_layout_boosters_v2.*
import unnamed.BoosterAdapter
import unnamed.BoosterViewModel
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class BoosterActivityV2 : DiActivity(){

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: BoosterViewModel
    /**
     * Stays null when the extra is absent, and then nothing is pre-flagged. It is assigned after
     * the observers are registered, but LiveData delivers only once the activity has started, so
     * it is set before the first bindBoosters call.
     */
    private var selectedBoosters: List<Booster>? = null

    /**
     * A no-op until a list has installed an adapter. The picks are placed on the launching intent,
     * and that intent is returned.
     */
    private fun onDoneClicked(view: View) {
        rvBooster.adapter?.apply {
            val adapter = this as BoosterAdapter
            intent.putParcelableArrayListExtra(
                "SELECTED_BOOSTERS",
                adapter.getSelectedBoosters() as ArrayList<out Parcelable>
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun observeViewModel() {
        viewModel.boosters.observe(this) { data ->
            bindBoosters(data)
        }

        viewModel.globalStateData.observe(this) { state ->
            handleGlobalState(state)
        }

    }

    private fun bindBoosters(data: List<Booster>) {
        // Marks the Booster objects in place, so the list held by the live data itself gains the
        // flags before the adapter reads them.
        markSelectedBoosters(data)
        rvBooster.adapter = BoosterAdapter(
            this,
            data,
            viewModel.boosterRequest?.requestType ?: ServiceSubType.DEFAULT.displayName,
            viewModel.boosterRequest?.planType ?: "",
            null,
            intent.extras?.get("isJk10") as Boolean? ?: false
        )
    }

    /**
     * Confirming the alert for LOGOUT, ERROR or SESSION_EXPIRED returns RESULT_OK with no
     * SELECTED_BOOSTERS extra.
     */
    private fun handleGlobalState(state: GlobalState) {
        when (state.state) {
            State.SUCCESS -> dismissProgress()
            State.LOGOUT, State.ERROR, State.SESSION_EXPIRED -> {
                dismissProgress()
                showActivityAlertDialog(
                    state.title,
                    state.message,
                    positiveBtnText = "OK",
                    negativeBtnText = ""
                ) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            State.LOADING -> showProgress()
            else -> {}
        }
    }

    private fun setupToolbar() {
        toolbar.run {
            setNavigationIcon(DrawableIds.ic_cancel_dark)
            hideLogo()
            setOnNavigationClickListener {
                if (it == CyvoBexToolbar.backEvent) {
                    onBackPressed()
                }
            }
        }
    }

    // Flags the loaded boosters whose item code matches one passed in as already selected.
    private fun markSelectedBoosters(data: List<Booster>?) {
        // It only ever sets selected to true and never clears it, and it compares every passed-in
        // item with every loaded one. For example, earlier picks with codes [A] against a loaded
        // list [A, B] flag A only, and B keeps whatever flag it already had.
        selectedBoosters?.let { localBooster ->
            for (selectedBooster in localBooster) {
                for (booster in data.orEmpty()) {
                    if (selectedBooster.itemCode == booster.itemCode) booster.selected = true
                }
            }
        }
    }

    override fun onBackPressed() {
        // Set before super so that the cancel result is in place when super finishes the activity.
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_layout_boosters_v2)

        setupToolbar()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BoosterViewModel::class.java)

        rvBooster.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        btnDone.setOnClickListener(::onDoneClicked)

        observeViewModel()

        // Yields null when the extra is missing.
        selectedBoosters = intent.getParcelableArrayListExtra("SELECTED_BOOSTER_DATA")
        // BOOSTER_DATA takes priority over BOOSTER_REQUEST. On that path boosterRequest is never
        // set and no fetch is sent, so the adapter falls back to the DEFAULT request type and an
        // empty plan type.
        when {
            intent.hasExtra("BOOSTER_DATA") -> viewModel.getBoosterLiveData().value =
                intent.getParcelableArrayListExtra<Booster>("BOOSTER_DATA") as List<Booster>
            intent.hasExtra("BOOSTER_REQUEST") -> {
                viewModel.boosterRequest = intent.getParcelableExtra("BOOSTER_REQUEST")
                viewModel.onViewEvent(ViewEvent.FetchBoosterEvent(""))
            }
            else -> viewModel.onViewEvent(
                ViewEvent.ErrorEvent("Cannot Find Boosters", "")
            )
        }

    }
}
