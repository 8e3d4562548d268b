package unnamed

/** One value of a filter group; isChecked follows its check box. */
class FilterOption(val label: String) {
    var isChecked: Boolean = false
}
