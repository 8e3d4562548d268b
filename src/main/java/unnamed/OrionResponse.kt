package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the Orion (prepaid) services: the payload in "result", and in "error" a code and a
 * message. The call went well when the code is "SUCCESS" or "200".
 */
class OrionResponse<T>(
    @SerializedName("result") val result: T?,
    @SerializedName("error") val error: Error?
) {
    class Error(
        @SerializedName("errorCode") val errorCode: String?,
        @SerializedName("errorMessage") val errorMessage: String?
    )
}
