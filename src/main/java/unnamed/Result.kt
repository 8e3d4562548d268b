/*
 * Immutable record of one image entry with its coordinates, timestamps, deletion flag and id.
 */
package unnamed

data class Result(
    val anchor: Int,
    val createdDate: Long,
    val id: Id,
    val imageUrl: String,
    val imageValue: Any,
    val isDeleted: Boolean,
    val latitude: String,
    val longitude: String,
    val modifiedDate: Long,
    val securedImageUrl: String
)
