package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.common.Building
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement

/**
 * Turns the buildings and network elements of an RSU into rows of the search lists.
 */
object CommonItemMapper {

    /** A network element: its display name, address and city, and its speed and technology. */
    fun map(networkElement: NetworkElement, index: Int): CommonItem {
        val firstLine = networkElement.address.orEmpty()
        val secondLine = networkElement.city.orEmpty()
        return CommonItem(
            id = index,
            title = networkElement.neDisplayName ?: networkElement.neName.orEmpty(),
            subtitle = "$firstLine $secondLine".trim(),
            firstLine = firstLine,
            secondLine = secondLine,
            description = networkElement.speed,
            type = networkElement.technology.orEmpty()
        )
    }

    /** A building: its name, locality and city, and the address it stands at. */
    fun map(building: Building, index: Int): CommonItem {
        val firstLine = building.locality.orEmpty()
        val secondLine = building.city.orEmpty()
        return CommonItem(
            id = index,
            title = building.building.orEmpty(),
            subtitle = building.addressString ?: "$firstLine $secondLine".trim(),
            firstLine = firstLine,
            secondLine = secondLine,
            description = building.addressString.orEmpty(),
            type = ""
        )
    }
}
