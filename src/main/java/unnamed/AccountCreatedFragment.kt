package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The end of the COCP billing step: shows the account number that was generated. Arguments (as
 * BillingFragment sets them): "caID" the customer account number, "journey_type" ("BA" for a
 * business account journey) and "baNumber" the business account number.
 */
class AccountCreatedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val caId = arguments?.getString("caID")
        val journeyType = arguments?.getString("journey_type")
        val baNumber = arguments?.getString("baNumber")
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        text.setPadding(32, 32, 32, 32)
        text.textSize = 18f
        // A BA journey shows the business number as well as the account number.
        text.text = if (journeyType.equals("BA"))
            "Customer Account Number: ${caId.orEmpty()}\nCustomer Business Number: ${baNumber.orEmpty()}"
        else
            "Customer Account Number: ${caId.orEmpty()}"
        return text
    }
}
