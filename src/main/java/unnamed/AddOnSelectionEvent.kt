package unnamed

/**
 * The payload of notifyItemChanged when the add-on at [position] of a connection row is removed:
 * the row rebinds only its add-on grid.
 */
data class AddOnSelectionEvent(val position: Int)
