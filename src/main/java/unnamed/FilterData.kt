package unnamed

/** The inbox filter: its groups in display order and each group's options. */
data class FilterData(
    val filterTypes: List<FilterGroup>,
    val filterValues: Map<FilterGroup, List<FilterOption>>
)
