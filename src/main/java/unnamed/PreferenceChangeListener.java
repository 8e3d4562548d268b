/*
 * Listens for shared-preference changes but does nothing with them, since the callback body is
 * empty.
 */
package unnamed;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
