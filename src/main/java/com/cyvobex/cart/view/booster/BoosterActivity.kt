/*
 * Shows a vertical list of boosters loaded through BoosterViewModel and returns the user's picks
 * to the caller as an activity result. onCreate inflates the layout, gets the view model from the
 * injected factory, subscribes to the booster list and the global state, copies the
 * BOOSTER_REQUEST extra into the view model and then asks for a fetch. Each list emission rebuilds
 * the adapter, and global states show or hide progress or raise an alert that closes the screen.
 * Done returns the adapter's selection under SELECTED_BOOSTERS with RESULT_OK, while back or the
 * toolbar cancel return RESULT_CANCELED.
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
import kotlinx.android.synthetic.main.actvity_layout_boosters.*
import unnamed.BoosterAdapter
import unnamed.BoosterViewModel
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class BoosterActivity : DiActivity() {

    /**
     * Read in onCreate when the view model is created; as a lateinit it must be injected before
     * then or the read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: BoosterViewModel

    private fun observeViewModel() {
        viewModel.boosters.observe(this) { data ->
            bindBoosters(data)
        }

        viewModel.globalStateData.observe(this) { state ->
            handleGlobalState(state)
        }

    }

    /**
     * A new adapter is built on every emission, so choices made in the previous adapter are
     * dropped. With no request the type falls back to the DEFAULT display name and the plan type
     * to empty, and isJk10 is false when the extra or the whole extras bundle is missing.
     */
    private fun bindBoosters(data: List<Booster>) {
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
     * Error-like states end in a one-button alert whose confirm returns RESULT_OK without
     * SELECTED_BOOSTERS, so the caller sees no selection. Other states are ignored.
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

    /**
     * Does nothing until the first list has installed an adapter. The selection is written into
     * this activity's own launching intent, which is then passed back as the result.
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

    override fun onBackPressed() {
        // Set before super so that the result is already in place when super finishes the
        // activity.
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.actvity_layout_boosters)
        setupToolbar()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BoosterViewModel::class.java)
        rvBooster.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        btnDone.setOnClickListener(::onDoneClicked)

        observeViewModel()

        if (intent.hasExtra("BOOSTER_REQUEST")) {
            viewModel.boosterRequest = intent.getParcelableExtra("BOOSTER_REQUEST")
        }else{
            viewModel.onViewEvent(
                ViewEvent.ErrorEvent("Cannot Find Boosters", "")
            )
        }
        // Sent in both branches, so without the request extra the fetch still runs, with
        // boosterRequest left unset.
        viewModel.onViewEvent(ViewEvent.FetchBoosterEvent(""))
    }
}
