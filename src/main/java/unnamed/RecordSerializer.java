/*
 * A single write step that may throw IOException and is given an ExceptionFactory failure handler.
 */
package unnamed;

import java.io.IOException;

public interface RecordSerializer
{
    void write(ExceptionFactory<?> failureHandler) throws IOException;
}
