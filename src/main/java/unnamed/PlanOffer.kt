/*
 * Plain offer record of code, type and status, kept from shrinking and renaming.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class PlanOffer(
    val code: String,
    val type: String,
    val status: String
)
