/*
 * Result that carries either a message with a fixed default Status or a caller-given Status
 * without a message; both constructors reject null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;

public final class StatusResult implements ResultApi.MessageResult {
    private Status status;
    private String message;

    public StatusResult(@Nonnull String message) {
        this.message = Preconditions.checkNotNull(message);
        this.status = Status.g;
    }

    public StatusResult(@Nonnull Status status) {
        // The message stays null here, so getMessage returns null for results built from a Status.
        this.status = Preconditions.checkNotNull(status);
    }

    @Override
    @Nullable
    public final Status getStatus() {
        return this.status;
    }

    @Override
    @Nullable
    public final String getMessage() {
        return this.message;
    }
}
