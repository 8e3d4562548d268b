/*
 * Groups the parts of a multipart image upload: text fields as RequestBody, the image as a
 * MultipartBody.Part, all nullable so callers set only what an upload needs. anchorValue is a
 * plain String rather than a request part.
 */
package com.zalmevex.agilelabs.simswap.data.model

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class CommonImageUploadRequest(
    var interactionId: RequestBody? = null,
    var imageType: RequestBody? = null,
    var latitude: RequestBody? = null,
    var longitude: RequestBody? = null,
    var lob: RequestBody? = null,
    var operation: RequestBody? = null,
    var anchor: RequestBody? = null,
    var docType: RequestBody? = null,
    var captureTime: RequestBody? = null,
    var file: MultipartBody.Part? = null,
    var anchorValue: String? = null,
    var documentType: RequestBody? = null,
    var imageSameAsPoa: RequestBody? = null,
    var matchFaceWithImage: RequestBody? = null,
    var isSimSwap: RequestBody? = null
)
