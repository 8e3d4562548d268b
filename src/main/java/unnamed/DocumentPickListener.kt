package unnamed

/**
 * Implemented by the COCP screens that show a picked document; a screen that shows none keeps the
 * empty default.
 */
interface DocumentPickListener {
    fun showDocument(imagepath: String) {
    }
}
