package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The wiring of the agent profile screens: it hands their view model factory to ProfileFragment
 * and ProfileFragment2, built from the context and application given to its builder.
 */
public interface AppComponent {

    void inject(ProfileFragment profileFragment);

    void inject(ProfileFragment2 fragment);

    interface Builder {

        Builder context(Context context);

        Builder application(Application application);

        AppComponent build();
    }
}
