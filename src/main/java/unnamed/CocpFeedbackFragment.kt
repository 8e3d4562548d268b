/*
 * Collects customer feedback. The user picks an issue type from a three-column grid and may type a
 * description, and Next sends both through the view model's saveFeedback, along with identifiers
 * read from the host CustomerCOCP activity. The view model is created in onCreate, where its
 * global state is observed to hide progress and toast any message. afterViewCreated then wires the
 * views and hands that same global state to the base class. Completion arrives through the
 * feedback LiveData, which hides progress and calls the FeedbackListener set by the host.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.request.FeedbackRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

class CocpFeedbackFragment : BaseFragment3() {
    /**
     * Set through setFeedbackListener; while null, a completed submission still hides progress but
     * notifies nobody.
     */
    private var feedbackListener: FeedbackListener? = null
    /**
     * Returned to the base class by getGlobalStateLiveDatum; afterViewCreated adds the view
     * model's global state to it.
     */
    private var globalStateList: ArrayList<ObservableLiveData<GlobalState>> = ArrayList()
    private lateinit var baseviewModel: CustomerInfoCocpViewModel
    /**
     * Stays empty until the adapter reports a selection, so Next refuses to submit before the user
     * picks a type.
     */
    private var issueType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created here, before afterViewCreated runs, because that method and the click
        // handler read this lateinit property and would throw if it were unset.
        baseviewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CustomerInfoCocpViewModel::class.java)
        // Any global state value hides the progress that Next showed, and toasts its message only
        // when the message is non-null.
        baseviewModel.globalState
            ?.observe(this) { t ->
                run {
                    dismissProgress(this)
                    t.message?.let {
                        showToast(it)
                    }
                }
            }
    }

    override fun getFragLayoutId(): Int = R.layout.fragment_feedback_cocp

    override fun afterViewCreated(view: View, bundle: Bundle?) {
        globalStateList.add(baseviewModel.globalState)

        // Each selection overwrites issueType, so the last type tapped is the one submitted.
        val issueTypeAdapter =
            IssueTypeAdapter(
                activity!!,
                CocpDataHolder.getFeedback()
            ) { selectedIssueType ->
                issueType = selectedIssueType
            }
        requireView().findViewById<RecyclerView>(R.id.recyler_view_issue)?.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyler_view_issue)?.adapter = issueTypeAdapter
        // show bulk ID
        if (CocpDataHolder.isValidString((activity as CustomerCOCP).getBulkRequestId())) {
            val view = requireView().findViewById<TextView>(R.id.txt_bulk_id)
            view.visibility = View.VISIBLE
            view.text = "Bulk ID: ${(activity as CustomerCOCP).getBulkRequestId()}"
        }
        //setup billing ID
        if (CocpDataHolder.isValidString((activity as CustomerCOCP).getBillingAcountId())) {
            val view = requireView().findViewById<TextView>(R.id.txt_billing_id)
            view.visibility = View.VISIBLE
            view.text = "Billing ID: ${(activity as CustomerCOCP).getBillingAcountId()}"

        }
        requireView().findViewById<TextInputLayout>(R.id.txt_input_layout_issue).editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Shows the current length against a fixed 200, e.g. 45 typed characters give
                    // "45|200"; this watcher only displays the count and enforces no limit.
                    requireView().findViewById<TextView>(R.id.count).text =
                        "${s?.length}|${200}"
                }

            })

        requireView().findViewById<AppCompatButton>(R.id.btn_next)?.setOnClickListener {
            // Checks run in order: an issue type is required first, and only then is a description
            // required, and only for types containing "Others".
            if (!CocpDataHolder.isValidString(issueType)) {
                showToast("Please Select One Issue Type")
                return@setOnClickListener
            }
            if (issueType.isNotBlank() && issueType.contains("Others") && !CocpDataHolder.isValidString(
                    requireView().findViewById<TextInputLayout>(R.id.txt_input_layout_issue).editText?.text.toString()
                )
            ) {
                // For example, type "Others" with a blank field marks the input layout with an
                // error, focuses it and sends nothing.
                requireView().findViewById<TextInputLayout>(R.id.txt_input_layout_issue).let { txtInputLayoutIssue ->
                    txtInputLayoutIssue.isErrorEnabled = true
                    txtInputLayoutIssue.requestFocus()
                    txtInputLayoutIssue.editText?.error = "Please enter description"
                }
                return@setOnClickListener
            }
            // Progress stays up until either the feedback observer or the global state observer
            // from onCreate dismisses it.
            showProgress(this)
            // This is registered inside the click and replaces any earlier observer. A value already
            // held when it is registered is skipped; each later one hides the progress and notifies
            // the listener.
            baseviewModel.getFeedbackLiveData()?.removeObservers(this)
            var registering = true
            baseviewModel.getFeedbackLiveData()?.observe(this
            ) {
                if (registering) return@observe
                dismissProgress(this)
                feedbackListener?.onFeedbackSubmitted()
            }
            // Cleared before saveFeedback, so the value produced by this request reaches the
            // observer.
            registering = false
            // The description is sent for every type, empty when nothing was typed; all IDs come
            // from the host activity at click time.
            baseviewModel.saveFeedback(
                FeedbackRequest(
                    interactionId = (activity as CustomerCOCP).getInteractionId(),
                    cafNumber = (activity as CustomerCOCP).cafNumberAlias,
                    bulkId = (activity as CustomerCOCP).getBulkRequestId(),
                    billableAccountId = (activity as CustomerCOCP).getBillingAcountId(),
                    discription = requireView().findViewById<TextInputLayout>(R.id.txt_input_layout_issue).editText?.text.toString(),
                    type = issueType
                )
            )
        }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateList

    fun setFeedbackListener(onClickListener: FeedbackListener) {
        this.feedbackListener = onClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Implemented by whoever calls setFeedbackListener; invoked each time the feedback LiveData
     * emits after a submission.
     */
    interface FeedbackListener {
        fun onFeedbackSubmitted()
    }
}
