/*
 * Request body holding a firmware version, which Gson writes under the JSON key updateVersion.
 */
package com.garnerex.aeps.feature.microatm.modal.request.updatefirmware

import com.google.gson.annotations.SerializedName

data class UpdateVersionRequest(
    @SerializedName("updateVersion")
    val firmwareVersion: String?
)
