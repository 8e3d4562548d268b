/*
 * Pairs an optional list of premise images with a request status.
 */
package unnamed

import com.cyvobex.utility.Status

data class FetchImageResponse(
    val result: List<PremiseImage>?,
    val status: Status
)
