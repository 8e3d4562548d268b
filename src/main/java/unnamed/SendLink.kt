/*
 * Carries a link, whether it was sent, and an optional wait time.
 */
package unnamed

data class SendLink (
    val link:String,
    val sent:Boolean,
    val waitTime: String? = null
    )
