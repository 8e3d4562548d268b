package unnamed;

import com.cyvobex.utility.BaseResponse;

/**
 * Response that adds a current time value and arbitrary metadata to {@link BaseResponse}.
 */

public class TimedMetadataResponse extends BaseResponse {

    private Object metadata;
    /**
     * Boxed Long, so it is null until set. metadata is likewise null by default.
     */
    private Long currentTime;

    public final Long getCurrentTime() {
        return this.currentTime;
    }
    public final Object getMetadata() {
        return this.metadata;
    }
    public final void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
    public final void setMetadata(Object metadata) {
        this.metadata = metadata;
    }


}
