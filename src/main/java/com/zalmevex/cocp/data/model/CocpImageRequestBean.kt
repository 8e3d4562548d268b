package com.zalmevex.cocp.data.model

import java.io.File
import java.io.Serializable

/**
 * One image of a COCP order to upload: the file, its type and anchor (the index among images of
 * that type), the interaction it belongs to and where it was taken. After the upload, path holds
 * the secured URL and synced is true. isWaterMarkImageSynch marks the copy without watermark.
 */
class CocpImageRequestBean(
    var imageType: String? = null,
    var file: File? = null,
    var anchor: String = "",
    var interactionId: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var isWaterMarkImageSynch: Boolean? = false
) : Serializable {
    var path: String? = null
    var synced: Boolean = false

    var isSynced: Boolean
        get() = synced
        @JvmName("setIsSynced")
        set(value) {
            synced = value
        }
}
