package unnamed

/**
 * One row of the feasibility search lists (a building or a network element): [id] is the item's
 * index in the list it came from, [type] its technology ("ftth", "adsl", "vector"), and
 * [subtitle] the address text the search also matches.
 */
data class CommonItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val firstLine: String,
    val secondLine: String,
    val description: String,
    val type: String,
    var isSelected: Boolean = false
)
