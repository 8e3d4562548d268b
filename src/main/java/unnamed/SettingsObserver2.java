/*
 * Sets FlagState.settingsChanged to true whenever the observed content changes; null is passed up
 * in place of the given handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver2 extends ContentObserver {
   SettingsObserver2(Handler handler) {
      super((Handler)null);
   }

   @Override
   public final void onChange(boolean selfChange) {
      FlagState.settingsChanged.set(true);
   }
}
