/*
 * Provides two preference wrappers opened on the same eCaf_prefs file in private mode. It also
 * provides the dynamic roles object, read from the app database and parsed with Gson.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import unnamed.LocationPreferences;

public final class AppModule {

    public MySharedPrefs provideSharedPrefs(Context context) {
        return MySharedPrefs.getInstance(context, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    public LocationPreferences provideAppSharedPrefs(Context context) {
        return LocationPreferences.getInstance(context, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    public DynamicLobResponse provideDynamicRoles(Context context, Gson gson) {
        try {
            // Read under the key dynamicRoles on every call; if the stored string is null or
            // empty, Gson returns null, and the factory's null check rejects that.
            String json = AppDatabase.getInstance(context).getUserData("dynamicRoles");
            return gson.fromJson(json, DynamicLobResponse.class);
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler, since rethrowUnchecked never returns
            // normally.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause.
        throw (T) thrown;
    }
}
