/*
 * Callback contract that receives a named event together with an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface EventListener2 {
    void onEvent(String event, Bundle bundle);
}
