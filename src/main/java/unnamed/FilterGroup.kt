package unnamed

/**
 * One group of the inbox filter (a status-map key, or "Date Range"). Groups are map keys in
 * FilterData.filterValues and are looked up by a fresh FilterGroup(title), so only the title counts
 * for equality; selectedCount is the number of its options that are checked, and a group with any
 * checked option is selected (marked in the group list).
 */
data class FilterGroup(val title: String) {
    var selectedCount: Int = 0

    val isSelected: Boolean
        get() = selectedCount > 0
}
