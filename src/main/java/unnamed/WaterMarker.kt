package unnamed

import android.location.Location
import com.cyvobex.utility.watermark.WaterMarkUtil

/**
 * The watermark use case of the view models: stamps an image in place with the CAF number,
 * location, POS code and name (the new or the old template), through WaterMarkUtil. The same
 * work as WaterMarkGenerator, under the name the view models and WaterMarkFactory give it.
 */
class WaterMarker(private val builder: WaterMarkUtil.Builder) {

    /** Returns the image's path, or null when it could not be stamped. */
    suspend fun addWaterMark(
        imagePath: String,
        cafNumber: String,
        location: Location?,
        posCode: String,
        posName: String,
        isNewWaterMarkEnabled: Boolean
    ): String? = builder.setCafNumber(cafNumber)
        .setLocation(location)
        .setPosCode(posCode)
        .setPosName(posName)
        .isNewWaterMarkEnabled(isNewWaterMarkEnabled)
        .build()
        .execute(imagePath)
}
