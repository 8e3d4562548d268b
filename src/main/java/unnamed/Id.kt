/*
 * Holds an image type and a transaction id, compared by value.
 */
package unnamed

data class Id(val imageType: String, val txnId: String)
