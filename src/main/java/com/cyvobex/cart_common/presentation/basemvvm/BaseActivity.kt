/*
 * Gives screens a shared setup order and a shared way to react to request state. onCreate injects
 * dependencies, sets the layout, configures the toolbar, then calls setupViews. Once their view
 * model exists, subclasses call observeViewModel or onBaseSetup, which subscribe onGlobalState to
 * the view model's global state event. handleGlobalState turns each event into a progress change,
 * an error dialog or a retry dialog. Both dialog kinds are stored in alertDialog, and the retry
 * dialog's Retry button calls retryCallback only when the network is available.
 */
package com.cyvobex.cart_common.presentation.basemvvm

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.isNetworkAvailable
import unnamed.BaseViewModel
import unnamed.ViewIds
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

/**
 * Abstract base activity which will provide reuseability to some commonly use elements amd functions
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the last dialog shown by showRetryDialog or showErrorDialog; a new retry dialog
     * dismisses it first, and a Retry click dismisses it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Must be assigned by injectDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    abstract val viewModel: BaseViewModel

    /** Called by onCreate once the layout and toolbar are set; the subclasses set their views up themselves. */
    protected open fun setupViews() {}

    /** Builds the screen's component and injects it (viewModelFactory included); onCreate calls it first. */
    protected open fun injectDependencies() {}

    /**
     * Receives the retryFlag of an ERROR_RETRY state when Retry is pressed while online; by
     * default it does nothing.
     */
    protected open val retryCallback: (Int) -> Unit = {}

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val toolbarTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before any later step
        // in this method.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // The layout must contain the toolbar id, because setupToolbar looks the toolbar up in it
        // next.
        setContentView(layoutId)
        setupToolbar()
        setupViews()
    }

    protected open fun setupToolbar() {
        val toolbar = findViewById<CyvoBexToolbar>(ViewIds.toolbar)

        with(toolbar) {
            setTitle(toolbarTitle)
            // The back event acts like the system back key. The logo event starts the cart main
            // activity by class name with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
            // above an existing instance in the task, and then finishes this screen.
            setOnNavigationClickListener {
                when (it) {
                    CyvoBexToolbar.backEvent -> {
                        onBackPressed()
                    }

                    CyvoBexToolbar.logoEvent -> {
                        val intent = Intent().apply {
                            setClassName(
                                applicationContext,
                                "com.cyvobex.ecaf_cart.view.CartMainActivity"
                            )
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }


    protected fun showError(message: String) {
        // Does not show anything itself; it hands the message to the view model's handleError
        // wrapped in a RuntimeException.
        viewModel.handleError(RuntimeException(message))
    }

    protected open fun observeGlobalState() {
        observeGlobalStateEvent(viewModel.globalStateData)
    }

    /**
     * The subclasses call this once their view model exists (not onCreate, which runs before it),
     * after which they add their own observers.
     */
    protected open fun observeViewModel() {
        observeGlobalState()
    }

    /** The slot-booking screens' form of [observeViewModel]: called by them once their view model exists. */
    protected open fun onBaseSetup() {
        observeGlobalState()
    }

    protected fun observeGlobalStateEvent(globalState: SingleLiveEvent<GlobalState>) {
        // The activity is the lifecycle owner, so the observation ends with it.
        globalState.observe(this, ::onGlobalState)
    }

    /** Each global state event; the subclasses' overrides run after the base's handling. */
    protected open fun onGlobalState(globalState: GlobalState) {
        handleGlobalState(globalState)
    }

    private fun handleGlobalState(globalState: GlobalState) {
        when (globalState.state) {
            State.SUCCESS -> {
                // A null or blank requestId dismisses progress for that id directly. A non-blank
                // id goes to the overridable onRequestSuccess, whose default does the same
                // dismissal.
                if (globalState.requestId.isNullOrBlank())
                    dismissProgress(globalState.requestId)
                else onRequestSuccess(globalState.requestId)
            }
            State.ERROR -> {
                // ERROR and LOGOUT show the event's message, or a generic text when it is null,
                // then call onStateError. SESSION_EXPIRED uses the message held by the State value
                // and the default requestId.
                showErrorDialog(globalState.message ?: "Something went wrong", "", globalState.requestId)
                onStateError(globalState)
            }
            State.SESSION_EXPIRED -> {
                showErrorDialog(globalState.state.message)
                onStateError(globalState)
            }

            State.LOGOUT -> {
                showErrorDialog(globalState.message ?: "Something went wrong", "", globalState.requestId)
                onStateError(globalState)
            }
            State.ERROR_RETRY -> {
                // Unlike the error states, ERROR_RETRY does not call onStateError.
                showRetryDialog(globalState)
            }
            State.LOADING -> {
                showProgress(globalState.requestId)
            }
            else -> {
            }
        }
    }

    private fun showRetryDialog(globalState: GlobalState) {

        // Progress and any open dialog are closed first, so only the new retry dialog stays
        // referenced.
        dismissProgress(globalState.requestId)
        alertDialog?.dismiss()
        alertDialog = showActivityAlertDialog(
            context = this,
            title = globalState.title,
            message = globalState.message,
            cancelable = false,
            positiveBtnText = "Retry",
            negativeBtnText = "Cancel"
        )
        // Null-safe calls skip this wiring when no dialog or button is returned; otherwise a click
        // goes to onRetryClicked with the same event.
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            onRetryClicked(
                globalState
            )
        }
    }

    private fun onRetryClicked(
        globalState: GlobalState
    ) {
        alertDialog?.dismiss()
        // When offline, the dialog is still dismissed, but only a toast appears and retryCallback
        // is not called.
        if (isNetworkAvailable())
            retryCallback(globalState.state.retryFlag)
        else
            Toast.makeText(this, "You are Offline", Toast.LENGTH_SHORT)
                .show()
    }

    private fun showErrorDialog(
        message: String,
        title: String = "",
        requestId: String = "default"
    ) {

        // With no requestId given, as in the SESSION_EXPIRED case, this dismisses the progress
        // registered under "default".
        dismissProgress(requestId)
        alertDialog = showActivityAlertDialog(
            context = this,
            title = title,
            message = message,
            cancelable = false,
            positiveBtnText = "OK",
            negativeBtnText = "",
            positive = {}
        )

    }

    /**
     * This function is called when the globalState in [GlobalState] is [State.ERROR], [State.LOGOUT]
     * or [State.SESSION_EXPIRED].
     * @param globalState returns the globalState.
     */
    protected open fun onStateError(globalState: GlobalState) {

    }

    /**
     * The default only dismisses progress; overrides that keep this behaviour should call super.
     */
    protected open fun onRequestSuccess(requestId: String) {
        dismissProgress(requestId)
    }

}
