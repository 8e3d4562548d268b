package unnamed;

import com.google.firebase.events.Event;

/**
 * Posts an event to the subscribers registered for its type.
 */
public interface EventPoster {
    void post(Event<?> event);
}
