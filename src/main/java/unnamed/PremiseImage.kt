package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One image stored for an interaction, as the image list service returns it: its key (which
 * carries the image's type) and the URL it can be fetched from.
 */
data class PremiseImage(
    @SerializedName("id") val id: PremiseImageId,
    @SerializedName("securedImageUrl") val securedImageUrl: String
)

/** The key of a stored image; imageType says what it shows. */
data class PremiseImageId(
    @SerializedName("imageType") val imageType: String
)
