/*
 * Declares a single logout operation that takes the Activity to act on.
 */
package com.cyvobex.utility;

import android.app.Activity;

public interface LogoutManager {

    void logout(Activity activity);
}
