package unnamed

/**
 * True when the list holds at least one element; null and empty lists are both "no items".
 */
fun hasItems(list: List<*>?): Boolean = !list.isNullOrEmpty()
