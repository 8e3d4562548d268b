/*
 * Callback through which a module reports an interaction as an int type plus a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ModuleInteractionListener {
   void onModuleInteraction(int type,Bundle bundle);
}
