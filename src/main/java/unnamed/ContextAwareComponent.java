/*
 * Component base whose onAttach hook does nothing and whose isEnabled defaults to true.
 */
package unnamed;

import android.content.Context;

public abstract class ContextAwareComponent extends BaseComponent {
    public void onAttach(Context context, ComponentBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
