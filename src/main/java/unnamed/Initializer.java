/*
 * Contract for components that build a value from a Context and name the Initializer classes they
 * depend on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
   T create(Context context);

   List<Class<? extends Initializer<?>>> dependencies();
}
