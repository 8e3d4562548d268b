package unnamed

/**
 * A fragment of the COCP journey that handles the back key itself: CustomerCOCP hands the back
 * press to the fragment on screen when it implements this, instead of going back.
 */
interface BackPressHandler {
    fun onBackPressed()
}
