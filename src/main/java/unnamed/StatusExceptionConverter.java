package unnamed;

import com.google.android.gms.common.api.Status;

// Converts a Status into the matching exception.
public class StatusExceptionConverter implements ExceptionConverter {

    @Override
    public final Exception toException(Status status) {
        return StatusExceptions.a(status);
    }
}
