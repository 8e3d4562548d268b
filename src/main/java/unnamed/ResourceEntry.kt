/*
 * Holds a named value with an optional frequency. Its toString labels it Resources.
 */
package unnamed

data class ResourceEntry(val name: String, val frequency: String? = null, val value: String) {
    override fun toString(): String {
        return "Resources(name=$name, frequency=$frequency, value=$value)"
    }
}
