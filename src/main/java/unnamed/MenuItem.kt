package unnamed

/**
 * One choice of the journey menu: its id (what the screen dispatches on), the name shown, and
 * whether it is the selected one.
 */
class MenuItem(val id: String, val name: String) {

    var isSelected: Boolean = false
}
