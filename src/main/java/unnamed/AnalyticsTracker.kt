package unnamed

/**
 * The number that the agent verified with OTP at the start of the current journey, kept for the
 * screens that follow (the inbox repush hands it on as "registeredMsisdn").
 */
object AnalyticsTracker {

    var registeredMsisdn: String? = null
        private set

    /** Records the number verified on the menu's OTP check. */
    fun track(msisdn: String?) {
        registeredMsisdn = msisdn
    }

    /** Records the number verified on the product tile's OTP check. */
    fun setMsisdn(msisdn: String?) {
        registeredMsisdn = msisdn
    }
}
