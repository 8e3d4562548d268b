package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Supplies a single string value wrapped in a Task.
 */
public interface StringSource {
    Task<String> getStringSource();
}
