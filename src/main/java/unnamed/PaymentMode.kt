/*
 * Holds a payment option's name, selection flag and optional image URL.
 */
package unnamed

data class PaymentMode(
    val name: String,
    var selected: Boolean = false,
    var imageUrl: String? = null
)
