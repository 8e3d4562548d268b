/*
 * Supplies a StatusExceptionMapper that turns a Status into an exception by delegating entirely to
 * ApiExceptionUtil.fromStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

// Converts a Status into the matching exception.
public class StatusExceptionConverter implements StatusExceptionMapper {

    @Override
    public final Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
