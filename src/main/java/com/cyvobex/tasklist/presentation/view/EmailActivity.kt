/*
 * The screen wires a CartContactViewModel to its form: three observers fill the fields from the
 * view model, a sub-item fetch starts the load, and the submit button checks the email before
 * handing the email and name to the view model. Completion arrives through onRequestSuccess, not
 * through the submit call.
 */
package com.cyvobex.tasklist.presentation.view

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.tasklist.R
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.isValidEmailId
import unnamed.BaseViewModel
import unnamed.CartContactViewModel
import unnamed.DaggerTaskListComponent
import unnamed.TaskListComponent2

/**
 * The cart's EMAIL_ADDRESS task: shows the customer's name and email (from the task's saved data
 * or the plan) and sends them back as the task's data. The task's update ends the screen with
 * RESULT_OK.
 */
class EmailActivity : BaseActivity() {

    private lateinit var activityComponent: TaskListComponent2
    private lateinit var contactViewModel: CartContactViewModel

    override val layoutId: Int get() = R.layout.activity_email

    override val toolbarTitle: String get() = "Customer Email"

    /**
     * Returns the lateinit contactViewModel, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: BaseViewModel get() = contactViewModel

    override fun injectDependencies() {
        activityComponent = DaggerTaskListComponent.builder()
            .setContext(applicationContext)
            .setApplication(application)
            .setBaseUrl(intent.getStringExtra("cartId") ?: "")
            .build()
        activityComponent.injectEmail(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        contactViewModel.emailData2.observe(this) { email ->
            findViewById<AirtelTextEditText>(R.id.etEmailId).setText(email)
        }
        contactViewModel.nameData2.observe(this) { name ->
            findViewById<AirtelTextEditText>(R.id.etCustomerName).setText(name)
        }
        // A null bundle family clears the text view instead of leaving earlier text.
        contactViewModel.bundleFamilyData2.observe(this) { bundleFamily ->
            findViewById<AirtelTextView>(R.id.tvBundleFamily).text = bundleFamily ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactViewModel = ViewModelProvider(this, viewModelFactory)[CartContactViewModel::class.java]
        // Must follow the assignment above, since the observers read contactViewModel.
        observeViewModel()
        // Without the bundle extra nothing is fetched and the fields stay empty; a missing cartId
        // is sent as an empty string, while cartSubItemId may be null.
        intent?.extras?.getBundle("bundleExtra")?.let {
            contactViewModel.fetchSubItem(it.getString("cartId").orEmpty(), it.getString("cartSubItemId"))
        }
        findViewById<AirtelButton>(R.id.btnSubmitEmail).setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        val email = findViewById<AirtelTextEditText>(R.id.etEmailId).text?.toString()?.trim().orEmpty()
        val name = findViewById<AirtelTextEditText>(R.id.etCustomerName).text?.toString()?.trim().orEmpty()
        val emailLayout = findViewById<AirtelTextInputLayout>(R.id.tilEmailId)
        // Only the email is checked; the name is sent trimmed, even when it is empty.
        if (!email.isValidEmailId()) {
            emailLayout.error = "Enter a valid email"
            return
        }
        // Clears a message left by an earlier invalid try.
        emailLayout.error = null
        contactViewModel.submitUserDetails(email, name)
    }

    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        // Other request ids get only the base class handling; only the task update closes the
        // screen.
        if (requestId == "UPDATETASK") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
