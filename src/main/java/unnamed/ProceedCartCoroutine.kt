/*
 * Prepares cartCreationRequest from the customer's name, email, the lead's alternate email, the
 * upgrade bundle and the free add-on status, then starts cart creation with createCartWithProfile.
 */
package unnamed

import com.cyvobex.cart.data.models.mapToOriginalRequest
import com.cyvobex.utility.getAsFirstNameLastName

fun CartViewModel.proceedCart(name: String, emailId: String, msisdn: String) {
    // The add-on flag is left at its default value
    cartCreationRequest.mapToOriginalRequest(
        name.getAsFirstNameLastName(),
        emailId,
        leadDataValue?.alternateEmail,
        upgradeBundleRequest.value,
        getFreeAddonStatus()
    )
    createCartWithProfile(emailId, msisdn)
}
