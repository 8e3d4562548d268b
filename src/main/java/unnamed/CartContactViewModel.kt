/*
 * Loads a cart sub-item and exposes the email, name and bundle family from its first EMAIL_ADDRESS
 * task as observable data, then sends edited details back as that task's JSON payload.
 * fetchSubItem goes through the parent's fetchCartSubItem, which leads to onCartSubItemFetched;
 * that callback fills the data holders and stores the task id that submitUserDetails later passes
 * to updateTask.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList

class CartContactViewModel(subItemUseCase: FetchSubItemUseCase) :
    SubItemViewModel(subItemUseCase) {

    private val emailData by lazy { ObservableLiveData<String>() }
    private val nameData by lazy { ObservableLiveData<String>() }
    private val bundleFamilyData by lazy { ObservableLiveData<String>() }
    private val gson = Gson()

    private lateinit var taskId: String
    fun submitUserDetails(email: String, name: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("name", name)
        val item = getCartSubItem() ?: return
        updateTask(item.cartId, taskId, gson.toJson(jsonObject))
    }

    /**
     * Scans tasks in order and stops at the first EMAIL_ADDRESS one; if there is none, no value is
     * posted and taskId stays unset.
     */
    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        cartSubItem.tasks?.forEach { task ->
            if (task.type == "EMAIL_ADDRESS") {
                bundleFamilyMutable.value =
                    cartSubItem.planDetails!!["existingBundleFamily"] as String?
                task.clob?.let { clob ->
                    if (clob.has("email")) {
                        val email = clob["email"].asString
                        if (!email.isNullOrBlank()) {
                            emailMutable.value = email
                        }else{
                            // A blank stored email falls back to the plan's emailId, or to an
                            // empty string when that is absent. A blank name leaves the name value
                            // unchanged.
                            emailMutable.value = cartSubItem.planDetails!!["emailId"] as String? ?: ""
                        }
                    }
                    if (clob.has("name")) {
                        val name = clob["name"].asString
                        if (!name.isNullOrBlank()) {
                            nameMutable.value = name
                        }
                    }
                }
                taskId = task.taskId
                // Only the first email task is handled
                return
            }
        }
    }

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {

    }

    private val bundleFamilyMutable
        get() = bundleFamilyData


    private val emailMutable
        get() = emailData

    val emailData2: LiveData<String>
        get() = emailData

    private val nameMutable
        get() = nameData

    val nameData2: LiveData<String>
        get() = nameData

    val bundleFamilyData2: ObservableLiveData<String>
        get() = bundleFamilyData

    /** Fetches the cart sub-item whose EMAIL_ADDRESS task the screen fills; a null id fetches nothing. */
    fun fetchSubItem(cartId: String, cartSubItemId: String?) {
        cartSubItemId?.let { fetchCartSubItem(cartId, it) }
    }

    /**
     * Completes a task with an empty JSON object; a null task id sends nothing.
     */
    fun dispatchTask(cartId: String, taskId: String?) {
        taskId?.let { updateTask(cartId, it, "{}") }
    }
}
