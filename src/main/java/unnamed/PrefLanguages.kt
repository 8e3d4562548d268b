/*
 * Holds a language id and name, both nullable, with a readable toString.
 */
package unnamed

data class PrefLanguages(
    val languageId: String?,
    val languageName: String?
) {
    override fun toString(): String {
        return "PrefLanguages(languageId=$languageId, languageName=$languageName)"
    }
}
