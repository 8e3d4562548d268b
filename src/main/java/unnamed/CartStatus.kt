/*
 * Immutable record of one cart's payment result, with an optional ccId.
 */
package unnamed

data class CartStatus(
    val cartId: Int,
    val netPayable: Double,
    val paymentMode: String,
    val paymentStatus: String,
    val status: String,
    val transactionDate: Long,
    val transactionId: String,
    val ccId: String? = null
)
